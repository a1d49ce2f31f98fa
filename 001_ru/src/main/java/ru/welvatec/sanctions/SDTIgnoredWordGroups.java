/*
 * Stand-alone ignoredWordGroups root document holding one list of ignored word groups. Its items
 * use the same element name and namespace as the matching list in SDTConfig, so groups can be
 * moved between the two types. Building follows the same pattern: a live list, a setter that
 * shares the caller's list, and with overloads that append for varargs and Collection arguments or
 * replace for a List argument.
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
@XmlType(name = "IgnoredWordGroups", propOrder = {
        "ignoredWordGroupList"
})
@XmlRootElement(name = "ignoredWordGroups")
public class SDTIgnoredWordGroups {

    // The wrapper takes the field's name, ignoredWordGroupList, which differs from the
    // ignoredWordGroups wrapper inside SDTConfig, so the two XML forms do not share a wrapper
    // element.
    @XmlElementWrapper(required = true)
    @XmlElement(name = "ignoredWordGroup", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTIgnoredWordGroup> ignoredWordGroupList = new ArrayList<>();

    
    public List<SDTIgnoredWordGroup> getIgnoredWordGroupList() {
        return ignoredWordGroupList;
    }

    
    public void setIgnoredWordGroupList(List<SDTIgnoredWordGroup> ignoredWordGroupList) {
        this.ignoredWordGroupList = ignoredWordGroupList;
    }

    
    public SDTIgnoredWordGroups withIgnoredWordGroupList(SDTIgnoredWordGroup... values) {
        if (values!= null) {
            for (SDTIgnoredWordGroup value: values) {
                getIgnoredWordGroupList().add(value);
            }
        }
        return this;
    }

    
    public SDTIgnoredWordGroups withIgnoredWordGroupList(Collection<SDTIgnoredWordGroup> values) {
        if (values!= null) {
            getIgnoredWordGroupList().addAll(values);
        }
        return this;
    }

    
    public SDTIgnoredWordGroups withIgnoredWordGroupList(List<SDTIgnoredWordGroup> ignoredWordGroupList) {
        setIgnoredWordGroupList(ignoredWordGroupList);
        return this;
    }

}
