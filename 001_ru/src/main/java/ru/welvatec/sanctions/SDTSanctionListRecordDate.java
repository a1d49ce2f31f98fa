package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SanctionListRecordDate complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="SanctionListRecordDate">
 *   &lt;complexContent>
 *     &lt;restriction base="http://www.w3.org/2001/XMLSchema#anyType">
 *       &lt;sequence>
 *         &lt;element name="sourceString" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="year" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="month" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="day" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SanctionListRecordDate", namespace = "http://welvatec.ru/sanctions", propOrder = {
    "sourceString",
    "year",
    "month",
    "day"
})
public class SDTSanctionListRecordDate {

    // The raw text is kept alongside year, month and day. Nothing here checks that they agree.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String sourceString;
    // A primitive, so a missing year element leaves 0. A year of 0 and an absent year cannot be
    // told apart.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected int year;
    // Null when the element is absent, for example a date known only to the year. No range check:
    // setMonth(13) is stored as is.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected Integer month;
    // Null when absent. No check against month or year, so day 31 with month 2 is accepted.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected Integer day;

    /**
     * Gets the value of the sourceString property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSourceString() {
        return sourceString;
    }

    /**
     * Sets the value of the sourceString property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setSourceString(String value) {
        this.sourceString = value;
    }

    /**
     * Gets the value of the year property.
     * 
     */
    public int getYear() {
        return year;
    }

    /**
     * Sets the value of the year property.
     * 
     */
    public void setYear(int value) {
        this.year = value;
    }

    /**
     * Gets the value of the month property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getMonth() {
        return month;
    }

    /**
     * Sets the value of the month property.
     * 
     * @param value
     *     allowed object is {@link Integer }
     * 
     */
    public void setMonth(Integer value) {
        this.month = value;
    }

    /**
     * Gets the value of the day property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getDay() {
        return day;
    }

    /**
     * Sets the value of the day property.
     * 
     * @param value
     *     allowed object is {@link Integer }
     * 
     */
    public void setDay(Integer value) {
        this.day = value;
    }

    public SDTSanctionListRecordDate withSourceString(String value) {
        setSourceString(value);
        return this;
    }

    // Takes a primitive, so a year can never be cleared back to absent. Passing 0 is the only
    // fallback.
    public SDTSanctionListRecordDate withYear(int value) {
        setYear(value);
        return this;
    }

    public SDTSanctionListRecordDate withMonth(Integer value) {
        setMonth(value);
        return this;
    }

    public SDTSanctionListRecordDate withDay(Integer value) {
        setDay(value);
        return this;
    }

}
