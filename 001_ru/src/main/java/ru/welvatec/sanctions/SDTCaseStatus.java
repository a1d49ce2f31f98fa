package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CaseStatus complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CaseStatus", namespace = "http://welvatec.ru/sanctions",
         propOrder = { "code" })
public class SDTCaseStatus {

    // The required flag only describes the schema; setCode still accepts null and stores it as
    // given.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String code;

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

    // Returns this so calls can chain, as in new SDTCaseStatus().withCode(c).
    public SDTCaseStatus withCode(String value) {
        setCode(value);
        return this;
    }
}
