package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.NormalizedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.math.BigDecimal;
import java.sql.Date;

import org.w3._2001.xmlschema.Adapter2;

/**
 * <p>
 * Java class for SanctionListRecordInclusionFiftyPercent complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *          &lt;complexType name="SanctionListRecordInclusionFiftyPercent">
 *              &lt;complexContent>
 *                  &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                      &lt;sequence>
 *                          &lt;element name="dateInclusion" type="{http://welvatec.ru/sanctions}date" minOccurs="0"/>
 *                          &lt;element name="dateExclusion" type="{http://welvatec.ru/sanctions}date" minOccurs="0"/>
 *                          &lt;element name="sanctionListCode" type="{http://welvatec.ru/sanctions}normalizedString"/>
 *                          &lt;element name="ownerCode" type="{http://welvatec.ru/sanctions}normalizedString" minOccurs="0"/>
 *                          &lt;element name="sharePart" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *                          &lt;element name="hierarchyLevels" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                      &lt;/sequence>
 *                  &lt;/restriction>
 *              &lt;/complexContent>
 *          &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SanctionListRecordInclusionFiftyPercent", namespace = "http://welvatec.ru/sanctions", propOrder = {"dateInclusion", "dateExclusion",
                                                                                                                  "sanctionListCode", "ownerCode", "sharePart", "hierarchyLevels"})
public class SDTSanctionListRecordInclusionFiftyPercent {

    // Elements are written in the order listed in propOrder on @XmlType. A new mapped field must
    // be added there too, or JAXB rejects the class. Both dates are text in XML, converted by
    // Adapter2, and null when the element is missing.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", type = String.class)
    @XmlJavaTypeAdapter(Adapter2.class)
    @XmlSchemaType(name = "date")
    protected Date dateInclusion;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", type = String.class)
    @XmlJavaTypeAdapter(Adapter2.class)
    @XmlSchemaType(name = "date")
    protected Date dateExclusion;
    // Required in the schema only; nothing here stops a null. NormalizedStringAdapter turns tabs
    // and line breaks into spaces when reading.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String sanctionListCode;
    // Optional, and normalized the same way as sanctionListCode.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String ownerCode;
    // Kept as BigDecimal so the xs:decimal text keeps its exact digits and scale. For example,
    // "0.50" stays 0.50 with scale 2 rather than becoming the double 0.5. Null when absent.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected BigDecimal sharePart;
    // A plain string with no normalization, so whitespace inside it is kept as read.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String hierarchyLevels;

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

    /**
     * Gets the value of the ownerCode property.
     *
     * @return
     *     possible object is {@link String }
     */
    public String getOwnerCode() {

        return ownerCode;
    }

    /**
     * Sets the value of the ownerCode property.
     *
     * @param value
     *     allowed object is {@link String }
     */
    public void setOwnerCode(String value) {

        this.ownerCode = value;
    }

    /**
     * Gets the value of the sharePart property.
     *
     * @return
     *     possible object is {@link BigDecimal }
     */
    public BigDecimal getSharePart() {

        return sharePart;
    }

    /**
     * Sets the value of the sharePart property.
     *
     * @param value
     *     allowed object is {@link BigDecimal }
     */
    public void setSharePart(BigDecimal value) {

        this.sharePart = value;
    }

    /**
     * Gets the value of the hierarchyLevels property.
     *
     * @return
     *     possible object is {@link String }
     */
    public String getHierarchyLevels() {

        return hierarchyLevels;
    }

    /**
     * Sets the value of the hierarchyLevels property.
     *
     * @param value
     *     allowed object is {@link String }
     */
    public void setHierarchyLevels(String value) {

        this.hierarchyLevels = value;
    }

    // Chaining setter. The same instance comes back, so one object can be filled field by field in
    // a single expression.
    public SDTSanctionListRecordInclusionFiftyPercent withDateInclusion(Date value) {

        setDateInclusion(value);
        return this;
    }

    public SDTSanctionListRecordInclusionFiftyPercent withDateExclusion(Date value) {

        setDateExclusion(value);
        return this;
    }

    public SDTSanctionListRecordInclusionFiftyPercent withSanctionListCode(String value) {

        setSanctionListCode(value);
        return this;
    }

    public SDTSanctionListRecordInclusionFiftyPercent withOwnerCode(String value) {

        setOwnerCode(value);
        return this;
    }

    public SDTSanctionListRecordInclusionFiftyPercent withSharePart(BigDecimal value) {

        setSharePart(value);
        return this;
    }

    public SDTSanctionListRecordInclusionFiftyPercent withHierarchyLevels(String value) {

        setHierarchyLevels(value);
        return this;
    }

}
