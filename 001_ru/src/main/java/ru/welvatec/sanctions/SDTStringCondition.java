package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Условие на входное строковое значение.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StringCondition", namespace = "http://welvatec.ru/sanctions",
    propOrder = {"operator", "parameters"})
public class SDTStringCondition {

  // Nothing in this class rejects a null operator. The required flag only marks the element as
  // mandatory in the schema.
  @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
  @XmlSchemaType(name = "string")
  protected SDTStringConditionOperator operator;
  // Written as a "parameters" wrapper with one "parameter" child per item, in list order.
  @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions", required = true)
  @XmlElement(name = "parameter", namespace = "http://welvatec.ru/sanctions")
  protected List<String> parameters;

  // The list starts empty, so getParameters and the appending with-methods never see null unless
  // setParameters stores null.
  public SDTStringCondition() {
    this.parameters = new ArrayList<String>();
  }

  /**
   * 
   * @return
   *     possible object is
   *     {@link SDTStringConditionOperator }
   *     
   */
  public SDTStringConditionOperator getOperator() {
    return operator;
  }

  /**
   * 
   * @param value
   *     allowed object is
   *     {@link SDTStringConditionOperator }
   *     
   */
  public void setOperator(SDTStringConditionOperator value) {
    this.operator = value;
  }

  /**
   * Gets the value of the parameters property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getParameters().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link String }
   * 
   * 
   */
  public List<String> getParameters() {
    return this.parameters;
  }

  // Keeps the caller's list by reference, without copying it. Null is stored as given.
  public void setParameters(List<String> parameters) {
    this.parameters = parameters;
  }

  /**
   * 
   * @param value
   * @return
   *     this instance
   */
  public SDTStringCondition withOperator(SDTStringConditionOperator value) {
    setOperator(value);
    return this;
  }

  /**
   * Add values to the parameters
   * @param values
   *     Vararg java.lang.String values.
   * @return
   *     this instance
   */
  public SDTStringCondition withParameters(String... values) {
    // A null array adds nothing. Null entries inside the array are appended as they are.
    if (values!= null) {
      for (String value: values) {
        getParameters().add(value);
      }
    }
    return this;
  }

  /**
   * Add values to the parameters
   * @param values
   *     A Collection of java.lang.String values.
   * @return
   *     this instance
   */
  public SDTStringCondition withParameters(Collection<String> values) {
    if (values!= null) {
      getParameters().addAll(values);
    }
    return this;
  }

  /**
   * 
   * @param parameters
   * @return
   *     this instance
   */
  public SDTStringCondition withParameters(List<String> parameters) {
    // Replaces the list instead of appending. A List argument always selects this overload over
    // the Collection one, so withParameters(list) discards the values already present.
    setParameters(parameters);
    return this;
  }

}
