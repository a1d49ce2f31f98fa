/*
 * Four document registration policies, each tied to the text it takes in XML; value() returns that
 * text and fromValue maps text back to its constant.
 */
package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocumentRegistrationType.
 */
@XmlType(name = "DocumentRegistrationType", namespace = "http://welvatec.ru/sanctions")
@XmlEnum
public enum SDTDocumentRegistrationType {

    @XmlEnumValue("RegisterAll")
    REGISTER_ALL("RegisterAll"),

    @XmlEnumValue("RegisterNone")
    REGISTER_NONE("RegisterNone"),

    @XmlEnumValue("RegisterDocumentsWithAnyHits")
    REGISTER_DOCUMENTS_WITH_ANY_HITS("RegisterDocumentsWithAnyHits"),

    @XmlEnumValue("RegisterDocumentsWithTrueHits")
    REGISTER_DOCUMENTS_WITH_TRUE_HITS("RegisterDocumentsWithTrueHits");
    private final String value;

    SDTDocumentRegistrationType(String v) {
        value = v;
    }

    /**
     * Checks each constant's text with equals, so matching is exact: "RegisterAll" yields
     * REGISTER_ALL, but "registerall" or a trailing space finds nothing.
     */
    public static SDTDocumentRegistrationType fromValue(String v) {
        for (SDTDocumentRegistrationType c: SDTDocumentRegistrationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for null or unmatched input, since equals never matches null; the exception
        // message is the given string.
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return value;
    }

}
