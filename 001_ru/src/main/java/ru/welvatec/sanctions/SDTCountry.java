package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Country complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Country", namespace = "http://welvatec.ru/sanctions",
         propOrder = { "codeTwoLetters", "codeThreeLetters", "codeNumber", "name" })
public class SDTCountry {

    // Elements are written in propOrder order: codeTwoLetters, codeThreeLetters, codeNumber, name.
    // All four are required, but no length or format is checked.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String codeTwoLetters;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String codeThreeLetters;
    // Kept as a String so leading zeros survive: "040" stays "040", where an int would read back
    // as 40.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String codeNumber;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String name;

    /**
     * Gets the value of the codeTwoLetters property.
     * @return possible object is {@link String }
     */
    public String getCodeTwoLetters() {
        return codeTwoLetters;
    }

    /**
     * Sets the value of the codeTwoLetters property.
     * @param value allowed object is {@link String }
     */
    public void setCodeTwoLetters(String value) {
        this.codeTwoLetters = value;
    }

    /**
     * Gets the value of the codeThreeLetters property.
     * @return possible object is {@link String }
     */
    public String getCodeThreeLetters() {
        return codeThreeLetters;
    }

    /**
     * Sets the value of the codeThreeLetters property.
     * @param value allowed object is {@link String }
     */
    public void setCodeThreeLetters(String value) {
        this.codeThreeLetters = value;
    }

    /**
     * Gets the value of the codeNumber property.
     * @return possible object is {@link String }
     */
    public String getCodeNumber() {
        return codeNumber;
    }

    /**
     * Sets the value of the codeNumber property.
     * @param value allowed object is {@link String }
     */
    public void setCodeNumber(String value) {
        // No parsing happens here, so text that is not digits is stored unchanged.
        this.codeNumber = value;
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

    // Each with method sets one field and returns this for chaining.
    public SDTCountry withCodeTwoLetters(String value) {
        setCodeTwoLetters(value);
        return this;
    }

    public SDTCountry withCodeThreeLetters(String value) {
        setCodeThreeLetters(value);
        return this;
    }

    public SDTCountry withCodeNumber(String value) {
        setCodeNumber(value);
        return this;
    }

    public SDTCountry withName(String value) {
        setName(value);
        return this;
    }
}
