/*
 * Gives SDTListsData, which has no root-element annotation of its own, a listsDataGroups root
 * element, so lists and records can be read or written as a document by themselves. The single
 * listsData element is marked required, but nothing here checks it for null.
 */
package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListsDataGroups", propOrder = {
        "listsData"
})
@XmlRootElement(name = "listsDataGroups")
public class SDTListsDataGroups {

    @XmlElement(required = true)
    protected SDTListsData listsData;

    
    public SDTListsData getListsData() {
        return listsData;
    }

    
    public void setListsData(SDTListsData value) {
        this.listsData = value;
    }

    
    public SDTListsDataGroups withListsData(SDTListsData value) {
        setListsData(value);
        return this;
    }

}
