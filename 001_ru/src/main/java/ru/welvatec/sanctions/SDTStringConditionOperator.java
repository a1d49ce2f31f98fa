/*
 * Maps the string-condition operator names of the sanctions XML namespace to enum constants in
 * both directions. JAXB binds each constant through its XmlEnumValue, and value() and fromValue()
 * give the same text to code that works with plain strings.
 */
package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Операторы строкового условия.
 */
@XmlType(name = "StringConditionOperator", namespace = "http://welvatec.ru/sanctions")
@XmlEnum
public enum SDTStringConditionOperator {

    @XmlEnumValue("Equals")
    EQUALS("Equals"),

    @XmlEnumValue("Contains")
    CONTAINS("Contains"),

    @XmlEnumValue("Occurs")
    OCCURS("Occurs"),

    @XmlEnumValue("StartsWith")
    STARTS_WITH("StartsWith"),

    @XmlEnumValue("EndsWith")
    ENDS_WITH("EndsWith"),

    @XmlEnumValue("NotEquals")
    NOT_EQUALS("NotEquals"),

    @XmlEnumValue("NotContains")
    NOT_CONTAINS("NotContains"),

    @XmlEnumValue("NotOccurs")
    NOT_OCCURS("NotOccurs"),

    @XmlEnumValue("NotStartsWith")
    NOT_STARTS_WITH("NotStartsWith"),

    @XmlEnumValue("NotEndsWith")
    NOT_ENDS_WITH("NotEndsWith");
    /**
     * Holds the XML spelling of the constant, which is identical to its XmlEnumValue text.
     */
    private final String value;

    SDTStringConditionOperator(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SDTStringConditionOperator fromValue(String v) {
        for (SDTStringConditionOperator c: SDTStringConditionOperator.values()) {
            // The match is exact and case-sensitive, so "equals" finds nothing; a null argument
            // matches no constant.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any unknown text, including null, with the rejected text as the message.
        throw new IllegalArgumentException(v);
    }

}
