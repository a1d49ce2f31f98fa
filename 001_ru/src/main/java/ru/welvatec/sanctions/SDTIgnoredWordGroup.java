/*
 * Binds a named group of ignored words to XML: an enum code chosen from
 * SDTIgnoredWordGroupGroupCode, a display name, and a list of words. The words are written as word
 * elements inside an ignoredWords wrapper. As in the other beans, the fluent methods either set a
 * field or append to the live list and return this for chaining.
 */
package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IgnoredWordGroup", namespace = "http://welvatec.ru/sanctions", propOrder = {
    "code",
    "name",
    "ignoredWords"
})
@SuppressWarnings({
    "all"
})
public class SDTIgnoredWordGroup {

    // Written as the enum's XML text, such as CommonLatin, not as the Java constant name.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlSchemaType(name = "string")
    protected SDTIgnoredWordGroupGroupCode code;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String name;
    // The list starts empty, so the wrapper is still written even when no words have been added.
    @XmlElementWrapper(required = true, namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "word", namespace = "http://welvatec.ru/sanctions")
    protected List<String> ignoredWords = new ArrayList<>();

    public SDTIgnoredWordGroupGroupCode getCode() {
        return code;
    }

    public void setCode(SDTIgnoredWordGroupGroupCode value) {
        this.code = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public List<String> getIgnoredWords() {
        return ignoredWords;
    }

    // Stores the caller's list by reference; a null here makes the appending with-overloads throw.
    public void setIgnoredWords(List<String> ignoredWords) {
        this.ignoredWords = ignoredWords;
    }

    public SDTIgnoredWordGroup withCode(SDTIgnoredWordGroupGroupCode value) {
        setCode(value);
        return this;
    }

    public SDTIgnoredWordGroup withName(String value) {
        setName(value);
        return this;
    }

    // Appends words in order and skips a null array; it does not remove duplicates, so adding "a"
    // twice gives two entries.
    public SDTIgnoredWordGroup withIgnoredWords(String... values) {
        if (values!= null) {
            for (String value: values) {
                getIgnoredWords().add(value);
            }
        }
        return this;
    }

    // Chosen for a Collection argument that is not typed as a List; appends.
    public SDTIgnoredWordGroup withIgnoredWords(Collection<String> values) {
        if (values!= null) {
            getIgnoredWords().addAll(values);
        }
        return this;
    }

    // Chosen for any List argument, and replaces the existing words instead of appending.
    public SDTIgnoredWordGroup withIgnoredWords(List<String> ignoredWords) {
        setIgnoredWords(ignoredWords);
        return this;
    }

}
