package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SanctionListRecordIdentifier complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="SanctionListRecordIdentifier">
 *   &lt;complexContent>
 *     &lt;restriction base="http://www.w3.org/2001/XMLSchema#anyType">
 *       &lt;sequence>
 *         &lt;element name="type" type="SanctionListRecordIdentifierType"/>
 *         &lt;element name="value" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SanctionListRecordIdentifier", namespace = "http://welvatec.ru/sanctions", propOrder = {
    "type",
    "value"
})
public class SDTSanctionListRecordIdentifier {

    // Written as the enum's XML string, for example REGISTRATION_ID as "RegistrationID". The
    // required flag does not stop setType(null).
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlSchemaType(name = "string")
    protected SDTSanctionListRecordIdentifierType type;
    // Stored as given, with no trimming or format check tied to the identifier type.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String value;

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link SDTSanctionListRecordIdentifierType }
     * 
     */
    public SDTSanctionListRecordIdentifierType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is {@link SDTSanctionListRecordIdentifierType }
     * 
     */
    public void setType(SDTSanctionListRecordIdentifierType value) {
        this.type = value;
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
    public SDTSanctionListRecordIdentifier withType(SDTSanctionListRecordIdentifierType value) {
        setType(value);
        return this;
    }

    public SDTSanctionListRecordIdentifier withValue(String value) {
        setValue(value);
        return this;
    }

}
