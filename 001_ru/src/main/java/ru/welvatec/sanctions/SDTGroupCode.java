/*
 * Defines four group codes, each constant carrying the exact text used for it in XML; value() and
 * fromValue() convert between the two.
 */
package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "GroupCode")
@XmlEnum
public enum SDTGroupCode {

    @XmlEnumValue("OrgNameLatin")
    ORG_NAME_LATIN("OrgNameLatin"),
    @XmlEnumValue("OrgNameCyrillic")
    ORG_NAME_CYRILLIC("OrgNameCyrillic"),
    @XmlEnumValue("PersonNameLatin")
    PERSON_NAME_LATIN("PersonNameLatin"),
    @XmlEnumValue("PersonNamePrefixLatin")
    PERSON_NAME_PREFIX_LATIN("PersonNamePrefixLatin");
    private final String value;

    SDTGroupCode(String v) {
        value = v;
    }

    
    public String value() {
        return value;
    }

    
    /**
     * Searches the constants in order and compares case-sensitively: "OrgNameLatin" gives
     * ORG_NAME_LATIN, while "orgnamelatin" or null throws IllegalArgumentException with the input
     * as its message.
     */
    public static SDTGroupCode fromValue(String v) {
        for (SDTGroupCode c: SDTGroupCode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
