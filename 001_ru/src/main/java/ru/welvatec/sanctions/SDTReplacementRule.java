/*
 * Binds one text replacement rule to XML: characters to match, given as decimal code points, an
 * interval, a regex or a literal string, plus the replacement text and a priority. Each property
 * is a plain field with a get/set pair, except the code-point list, which is created on demand and
 * only appended to. The with-methods set or append and return this for chaining.
 */
package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReplacementRule", namespace = "http://welvatec.ru/sanctions", propOrder = {
    "decimalUnicodes",
    "decimalUnicodeInterval",
    "regex",
    "string",
    "replacement",
    "priority"
})
@SuppressWarnings({
    "all"
})
public class SDTReplacementRule {

    // Each code point is written as its own decimalUnicode element directly inside the rule, with
    // no wrapper.
    @XmlElement(name = "decimalUnicode", namespace = "http://welvatec.ru/sanctions", type = Integer.class)
    protected List<Integer> decimalUnicodes;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected SDTDecimalUnicodeInterval decimalUnicodeInterval;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String regex;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String string;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String replacement;
    // An Integer rather than an int, so it is null on a new object even though 50 is declared as
    // the default; unboxing it without a null check throws.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", defaultValue = "50")
    protected Integer priority;

    // Creates the list on first access and has no setter, so the list can only be changed by
    // mutating what this returns.
    public List<Integer> getDecimalUnicodes() {
        if (decimalUnicodes == null) {
            decimalUnicodes = new ArrayList<>();
        }
        return this.decimalUnicodes;
    }

    public SDTDecimalUnicodeInterval getDecimalUnicodeInterval() {
        return decimalUnicodeInterval;
    }

    public void setDecimalUnicodeInterval(SDTDecimalUnicodeInterval value) {
        this.decimalUnicodeInterval = value;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String value) {
        this.regex = value;
    }

    public String getString() {
        return string;
    }

    public void setString(String value) {
        this.string = value;
    }

    public String getReplacement() {
        return replacement;
    }

    public void setReplacement(String value) {
        this.replacement = value;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer value) {
        this.priority = value;
    }

    // Appends in order and skips a null array; a null element is added as is and would fail only
    // where it is later unboxed.
    public SDTReplacementRule withDecimalUnicodes(Integer... values) {
        if (values!= null) {
            for (Integer value: values) {
                getDecimalUnicodes().add(value);
            }
        }
        return this;
    }

    // Appends all values; since there is no List overload here, a List argument also appends.
    public SDTReplacementRule withDecimalUnicodes(Collection<Integer> values) {
        if (values!= null) {
            getDecimalUnicodes().addAll(values);
        }
        return this;
    }

    public SDTReplacementRule withDecimalUnicodeInterval(SDTDecimalUnicodeInterval value) {
        setDecimalUnicodeInterval(value);
        return this;
    }

    public SDTReplacementRule withRegex(String value) {
        setRegex(value);
        return this;
    }

    public SDTReplacementRule withString(String value) {
        setString(value);
        return this;
    }

    public SDTReplacementRule withReplacement(String value) {
        setReplacement(value);
        return this;
    }

    public SDTReplacementRule withPriority(Integer value) {
        setPriority(value);
        return this;
    }

}
