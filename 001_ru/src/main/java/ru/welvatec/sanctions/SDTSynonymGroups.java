/*
 * Stand-alone synonymGroups root document holding one wrapped list of synonym groups, with the
 * same synonymGroup items and namespace as SDTConfig. JAXB binds the field directly. The with
 * overloads either append to the live list or, for a List argument, put the caller's list in its
 * place.
 */
package ru.welvatec.sanctions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SynonymGroups", propOrder = {
        "synonymGroupList"
})
@XmlRootElement(name = "synonymGroups")
public class SDTSynonymGroups {

    // The wrapper is named synonymGroupList after the field, unlike the synonymGroups wrapper
    // inside SDTConfig, so the items bind only under the wrapper name of the type being read.
    @XmlElementWrapper(required = true)
    @XmlElement(name = "synonymGroup", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTSynonymGroup> synonymGroupList = new ArrayList<>();

    
    public List<SDTSynonymGroup> getSynonymGroupList() {
        return synonymGroupList;
    }

    
    public void setSynonymGroupList(List<SDTSynonymGroup> synonymGroupList) {
        this.synonymGroupList = synonymGroupList;
    }

    
    public SDTSynonymGroups withSynonymGroupList(SDTSynonymGroup... values) {
        if (values!= null) {
            for (SDTSynonymGroup value: values) {
                getSynonymGroupList().add(value);
            }
        }
        return this;
    }

    
    public SDTSynonymGroups withSynonymGroupList(Collection<SDTSynonymGroup> values) {
        if (values!= null) {
            getSynonymGroupList().addAll(values);
        }
        return this;
    }

    
    public SDTSynonymGroups withSynonymGroupList(List<SDTSynonymGroup> synonymGroupList) {
        setSynonymGroupList(synonymGroupList);
        return this;
    }

}
