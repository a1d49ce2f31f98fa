package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for StopDescriptorClassifierSettings complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *          &lt;complexType name="StopDescriptorClassifierSettings">
 *              &lt;complexContent>
 *                  &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                      &lt;sequence>
 *                          &lt;element name="classifier" type="{http://welvatec.ru/sanctions}StopDescriptorClassifier"/>
 *                          &lt;element name="exactMatchOnly" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *                      &lt;/sequence>
 *                  &lt;/restriction>
 *              &lt;/complexContent>
 *          &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StopDescriptorClassifierSettings", namespace = "http://welvatec.ru/sanctions", propOrder = {"classifier", "exactMatchOnly"})
public class SDTStopDescriptorClassifierSettings {

    // Required by the schema only, so a null classifier is omitted on output.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlSchemaType(name = "string")
    protected SDTStopDescriptorClassifier classifier;
    // A primitive boolean, so a missing element leaves it false and absence cannot be told apart
    // from an explicit false. It is always written, as "true" or "false".
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected boolean exactMatchOnly;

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
     * Gets the value of the exactMatchOnly property.
     */
    public boolean isExactMatchOnly() {

        return exactMatchOnly;
    }

    /**
     * Sets the value of the exactMatchOnly property.
     */
    public void setExactMatchOnly(boolean value) {

        this.exactMatchOnly = value;
    }

    public SDTStopDescriptorClassifierSettings withClassifier(SDTStopDescriptorClassifier value) {

        setClassifier(value);
        return this;
    }

    // Chaining setter that returns this instance.
    public SDTStopDescriptorClassifierSettings withExactMatchOnly(boolean value) {

        setExactMatchOnly(value);
        return this;
    }

}
