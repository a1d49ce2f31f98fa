package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for StopDescriptor complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *          &lt;complexType name="StopDescriptor">
 *              &lt;complexContent>
 *                  &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                      &lt;sequence>
 *                          &lt;element name="value" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                          &lt;element name="classifier" type="{http://welvatec.ru/sanctions}StopDescriptorClassifier"/>
 *                          &lt;element name="comment" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                          &lt;element name="manual" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *                          &lt;element name="banned" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *                      &lt;/sequence>
 *                  &lt;/restriction>
 *              &lt;/complexContent>
 *          &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StopDescriptor", namespace = "http://welvatec.ru/sanctions", propOrder = {"value", "classifier", "comment", "manual", "banned"})
public class SDTStopDescriptor {

    // Required by the schema, but nothing here enforces it, so a null value is omitted on output.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String value;
    // Written as the classifier's value string; for example, SWIFT_CODE becomes "SwiftCode".
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlSchemaType(name = "string")
    protected SDTStopDescriptorClassifier classifier;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String comment;
    // Boolean wrappers are used so that a missing element reads as null, distinct from false.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected Boolean manual;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected Boolean banned;

    /**
     * Gets the value of the value property.
     *
     * @return
     *     possible object is {@link String }
     */
    public String getValue() {

        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *     allowed object is {@link String }
     */
    public void setValue(String value) {

        this.value = value;
    }

    /**
     * Gets the value of the classifier property.
     *
     * @return
     *     possible object is {@link SDTStopDescriptorClassifier }
     */
    public SDTStopDescriptorClassifier getClassifier() {

        return classifier;
    }

    /**
     * Sets the value of the classifier property.
     *
     * @param value
     *     allowed object is {@link SDTStopDescriptorClassifier }
     */
    public void setClassifier(SDTStopDescriptorClassifier value) {

        this.classifier = value;
    }

    /**
     * Gets the value of the comment property.
     *
     * @return
     *     possible object is {@link String }
     */
    public String getComment() {

        return comment;
    }

    /**
     * Sets the value of the comment property.
     *
     * @param value
     *     allowed object is {@link String }
     */
    public void setComment(String value) {

        this.comment = value;
    }

    /**
     * Gets the value of the manual property.
     *
     * @return
     *     possible object is {@link Boolean }
     */
    public Boolean isManual() {

        // May return null. Using the result directly in a condition unboxes it and throws
        // NullPointerException when the element was absent. Boolean.TRUE.equals(isManual()) treats
        // absent as false.
        return manual;
    }

    /**
     * Sets the value of the manual property.
     *
     * @param value
     *     allowed object is {@link Boolean }
     */
    public void setManual(Boolean value) {

        this.manual = value;
    }

    /**
     * Gets the value of the banned property.
     *
     * @return
     *     possible object is {@link Boolean }
     */
    public Boolean isBanned() {

        // Null when the banned element was absent; unboxing it in that case throws
        // NullPointerException.
        return banned;
    }

    /**
     * Sets the value of the banned property.
     *
     * @param value
     *     allowed object is {@link Boolean }
     */
    public void setBanned(Boolean value) {

        this.banned = value;
    }

    // Chaining setter; this instance comes back.
    public SDTStopDescriptor withValue(String value) {

        setValue(value);
        return this;
    }

    public SDTStopDescriptor withClassifier(SDTStopDescriptorClassifier value) {

        setClassifier(value);
        return this;
    }

    public SDTStopDescriptor withComment(String value) {

        setComment(value);
        return this;
    }

    public SDTStopDescriptor withManual(Boolean value) {

        setManual(value);
        return this;
    }

    public SDTStopDescriptor withBanned(Boolean value) {

        setBanned(value);
        return this;
    }

}
