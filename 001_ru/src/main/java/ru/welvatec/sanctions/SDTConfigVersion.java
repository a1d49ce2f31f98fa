/*
 * Wraps one configuration release as the configVersion root element. It holds two version strings
 * followed by an SDTConfig and an SDTListsData, written in that order. The version strings are
 * kept as plain text; nothing here parses, compares or validates them, and the accessors only read
 * or replace the four references.
 */
package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfigVersion", propOrder = {
        "versionNumber",
        "systemListsVersionNumber",
        "config",
        "listsData"
})
@XmlRootElement(name = "configVersion")
public class SDTConfigVersion {

    // required marks the element as mandatory in the bound schema, but this class itself never
    // checks any of the four fields for null.
    @XmlElement(required = true)
    protected String versionNumber;
    @XmlElement(required = true)
    protected String systemListsVersionNumber;
    // The nested element name comes from this field, so it is written as config whatever root name
    // SDTConfig declares.
    @XmlElement(required = true)
    protected SDTConfig config;
    @XmlElement(required = true)
    protected SDTListsData listsData;

    
    public String getVersionNumber() {
        return versionNumber;
    }

    
    public void setVersionNumber(String value) {
        this.versionNumber = value;
    }

    
    public String getSystemListsVersionNumber() {
        return systemListsVersionNumber;
    }

    
    public void setSystemListsVersionNumber(String value) {
        this.systemListsVersionNumber = value;
    }

    
    public SDTConfig getConfig() {
        return config;
    }

    
    public void setConfig(SDTConfig value) {
        this.config = value;
    }

    
    public SDTListsData getListsData() {
        return listsData;
    }

    
    public void setListsData(SDTListsData value) {
        this.listsData = value;
    }

    
    public SDTConfigVersion withVersionNumber(String value) {
        setVersionNumber(value);
        return this;
    }

    
    public SDTConfigVersion withSystemListsVersionNumber(String value) {
        setSystemListsVersionNumber(value);
        return this;
    }

    
    public SDTConfigVersion withConfig(SDTConfig value) {
        setConfig(value);
        return this;
    }

    
    public SDTConfigVersion withListsData(SDTListsData value) {
        setListsData(value);
        return this;
    }

}
