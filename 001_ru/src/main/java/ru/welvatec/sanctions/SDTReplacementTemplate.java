/*
 * Binds a named replacement template to XML: a code, a name, three processing flags and an ordered
 * list of SDTReplacementRule entries written as rule elements inside a rules wrapper. Fields are
 * read and written directly by JAXB; the get/set pairs and fluent with-methods are for Java
 * callers, with the list overloads either appending to or replacing the live rule list.
 */
package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.NormalizedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReplacementTemplate", namespace = "http://welvatec.ru/sanctions", propOrder = {
    "code",
    "name",
    "transliterateCyrillic",
    "removePossessiveCaseSuffix",
    "mainTemplate",
    "rules"
})
@SuppressWarnings({
    "all"
})
public class SDTReplacementTemplate {

    // Tabs and line breaks in the code become spaces on unmarshal, for example "T1<tab>X" becomes
    // "T1 X".
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String code;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String name;
    // None of the three flags declares a default, so each is false when the element is absent or
    // the object is new.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected boolean transliterateCyrillic;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected boolean removePossessiveCaseSuffix;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected boolean mainTemplate;
    // The list is created eagerly and the wrapper is required, so an empty template still writes
    // an empty rules element; rules keep the order they were added in.
    @XmlElementWrapper(required = true, namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "rule", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTReplacementRule> rules = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public boolean isTransliterateCyrillic() {
        return transliterateCyrillic;
    }

    public void setTransliterateCyrillic(boolean value) {
        this.transliterateCyrillic = value;
    }

    public boolean isRemovePossessiveCaseSuffix() {
        return removePossessiveCaseSuffix;
    }

    public void setRemovePossessiveCaseSuffix(boolean value) {
        this.removePossessiveCaseSuffix = value;
    }

    public boolean isMainTemplate() {
        return mainTemplate;
    }

    public void setMainTemplate(boolean value) {
        this.mainTemplate = value;
    }

    // Returns the live list, so changes made through it show up in marshalled output.
    public List<SDTReplacementRule> getRules() {
        return rules;
    }

    // Keeps the given reference without copying; after a null, getRules returns null and the
    // appending with-overloads throw NullPointerException.
    public void setRules(List<SDTReplacementRule> rules) {
        this.rules = rules;
    }

    public SDTReplacementTemplate withCode(String value) {
        setCode(value);
        return this;
    }

    public SDTReplacementTemplate withName(String value) {
        setName(value);
        return this;
    }

    public SDTReplacementTemplate withTransliterateCyrillic(boolean value) {
        setTransliterateCyrillic(value);
        return this;
    }

    public SDTReplacementTemplate withRemovePossessiveCaseSuffix(boolean value) {
        setRemovePossessiveCaseSuffix(value);
        return this;
    }

    public SDTReplacementTemplate withMainTemplate(boolean value) {
        setMainTemplate(value);
        return this;
    }

    // Appends rules in argument order and skips a null array. Example: on [r1], withRules(r2, r3)
    // gives [r1, r2, r3].
    public SDTReplacementTemplate withRules(SDTReplacementRule... values) {
        if (values!= null) {
            for (SDTReplacementRule value: values) {
                getRules().add(value);
            }
        }
        return this;
    }

    // Appends; picked only for a Collection whose static type is not List.
    public SDTReplacementTemplate withRules(Collection<SDTReplacementRule> values) {
        if (values!= null) {
            getRules().addAll(values);
        }
        return this;
    }

    // Picked for any List argument and replaces the rule list with that same object, so on [r1],
    // passing a List [r2] leaves only r2.
    public SDTReplacementTemplate withRules(List<SDTReplacementRule> rules) {
        setRules(rules);
        return this;
    }

}
