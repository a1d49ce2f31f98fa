package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.NormalizedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>
 * Java class for SanctionListRecordStopDescriptorAdjustments complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *          &lt;complexType name="SanctionListRecordStopDescriptorAdjustments">
 *              &lt;complexContent>
 *                  &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                      &lt;sequence>
 *                          &lt;element name="recordCode" type="{http://welvatec.ru/sanctions}normalizedString"/>
 *                          &lt;element name="sourceCode" type="{http://welvatec.ru/sanctions}normalizedString"/>
 *                          &lt;element name="stopDescriptors">
 *                              &lt;complexType>
 *                                  &lt;complexContent>
 *                                      &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                                          &lt;sequence>
 *                                              &lt;element name="stopDescriptor" type="{http://welvatec.ru/sanctions}StopDescriptor" maxOccurs="unbounded" minOccurs="0"/>
 *                                          &lt;/sequence>
 *                                      &lt;/restriction>
 *                                  &lt;/complexContent>
 *                              &lt;/complexType>
 *                          &lt;/element>
 *                      &lt;/sequence>
 *                  &lt;/restriction>
 *              &lt;/complexContent>
 *          &lt;/complexType>
 * </pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SanctionListRecordStopDescriptorAdjustments", namespace = "http://welvatec.ru/sanctions", propOrder = {"recordCode", "sourceCode", "stopDescriptors"})
@XmlRootElement(name = "stopDescriptorAdjustments", namespace = "http://welvatec.ru/sanctions")
public class SDTStopDescriptorAdjustments {

    // This type also has a root element, stopDescriptorAdjustments, so it can be marshalled on its
    // own. Both codes are required by the schema only, and NormalizedStringAdapter turns tabs and
    // line breaks into spaces when they are read.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String recordCode;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String sourceCode;
    // Written inside a stopDescriptors wrapper element. Because the list starts empty, a new
    // instance marshals an empty wrapper rather than leaving it out.
    @XmlElementWrapper(required = true, namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "stopDescriptor", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTStopDescriptor> stopDescriptors = new ArrayList<SDTStopDescriptor>();

    /**
     * Gets the value of the recordCode property.
     *
     * @return
     *     possible object is {@link String }
     */
    public String getRecordCode() {

        return recordCode;
    }

    /**
     * Sets the value of the recordCode property.
     *
     * @param value
     *     allowed object is {@link String }
     */
    public void setRecordCode(String value) {

        this.recordCode = value;
    }

    /**
     * Gets the value of the sourceCode property.
     *
     * @return
     *     possible object is {@link String }
     */
    public String getSourceCode() {

        return sourceCode;
    }

    /**
     * Sets the value of the sourceCode property.
     *
     * @param value
     *     allowed object is {@link String }
     */
    public void setSourceCode(String value) {

        this.sourceCode = value;
    }

    /**
     * Gets the value of the stopDescriptors property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getStopDescriptors().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link SDTStopDescriptor }
     */
    public List<SDTStopDescriptor> getStopDescriptors() {

        // Returns the stored list itself, so adding to it changes this object. It is null only
        // after setStopDescriptors(null).
        return stopDescriptors;
    }

    // Keeps the given list by reference, not as a copy, so later changes to the caller's list show
    // up here.
    public void setStopDescriptors(List<SDTStopDescriptor> stopDescriptors) {

        this.stopDescriptors = stopDescriptors;
    }

    public SDTStopDescriptorAdjustments withRecordCode(String value) {

        setRecordCode(value);
        return this;
    }

    public SDTStopDescriptorAdjustments withSourceCode(String value) {

        setSourceCode(value);
        return this;
    }

    // Appends to the current list. A null array is ignored, but null entries are added. Throws
    // NullPointerException if the list was set to null.
    public SDTStopDescriptorAdjustments withStopDescriptors(SDTStopDescriptor... values) {

        if (values != null) {
            for (SDTStopDescriptor value : values) {
                getStopDescriptors().add(value);
            }
        }
        return this;
    }

    // Java picks this overload only for collections that are not Lists, such as a Set, and those
    // are appended.
    public SDTStopDescriptorAdjustments withStopDescriptors(Collection<SDTStopDescriptor> values) {

        if (values != null) {
            getStopDescriptors().addAll(values);
        }
        return this;
    }

    // Any List argument resolves here, not to the Collection overload, so it replaces the current
    // descriptors instead of appending. For example, after withStopDescriptors(a) and then
    // withStopDescriptors(b) with two Lists, only b remains.
    public SDTStopDescriptorAdjustments withStopDescriptors(List<SDTStopDescriptor> stopDescriptors) {

        setStopDescriptors(stopDescriptors);
        return this;
    }

}
