package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DecimalUnicodeInterval complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DecimalUnicodeInterval", namespace = "http://welvatec.ru/sanctions",
         propOrder = { "from", "to" })
public class SDTDecimalUnicodeInterval {

    // Primitive ints: a missing element leaves 0, which cannot be told apart from an explicit 0.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected int from;
    // Nothing here requires to to be at least from, so from 10 and to 5 is stored as given.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected int to;

    /**
     * Gets the value of the from property.
     */
    public int getFrom() {
        return from;
    }

    /**
     * Sets the value of the from property.
     */
    public void setFrom(int value) {
        this.from = value;
    }

    /**
     * Gets the value of the to property.
     */
    public int getTo() {
        return to;
    }

    /**
     * Sets the value of the to property.
     */
    public void setTo(int value) {
        this.to = value;
    }

    // Returns this so from and to can be set in one chain.
    public SDTDecimalUnicodeInterval withFrom(int value) {
        setFrom(value);
        return this;
    }

    public SDTDecimalUnicodeInterval withTo(int value) {
        setTo(value);
        return this;
    }
}
