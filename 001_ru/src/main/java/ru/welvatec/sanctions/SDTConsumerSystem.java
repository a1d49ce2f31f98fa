package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConsumerSystem complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumerSystem", namespace = "http://welvatec.ru/sanctions",
         propOrder = { "code", "name" })
public class SDTConsumerSystem {

    // Both elements are required and are written in propOrder order, code before name; the setters
    // still accept null.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String code;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String name;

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

    // The with methods return this, so a system can be built as new
    // SDTConsumerSystem().withCode(c).withName(n).
    public SDTConsumerSystem withCode(String value) {
        setCode(value);
        return this;
    }

    public SDTConsumerSystem withName(String value) {
        setName(value);
        return this;
    }
}
