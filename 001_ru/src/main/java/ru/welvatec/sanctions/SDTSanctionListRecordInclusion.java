package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.NormalizedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.sql.Date;

import org.w3._2001.xmlschema.Adapter2;

/**
 * <p>
 * Java class for SanctionListRecordInclusion complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *          &lt;complexType name="SanctionListRecordInclusion">
 *              &lt;complexContent>
 *                  &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                      &lt;sequence>
 *                          &lt;element name="dateInclusion" type="{http://welvatec.ru/sanctions}date" minOccurs="0"/>
 *                          &lt;element name="dateExclusion" type="{http://welvatec.ru/sanctions}date" minOccurs="0"/>
 *                          &lt;element name="sanctionListCode" type="{http://welvatec.ru/sanctions}normalizedString"/>
 *                      &lt;/sequence>
 *                  &lt;/restriction>
 *              &lt;/complexContent>
 *          &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SanctionListRecordInclusion", namespace = "http://welvatec.ru/sanctions", propOrder = {"dateInclusion", "dateExclusion", "sanctionListCode"})
public class SDTSanctionListRecordInclusion {

    // Both dates are carried in XML as text, and Adapter2 converts them to and from java.sql.Date.
    // type = String.class tells JAXB that the element's XML form is that string, not the Date.
    // When an element is absent, its field stays null.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", type = String.class)
    @XmlJavaTypeAdapter(Adapter2.class)
    @XmlSchemaType(name = "date")
    protected Date dateInclusion;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", type = String.class)
    @XmlJavaTypeAdapter(Adapter2.class)
    @XmlSchemaType(name = "date")
    protected Date dateExclusion;
    // This is required only in the schema sense: the setter accepts null, and a null code is left
    // out when marshalling. When reading, NormalizedStringAdapter turns tabs, carriage returns and
    // line feeds into spaces, so "A\tB" arrives as "A B". Writing leaves the text as given.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String sanctionListCode;

    /**
     * Gets the value of the dateInclusion property.
     *
     * @return
     *     possible object is {@link Date }
     */
    public Date getDateInclusion() {

        return dateInclusion;
    }

    /**
     * Sets the value of the dateInclusion property.
     *
     * @param value
     *     allowed object is {@link Date }
     */
    public void setDateInclusion(Date value) {

        this.dateInclusion = value;
    }

    /**
     * Gets the value of the dateExclusion property.
     *
     * @return
     *     possible object is {@link Date }
     */
    public Date getDateExclusion() {

        return dateExclusion;
    }

    /**
     * Sets the value of the dateExclusion property.
     *
     * @param value
     *     allowed object is {@link Date }
     */
    public void setDateExclusion(Date value) {

        this.dateExclusion = value;
    }

    /**
     * Gets the value of the sanctionListCode property.
     *
     * @return
     *     possible object is {@link String }
     */
    public String getSanctionListCode() {

        return sanctionListCode;
    }

    /**
     * Sets the value of the sanctionListCode property.
     *
     * @param value
     *     allowed object is {@link String }
     */
    public void setSanctionListCode(String value) {

        this.sanctionListCode = value;
    }

    // Fluent form of the setter. It returns this same instance so that calls can be chained.
    public SDTSanctionListRecordInclusion withDateInclusion(Date value) {

        setDateInclusion(value);
        return this;
    }

    public SDTSanctionListRecordInclusion withDateExclusion(Date value) {

        setDateExclusion(value);
        return this;
    }

    public SDTSanctionListRecordInclusion withSanctionListCode(String value) {

        setSanctionListCode(value);
        return this;
    }

}
