package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SanctionListSource complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *          &lt;complexType name="SanctionListSource">
 *              &lt;complexContent>
 *                  &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                      &lt;sequence>
 *                          &lt;element name="code" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                          &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                      &lt;/sequence>
 *                  &lt;/restriction>
 *              &lt;/complexContent>
 *          &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SanctionListSource", namespace = "http://welvatec.ru/sanctions", propOrder = {"code", "name"})
public class SDTSanctionListSource {

    // Both fields are required by the schema but not checked here, and a null is simply omitted
    // when marshalling. Neither field is normalized, so surrounding whitespace is kept.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String code;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String name;

    /**
     * Gets the value of the code property.
     *
     * @return
     *     possible object is {@link String }
     */
    public String getCode() {

        return code;
    }

    /**
     * Sets the value of the code property.
     *
     * @param value
     *     allowed object is {@link String }
     */
    public void setCode(String value) {

        this.code = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is {@link String }
     */
    public String getName() {

        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is {@link String }
     */
    public void setName(String value) {

        this.name = value;
    }

    // Chaining setter that returns this instance.
    public SDTSanctionListSource withCode(String value) {

        setCode(value);
        return this;
    }

    public SDTSanctionListSource withName(String value) {

        setName(value);
        return this;
    }

}
