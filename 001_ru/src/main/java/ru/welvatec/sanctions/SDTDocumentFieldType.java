/*
 * Fixed set of document field kinds, each bound to the exact text JAXB reads and writes for it;
 * fromValue and value() convert between that text and the constant.
 */
package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocumentFieldType.
 */
@XmlType(name = "DocumentFieldType", namespace = "http://welvatec.ru/sanctions")
@XmlEnum
public enum SDTDocumentFieldType {

    @XmlEnumValue("Country")
    COUNTRY("Country"),

    @XmlEnumValue("Date")
    DATE("Date"),

    @XmlEnumValue("DateOfBirth")
    DATE_OF_BIRTH("DateOfBirth"),

    @XmlEnumValue("Identifier")
    IDENTIFIER("Identifier"),

    @XmlEnumValue("NameNaturalPerson")
    NAME_NATURAL_PERSON("NameNaturalPerson"),

    @XmlEnumValue("NameLegalEntity")
    NAME_LEGAL_ENTITY("NameLegalEntity"),

    @XmlEnumValue("String")
    STRING("String");
    private final String value;

    SDTDocumentFieldType(String v) {
        value = v;
    }

    /**
     * Scans every constant and compares its stored text case-sensitively, so "Date" returns DATE
     * while "date" matches nothing.
     */
    public static SDTDocumentFieldType fromValue(String v) {
        for (SDTDocumentFieldType c: SDTDocumentFieldType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown or null text ends up here, and the exception message is the rejected string.
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return value;
    }

}
