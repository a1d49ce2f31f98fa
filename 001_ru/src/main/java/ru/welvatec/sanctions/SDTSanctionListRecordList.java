package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>
 * Java class for SanctionListRecordList complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *          &lt;complexType name="SanctionListRecordList">
 *              &lt;complexContent>
 *                  &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                      &lt;sequence>
 *                          &lt;element name="sanctionListRecord" type="{http://welvatec.ru/sanctions}SanctionListRecord" maxOccurs="unbounded" minOccurs="0"/>
 *                      &lt;/sequence>
 *                  &lt;/restriction>
 *              &lt;/complexContent>
 *          &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SanctionListRecordList", namespace = "http://welvatec.ru/sanctions", propOrder = "sanctionListRecords")
public class SDTSanctionListRecordList {

    /**
     * Mapped to repeated sanctionListRecord elements with no wrapper, so zero records produce no
     * elements at all. The field stays null until it is first read through the getter.
     */
    @XmlElement(name = "sanctionListRecord", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTSanctionListRecord> sanctionListRecords;

    /**
     * Gets the value of the sanctionListRecords property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the sanctionListRecords property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getSanctionListRecords().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link SDTSanctionListRecord }
     */
    public List<SDTSanctionListRecord> getSanctionListRecords() {

        // Created on first access so callers can always add to the returned list. After this call
        // the field is never null again.
        if (sanctionListRecords == null) {
            sanctionListRecords = new ArrayList<>();
        }
        return this.sanctionListRecords;
    }

    /**
     * Records are appended to any already present. A null array is ignored, but null entries
     * inside it are added as they are.
     */
    public SDTSanctionListRecordList withSanctionListRecords(SDTSanctionListRecord... values) {

        if (values != null) {
            for (SDTSanctionListRecord value : values) {
                getSanctionListRecords().add(value);
            }
        }
        return this;
    }

    /**
     * Appends rather than replaces. A null collection is ignored.
     */
    public SDTSanctionListRecordList withSanctionListRecords(Collection<SDTSanctionListRecord> values) {

        if (values != null) {
            getSanctionListRecords().addAll(values);
        }
        return this;
    }

}
