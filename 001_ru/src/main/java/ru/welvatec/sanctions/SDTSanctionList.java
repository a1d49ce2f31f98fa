package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.NormalizedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for SanctionList complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SanctionList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="code" type="{http://www.w3.org/2001/XMLSchema}normalizedString"/>
 *         &lt;element name="source" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/>
 *         &lt;element name="codeInSource" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="active" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true"/>
 *         &lt;element name="system" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="foreign" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="byFiftyPercentRule" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SanctionList", namespace = "http://welvatec.ru/sanctions", propOrder = {
    "code",
    "source",
    "codeInSource",
    "name",
    "active",
    "system",
    "foreign",
    "byFiftyPercentRule"
})
public class SDTSanctionList {

    // The only required key of the list. It is normalized on reading, and without schema
    // validation an absent element leaves null.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String code;
    // source and codeInSource are optional. They stay null when absent and are left out when
    // marshalled while null. Both have tabs and line breaks turned into spaces on reading.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String source;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String codeInSource;
    // Plain xs:string, so unlike the codes its line breaks are kept as read.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String name;
    // defaultValue = "true" mirrors the schema default, but new SDTSanctionList() starts with
    // active false. An unmarshalled list without an active element also stays false, so set active
    // explicitly when building lists in code.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", defaultValue = "true")
    protected boolean active;
    // system, foreign and byFiftyPercentRule are primitive booleans with no schema default. An
    // absent element reads as false, and each value is always written when marshalling.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected boolean system;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected boolean foreign;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected boolean byFiftyPercentRule;

    /**
     * Gets the value of the code property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the source property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSource(String value) {
        this.source = value;
    }

    /**
     * Gets the value of the codeInSource property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodeInSource() {
        return codeInSource;
    }

    /**
     * Sets the value of the codeInSource property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodeInSource(String value) {
        this.codeInSource = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the active property.
     * 
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Sets the value of the active property.
     * 
     */
    public void setActive(boolean value) {
        this.active = value;
    }

    /**
     * Gets the value of the system property.
     * 
     */
    public boolean isSystem() {
        return system;
    }

    /**
     * Sets the value of the system property.
     * 
     */
    public void setSystem(boolean value) {
        this.system = value;
    }

    /**
     * Gets the value of the foreign property.
     * 
     */
    public boolean isForeign() {
        return foreign;
    }

    /**
     * Sets the value of the foreign property.
     * 
     */
    public void setForeign(boolean value) {
        this.foreign = value;
    }

    /**
     * Gets the value of the byFiftyPercentRule property.
     * 
     */
    public boolean isByFiftyPercentRule() {
        return byFiftyPercentRule;
    }

    /**
     * Sets the value of the byFiftyPercentRule property.
     * 
     */
    public void setByFiftyPercentRule(boolean value) {
        this.byFiftyPercentRule = value;
    }

    // The with… methods call the setters and return this for chaining; a repeated call keeps only
    // the last value.
    public SDTSanctionList withCode(String value) {
        setCode(value);
        return this;
    }

    public SDTSanctionList withSource(String value) {
        setSource(value);
        return this;
    }

    public SDTSanctionList withCodeInSource(String value) {
        setCodeInSource(value);
        return this;
    }

    public SDTSanctionList withName(String value) {
        setName(value);
        return this;
    }

    // withActive(true) is the way to get the schema default on an object built in code, since the
    // field itself starts false.
    public SDTSanctionList withActive(boolean value) {
        setActive(value);
        return this;
    }

    public SDTSanctionList withSystem(boolean value) {
        setSystem(value);
        return this;
    }

    public SDTSanctionList withForeign(boolean value) {
        setForeign(value);
        return this;
    }

    public SDTSanctionList withByFiftyPercentRule(boolean value) {
        setByFiftyPercentRule(value);
        return this;
    }

}
