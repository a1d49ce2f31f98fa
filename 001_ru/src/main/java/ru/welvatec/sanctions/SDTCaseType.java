package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>Java class for CaseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CaseType", namespace = "http://welvatec.ru/sanctions",
         propOrder = { "code", "statuses" })
public class SDTCaseType {

    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String code;
    // Written as a statuses wrapper element, named after the field, that holds one source element
    // per status.
    @XmlElementWrapper(required = true, namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "source", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTCaseStatus> statuses = new ArrayList<SDTCaseStatus>();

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
     * Gets the value of the statuses property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStatuses().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link SDTCaseStatus }
     */
    public List<SDTCaseStatus> getStatuses() {
        return this.statuses;
    }

    // Replaces the list reference rather than copying it, so the caller's list becomes the live
    // one. Null is stored as given.
    public void setStatuses(List<SDTCaseStatus> statuses) {
        this.statuses = statuses;
    }

    public SDTCaseType withCode(String value) {
        setCode(value);
        return this;
    }

    // A null array adds nothing, but null items inside the array are appended as they are.
    public SDTCaseType withStatuses(SDTCaseStatus... values) {
        if (values != null) {
            for (SDTCaseStatus value: values) {
                getStatuses().add(value);
            }
        }
        return this;
    }

    // Appends to the current list instead of replacing it.
    public SDTCaseType withStatuses(Collection<SDTCaseStatus> values) {
        if (values != null) {
            getStatuses().addAll(values);
        }
        return this;
    }

    // Replaces the list. A List argument binds to this overload, not the Collection one, because
    // List is the more specific type.
    public SDTCaseType withStatuses(List<SDTCaseStatus> statuses) {
        setStatuses(statuses);
        return this;
    }
}
