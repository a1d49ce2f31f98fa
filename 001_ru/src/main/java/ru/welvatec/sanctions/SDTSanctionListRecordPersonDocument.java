package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.sql.Date;

import org.w3._2001.xmlschema.Adapter2;

/**
 * <p>
 * Java class for SanctionListRecordPersonDocument complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *          &lt;complexType name="SanctionListRecordPersonDocument">
 *              &lt;complexContent>
 *                  &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                      &lt;sequence>
 *                          &lt;element name="series" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                          &lt;element name="number" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                          &lt;element name="sourceNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                          &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                          &lt;element name="type" type="{http://welvatec.ru/sanctions}SanctionListRecordPersonDocumentType" minOccurs="0"/>
 *                          &lt;element name="issuingCountry" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                          &lt;element name="dateStart" type="{http://welvatec.ru/sanctions}date" minOccurs="0"/>
 *                          &lt;element name="dateEnd" type="{http://welvatec.ru/sanctions}date" minOccurs="0"/>
 *                      &lt;/sequence>
 *                  &lt;/restriction>
 *              &lt;/complexContent>
 *          &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SanctionListRecordPersonDocument", namespace = "http://welvatec.ru/sanctions",
    propOrder = {"series", "number", "sourceNumber", "name", "type", "issuingCountry", "dateStart", "dateEnd"})
public class SDTSanctionListRecordPersonDocument {

    // Only number is required by the schema; the other strings stay null when their elements are
    // missing. None of these strings is normalized, so whitespace is kept as read. Element order
    // follows propOrder, which must name every mapped field.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String series;
    // Required only in the schema sense. The setter accepts null, and a null number is left out on
    // marshal.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String number;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String sourceNumber;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String name;
    // Stored as the enum and written as its value string; for example, PASSPORT becomes
    // "passport". @XmlSchemaType marks the XML form as a string.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    @XmlSchemaType(name = "string")
    protected SDTSanctionListRecordPersonDocumentType type;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String issuingCountry;
    // Both dates are carried as text and converted by Adapter2; type = String.class names that
    // text form. Nothing here checks that dateStart comes before dateEnd.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", type = String.class)
    @XmlJavaTypeAdapter(Adapter2.class)
    @XmlSchemaType(name = "date")
    protected Date dateStart;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", type = String.class)
    @XmlJavaTypeAdapter(Adapter2.class)
    @XmlSchemaType(name = "date")
    protected Date dateEnd;

    /**
     * Gets the value of the series property.
     *
     * @return
     *     possible object is {@link String }
     */
    public String getSeries() {

        return series;
    }

    /**
     * Sets the value of the series property.
     *
     * @param value
     *     allowed object is {@link String }
     */
    public void setSeries(String value) {

        this.series = value;
    }

    /**
     * Gets the value of the number property.
     *
     * @return
     *     possible object is {@link String }
     */
    public String getNumber() {

        return number;
    }

    /**
     * Sets the value of the number property.
     *
     * @param value
     *     allowed object is {@link String }
     */
    public void setNumber(String value) {

        this.number = value;
    }

    /**
     * Gets the value of the sourceNumber property.
     *
     * @return
     *     possible object is {@link String }
     */
    public String getSourceNumber() {

        return sourceNumber;
    }

    /**
     * Sets the value of the sourceNumber property.
     *
     * @param value
     *     allowed object is {@link String }
     */
    public void setSourceNumber(String value) {

        this.sourceNumber = value;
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

    /**
     * Gets the value of the type property.
     *
     * @return
     *     possible object is {@link SDTSanctionListRecordPersonDocumentType }
     */
    public SDTSanctionListRecordPersonDocumentType getType() {

        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is {@link SDTSanctionListRecordPersonDocumentType }
     */
    public void setType(SDTSanctionListRecordPersonDocumentType value) {

        this.type = value;
    }

    /**
     * Gets the value of the issuingCountry property.
     *
     * @return
     *     possible object is {@link String }
     */
    public String getIssuingCountry() {

        return issuingCountry;
    }

    /**
     * Sets the value of the issuingCountry property.
     *
     * @param value
     *     allowed object is {@link String }
     */
    public void setIssuingCountry(String value) {

        this.issuingCountry = value;
    }

    /**
     * Gets the value of the dateStart property.
     *
     * @return
     *     possible object is {@link Date }
     */
    public Date getDateStart() {

        return dateStart;
    }

    /**
     * Sets the value of the dateStart property.
     *
     * @param value
     *     allowed object is {@link Date }
     */
    public void setDateStart(Date value) {

        this.dateStart = value;
    }

    /**
     * Gets the value of the dateEnd property.
     *
     * @return
     *     possible object is {@link Date }
     */
    public Date getDateEnd() {

        return dateEnd;
    }

    /**
     * Sets the value of the dateEnd property.
     *
     * @param value
     *     allowed object is {@link Date }
     */
    public void setDateEnd(Date value) {

        this.dateEnd = value;
    }

    // Chaining setter that returns this same instance.
    public SDTSanctionListRecordPersonDocument withSeries(String value) {

        setSeries(value);
        return this;
    }

    public SDTSanctionListRecordPersonDocument withNumber(String value) {

        setNumber(value);
        return this;
    }

    public SDTSanctionListRecordPersonDocument withSourceNumber(String value) {

        setSourceNumber(value);
        return this;
    }

    public SDTSanctionListRecordPersonDocument withName(String value) {

        setName(value);
        return this;
    }

    // When given null, the type element is dropped when marshalling.
    public SDTSanctionListRecordPersonDocument withType(SDTSanctionListRecordPersonDocumentType value) {

        setType(value);
        return this;
    }

    public SDTSanctionListRecordPersonDocument withIssuingCountry(String value) {

        setIssuingCountry(value);
        return this;
    }

    public SDTSanctionListRecordPersonDocument withDateStart(Date value) {

        setDateStart(value);
        return this;
    }

    public SDTSanctionListRecordPersonDocument withDateEnd(Date value) {

        setDateEnd(value);
        return this;
    }

}
