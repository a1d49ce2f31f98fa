package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SanctionListRecordAlias complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="SanctionListRecordAlias">
 *   &lt;complexContent>
 *     &lt;restriction base="http://www.w3.org/2001/XMLSchema#anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="locale" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="familyName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="givenName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="patronymic" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SanctionListRecordAlias", namespace = "http://welvatec.ru/sanctions", propOrder = {
    "name",
    "locale",
    "familyName",
    "givenName",
    "patronymic"
})
public class SDTSanctionListRecordAlias {

    // Every alias field is optional, so an alias with all five fields null is valid. Null fields
    // are left out on output.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String name;
    // A free string, not a java.util.Locale. No format is checked here.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String locale;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String familyName;
    // Given and family name are stored apart from name. Nothing here keeps them consistent with
    // each other.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String givenName;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String patronymic;

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the locale property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLocale() {
        return locale;
    }

    /**
     * Sets the value of the locale property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setLocale(String value) {
        this.locale = value;
    }

    /**
     * Gets the value of the familyName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFamilyName() {
        return familyName;
    }

    /**
     * Sets the value of the familyName property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setFamilyName(String value) {
        this.familyName = value;
    }

    /**
     * Gets the value of the givenName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGivenName() {
        return givenName;
    }

    /**
     * Sets the value of the givenName property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setGivenName(String value) {
        this.givenName = value;
    }

    /**
     * Gets the value of the patronymic property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPatronymic() {
        return patronymic;
    }

    /**
     * Sets the value of the patronymic property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setPatronymic(String value) {
        this.patronymic = value;
    }

    // Returns this same instance, so chained calls change one object.
    public SDTSanctionListRecordAlias withName(String value) {
        setName(value);
        return this;
    }

    public SDTSanctionListRecordAlias withLocale(String value) {
        setLocale(value);
        return this;
    }

    public SDTSanctionListRecordAlias withFamilyName(String value) {
        setFamilyName(value);
        return this;
    }

    public SDTSanctionListRecordAlias withGivenName(String value) {
        setGivenName(value);
        return this;
    }

    public SDTSanctionListRecordAlias withPatronymic(String value) {
        setPatronymic(value);
        return this;
    }

}
