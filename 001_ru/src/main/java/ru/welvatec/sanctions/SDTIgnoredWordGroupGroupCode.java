/*
 * Lists the ignored-word group codes, each mapped to a CamelCase XML text that differs from its
 * Java constant name; value and fromValue convert between the two.
 */
package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "IgnoredWordGroupGroupCode", namespace = "http://welvatec.ru/sanctions")
@XmlEnum
@SuppressWarnings({
    "all"
})
public enum SDTIgnoredWordGroupGroupCode {

    @XmlEnumValue("CommonLatin")
    COMMON_LATIN("CommonLatin"),
    @XmlEnumValue("OrgNameLatin")
    ORG_NAME_LATIN("OrgNameLatin"),
    @XmlEnumValue("OrgNameCyrillic")
    ORG_NAME_CYRILLIC("OrgNameCyrillic"),
    @XmlEnumValue("PersonNameLatin")
    PERSON_NAME_LATIN("PersonNameLatin"),
    @XmlEnumValue("PersonNamePrefixLatin")
    PERSON_NAME_PREFIX_LATIN("PersonNamePrefixLatin");
    private final String value;

    SDTIgnoredWordGroupGroupCode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    // Scans the constants for an exact, case-sensitive match: "OrgNameLatin" returns
    // ORG_NAME_LATIN, while "ORG_NAME_LATIN" or null throws IllegalArgumentException.
    public static SDTIgnoredWordGroupGroupCode fromValue(String v) {
        for (SDTIgnoredWordGroupGroupCode c: SDTIgnoredWordGroupGroupCode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
