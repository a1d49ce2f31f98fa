package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.NormalizedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for DocumentField complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentField",
         namespace = "http://welvatec.ru/sanctions",
         propOrder = { "code", "name", "type", "mandatory", "stringTemplateCode", "tokenizationAlgorithm",
         "checkable", "tolerance", "identifierType", "accuracyUpYear", "order" })
public class SDTDocumentField {

    // Elements are written in propOrder order, code first and order last. On unmarshal the adapter
    // turns tabs, carriage returns and line feeds into spaces, so "A<tab>B" reads as "A B" with
    // the same length. Marshal writes the string unchanged.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String code;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String name;
    // Required; the XML text must be one of the SDTDocumentFieldType values, such as
    // "DateOfBirth".
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlSchemaType(name = "string")
    protected SDTDocumentFieldType type;
    // Primitive boolean: a missing element and the schema default both give false, so absence
    // cannot be told apart from an explicit false.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", defaultValue = "false")
    protected boolean mandatory;
    // Normalized the same way as code, and stays null when the element is absent.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String stringTemplateCode;
    // Optional; stays null when the element is absent.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    @XmlSchemaType(name = "string")
    protected SDTTokenizationAlgorithm tokenizationAlgorithm;
    // Like mandatory, this defaults to false and can never be null.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", defaultValue = "false")
    protected boolean checkable;
    // Boxed so that null marks an absent element, distinct from a tolerance of 0.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected Integer tolerance;
    // Optional like tokenizationAlgorithm; null when absent.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    @XmlSchemaType(name = "string")
    protected SDTIdentifierType identifierType;
    // Three states: null, true and false. Writing if (f.isAccuracyUpYear()) unboxes the value and
    // throws NullPointerException when the element was absent.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected Boolean accuracyUpYear;
    // Null when absent; nothing here checks that order values are unique or positive.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected Integer order;

    /**
     * Gets the value of the code property.
     * @return possible object is {@link String }
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     * @param value allowed object is {@link String }
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the name property.
     * @return possible object is {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * @param value allowed object is {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the type property.
     * @return possible object is {@link SDTDocumentFieldType }
     */
    public SDTDocumentFieldType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * @param value allowed object is {@link SDTDocumentFieldType }
     */
    public void setType(SDTDocumentFieldType value) {
        this.type = value;
    }

    /**
     * Gets the value of the mandatory property.
     */
    public boolean isMandatory() {
        return mandatory;
    }

    /**
     * Sets the value of the mandatory property.
     */
    public void setMandatory(boolean value) {
        this.mandatory = value;
    }

    /**
     * Gets the value of the stringTemplateCode property.
     * @return possible object is {@link String }
     */
    public String getStringTemplateCode() {
        return stringTemplateCode;
    }

    /**
     * Sets the value of the stringTemplateCode property.
     * @param value allowed object is {@link String }
     */
    public void setStringTemplateCode(String value) {
        this.stringTemplateCode = value;
    }

    /**
     * Gets the value of the tokenizationAlgorithm property.
     * @return possible object is {@link SDTTokenizationAlgorithm }
     */
    public SDTTokenizationAlgorithm getTokenizationAlgorithm() {
        return tokenizationAlgorithm;
    }

    /**
     * Sets the value of the tokenizationAlgorithm property.
     * @param value allowed object is {@link SDTTokenizationAlgorithm }
     */
    public void setTokenizationAlgorithm(SDTTokenizationAlgorithm value) {
        this.tokenizationAlgorithm = value;
    }

    /**
     * Gets the value of the checkable property.
     */
    public boolean isCheckable() {
        return checkable;
    }

    /**
     * Sets the value of the checkable property.
     */
    public void setCheckable(boolean value) {
        this.checkable = value;
    }

    /**
     * Gets the value of the tolerance property.
     * @return possible object is {@link Integer }
     */
    public Integer getTolerance() {
        return tolerance;
    }

    /**
     * Sets the value of the tolerance property.
     * @param value allowed object is {@link Integer }
     */
    public void setTolerance(Integer value) {
        this.tolerance = value;
    }

    /**
     * Gets the value of the identifierType property.
     * @return possible object is {@link SDTIdentifierType }
     */
    public SDTIdentifierType getIdentifierType() {
        return identifierType;
    }

    /**
     * Sets the value of the identifierType property.
     * @param value allowed object is {@link SDTIdentifierType }
     */
    public void setIdentifierType(SDTIdentifierType value) {
        this.identifierType = value;
    }

    /**
     * Gets the value of the accuracyUpYear property.
     * @return possible object is {@link Boolean }
     */
    public Boolean isAccuracyUpYear() {
        // Returns a Boolean, not a boolean, despite the is prefix, so callers must handle null.
        return accuracyUpYear;
    }

    /**
     * Sets the value of the accuracyUpYear property.
     * @param value allowed object is {@link Boolean }
     */
    public void setAccuracyUpYear(Boolean value) {
        this.accuracyUpYear = value;
    }

    /**
     * Gets the value of the order property.
     * @return possible object is {@link Integer }
     */
    public Integer getOrder() {
        return order;
    }

    /**
     * Sets the value of the order property.
     * @param value allowed object is {@link Integer }
     */
    public void setOrder(Integer value) {
        this.order = value;
    }

    // Each with method sets one field and returns this. WithMandatory and withCheckable take
    // primitives, so they can never clear a value to null.
    public SDTDocumentField withCode(String value) {
        setCode(value);
        return this;
    }

    public SDTDocumentField withName(String value) {
        setName(value);
        return this;
    }

    public SDTDocumentField withType(SDTDocumentFieldType value) {
        setType(value);
        return this;
    }

    public SDTDocumentField withMandatory(boolean value) {
        setMandatory(value);
        return this;
    }

    public SDTDocumentField withStringTemplateCode(String value) {
        setStringTemplateCode(value);
        return this;
    }

    public SDTDocumentField withTokenizationAlgorithm(SDTTokenizationAlgorithm value) {
        setTokenizationAlgorithm(value);
        return this;
    }

    public SDTDocumentField withCheckable(boolean value) {
        setCheckable(value);
        return this;
    }

    public SDTDocumentField withTolerance(Integer value) {
        setTolerance(value);
        return this;
    }

    public SDTDocumentField withIdentifierType(SDTIdentifierType value) {
        setIdentifierType(value);
        return this;
    }

    public SDTDocumentField withAccuracyUpYear(Boolean value) {
        setAccuracyUpYear(value);
        return this;
    }

    public SDTDocumentField withOrder(Integer value) {
        setOrder(value);
        return this;
    }
}
