package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SanctionListRecordAddress complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="SanctionListRecordAddress">
 *   &lt;complexContent>
 *     &lt;restriction base="http://www.w3.org/2001/XMLSchema#anyType">
 *       &lt;sequence>
 *         &lt;element name="countryCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="value" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SanctionListRecordAddress", namespace = "http://welvatec.ru/sanctions", propOrder = {
    "countryCode",
    "value"
})
public class SDTSanctionListRecordAddress {

    // A plain string with no normalizing adapter, unlike the record's countryCodes items, so
    // whitespace and line breaks are kept. When null, the element is left out on output.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String countryCode;
    // The required flag only shapes the schema: setValue(null) is accepted, and nothing here
    // checks for it.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String value;

    /**
     * Gets the value of the countryCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Sets the value of the countryCode property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setCountryCode(String value) {
        this.countryCode = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setValue(String value) {
        this.value = value;
    }

    // Returns this same instance, so chained calls change one object.
    public SDTSanctionListRecordAddress withCountryCode(String value) {
        setCountryCode(value);
        return this;
    }

    // Returns this same instance. Takes the text as given, with no trimming or normalizing.
    public SDTSanctionListRecordAddress withValue(String value) {
        setValue(value);
        return this;
    }

}
