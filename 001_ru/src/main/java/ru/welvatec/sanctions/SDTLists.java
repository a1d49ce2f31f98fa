/*
 * Acts as the XML root element lists, holding the sanction lists as repeated list children with no
 * wrapper. There is no setter; items are added through the live list or the appending
 * with-overloads.
 */
package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SanctionListList", namespace = "http://welvatec.ru/sanctions", propOrder = {
    "lists"
})
@XmlRootElement(name = "lists", namespace = "http://welvatec.ru/sanctions")
@SuppressWarnings({
    "all"
})
public class SDTLists {

    @XmlElement(name = "list", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTSanctionList> lists;

    // Creates the list on first access, so callers never see null even when the XML had no list
    // elements or the object is new.
    public List<SDTSanctionList> getLists() {
        if (lists == null) {
            lists = new ArrayList<>();
        }
        return this.lists;
    }

    public SDTLists withLists(SDTSanctionList... values) {
        if (values!= null) {
            for (SDTSanctionList value: values) {
                getLists().add(value);
            }
        }
        return this;
    }

    public SDTLists withLists(Collection<SDTSanctionList> values) {
        if (values!= null) {
            getLists().addAll(values);
        }
        return this;
    }

}
