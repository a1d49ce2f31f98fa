/*
 * Carries sanction lists and sanction list records as two wrapped element lists, with
 * sanctionLists first and sanctionListRecords second. Records sit in their own flat list beside
 * the lists, not nested inside them. The type has no root-element annotation, so it appears only
 * as a nested element, as it does in SDTConfigVersion and SDTListsDataGroups.
 */
package ru.welvatec.sanctions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListsData", propOrder = {
        "sanctionLists",
        "sanctionListRecords"
})
public class SDTListsData {

    // Both lists start as empty ArrayLists, so a fresh object returns empty lists rather than
    // null.
    @XmlElementWrapper(required = true)
    @XmlElement(name = "sanctionList", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTSanctionList> sanctionLists = new ArrayList<>();
    @XmlElementWrapper(required = true)
    @XmlElement(name = "sanctionListRecord", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTSanctionListRecord> sanctionListRecords = new ArrayList<>();

    
    public List<SDTSanctionList> getSanctionLists() {
        return sanctionLists;
    }

    
    public void setSanctionLists(List<SDTSanctionList> sanctionLists) {
        this.sanctionLists = sanctionLists;
    }

    
    public List<SDTSanctionListRecord> getSanctionListRecords() {
        return sanctionListRecords;
    }

    
    public void setSanctionListRecords(List<SDTSanctionListRecord> sanctionListRecords) {
        this.sanctionListRecords = sanctionListRecords;
    }

    
    public SDTListsData withSanctionLists(SDTSanctionList... values) {
        if (values!= null) {
            for (SDTSanctionList value: values) {
                getSanctionLists().add(value);
            }
        }
        return this;
    }

    
    public SDTListsData withSanctionLists(Collection<SDTSanctionList> values) {
        if (values!= null) {
            getSanctionLists().addAll(values);
        }
        return this;
    }

    
    public SDTListsData withSanctionLists(List<SDTSanctionList> sanctionLists) {
        setSanctionLists(sanctionLists);
        return this;
    }

    
    // Appends records in argument order; an empty call adds nothing and a null array is skipped.
    public SDTListsData withSanctionListRecords(SDTSanctionListRecord... values) {
        if (values!= null) {
            for (SDTSanctionListRecord value: values) {
                getSanctionListRecords().add(value);
            }
        }
        return this;
    }

    
    public SDTListsData withSanctionListRecords(Collection<SDTSanctionListRecord> values) {
        if (values!= null) {
            getSanctionListRecords().addAll(values);
        }
        return this;
    }

    
    // Java resolves any argument typed as List to this overload, which swaps in the given list. To
    // append a List's elements instead, pass it typed as Collection, for example
    // withSanctionListRecords((Collection<SDTSanctionListRecord>) records).
    public SDTListsData withSanctionListRecords(List<SDTSanctionListRecord> sanctionListRecords) {
        setSanctionListRecords(sanctionListRecords);
        return this;
    }

}
