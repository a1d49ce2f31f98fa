package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Условие на вхождение и взаимное расположение двух частей текста.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TwoPartCondition", namespace = "http://welvatec.ru/sanctions", 
    propOrder = {"partOne", "partTwo", "distance", "occurOperator", "operator"})
public class SDTTwoPartCondition {

  // XML element order is partOne, partTwo, distance, occurOperator, operator, taken from propOrder
  // rather than field order. Both parts are required in the schema.
  @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
  protected String partOne;
  @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
  protected String partTwo;
  // The only optional element. It is an Integer so that absence stays null instead of becoming 0,
  // and a null distance is left out of the XML.
  @XmlElement(namespace = "http://welvatec.ru/sanctions")
  protected Integer distance;
  // Says whether the two parts must occur or must not occur.
  @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
  @XmlSchemaType(name = "string")
  protected SDTTwoPartConditionOccurOperator occurOperator;
  // Says how the parts are placed relative to each other. This is a separate enum from
  // occurOperator even where the text matches.
  @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
  @XmlSchemaType(name = "string")
  protected SDTTwoPartConditionOperator operator;

  // Every field stays null until set or unmarshalled.
  public SDTTwoPartCondition() {
    super();
  }

  /**
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getPartOne() {
    return partOne;
  }

  /**
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setPartOne(String value) {
    this.partOne = value;
  }

  /**
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getPartTwo() {
    return partTwo;
  }

  /**
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setPartTwo(String value) {
    this.partTwo = value;
  }

  /**
   * 
   * @return
   *     possible object is
   *     {@link Integer }
   *     
   */
  public Integer getDistance() {
    return distance;
  }

  /**
   * 
   * @param value
   *     allowed object is
   *     {@link Integer }
   *     
   */
  public void setDistance(Integer value) {
    this.distance = value;
  }

  /**
   * 
   * @return
   *     possible object is
   *     {@link SDTTwoPartConditionOccurOperator }
   *     
   */
  public SDTTwoPartConditionOccurOperator getOccurOperator() {
    return occurOperator;
  }

  /**
   * 
   * @param value
   *     allowed object is
   *     {@link SDTTwoPartConditionOccurOperator }
   *     
   */
  public void setOccurOperator(SDTTwoPartConditionOccurOperator value) {
    this.occurOperator = value;
  }

  /**
   * 
   * @return
   *     possible object is
   *     {@link SDTTwoPartConditionOperator }
   *     
   */
  public SDTTwoPartConditionOperator getOperator() {
    return operator;
  }

  /**
   * 
   * @param value
   *     allowed object is
   *     {@link SDTTwoPartConditionOperator }
   *     
   */
  public void setOperator(SDTTwoPartConditionOperator value) {
    this.operator = value;
  }

  /**
   * 
   * @param value
   * @return
   *     this instance
   */
  public SDTTwoPartCondition withPartOne(String value) {
    setPartOne(value);
    return this;
  }

  /**
   * 
   * @param value
   * @return
   *     this instance
   */
  public SDTTwoPartCondition withPartTwo(String value) {
    setPartTwo(value);
    return this;
  }

  /**
   * 
   * @param value
   * @return
   *     this instance
   */
  public SDTTwoPartCondition withDistance(Integer value) {
    // Null is allowed and clears the distance.
    setDistance(value);
    return this;
  }

  /**
   * 
   * @param value
   * @return
   *     this instance
   */
  public SDTTwoPartCondition withOccurOperator(SDTTwoPartConditionOccurOperator value) {
    setOccurOperator(value);
    return this;
  }

  /**
   * 
   * @param value
   * @return
   *     this instance
   */
  public SDTTwoPartCondition withOperator(SDTTwoPartConditionOperator value) {
    setOperator(value);
    return this;
  }

}
