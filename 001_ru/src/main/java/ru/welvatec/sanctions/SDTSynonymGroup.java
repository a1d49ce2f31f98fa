package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Группа словоформ.
 * Используется для выражения синонимов или вариантов написания одних и тех же терминов.
 * Например, найти как "РАЭК", так и "Российский Авиационный Экологический Комитет".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SynonymGroup", namespace = "http://welvatec.ru/sanctions", 
    propOrder = {"word", "synonyms"})
public class SDTSynonymGroup {

  // The main word of the group. It is required in the schema but not checked here.
  @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
  protected String word;
  // Written as a "synonyms" wrapper with one "synonym" child per item.
  @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions", required = true)
  @XmlElement(name = "synonym", namespace = "http://welvatec.ru/sanctions")
  protected List<String> synonyms;

  // Starts empty so withSynonyms can append at once.
  public SDTSynonymGroup() {
    this.synonyms = new ArrayList<String>();
  }

  /**
   * Получить главное слово словоформ.
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getWord() {
    return word;
  }

  /**
   * Установить главное слово словоформ.
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setWord(String value) {
    this.word = value;
  }

  /**
   * Получить синонимы.
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public List<String> getSynonyms() {
    return this.synonyms;
  }

  /**
   * Установить синонимы.
   * @param synonyms
   */
  public void setSynonyms(List<String> synonyms) {
    this.synonyms = synonyms;
  }

  public SDTSynonymGroup withWord(String value) {
    setWord(value);
    return this;
  }

  /**
   * Add values to the synonyms
   * @param values
   *     Vararg synonym String values.
   * @return
   *     this instance
   */
  public SDTSynonymGroup withSynonyms(String... values) {
    // A null array is ignored. Null items are appended.
    if (values!= null) {
      for (String value: values) {
        getSynonyms().add(value);
      }
    }
    return this;
  }

  /**
   * Add values to the synonyms
   * @param values
   *     A Collection of synonyms values.
   * @return
   *     this instance
   */
  public SDTSynonymGroup withSynonyms(Collection<String> values) {
    if (values!= null) {
      getSynonyms().addAll(values);
    }
    return this;
  }

  /**
   * 
   * @param synonyms
   * @return
   *     this instance
   */
  public SDTSynonymGroup withSynonyms(List<String> synonyms) {
    // Replaces the list rather than adding to it, because a List argument picks this overload.
    // Passing null makes a later getSynonyms().add throw NullPointerException.
    setSynonyms(synonyms);
    return this;
  }

}
