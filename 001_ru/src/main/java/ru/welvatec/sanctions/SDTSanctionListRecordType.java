package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SanctionListRecordType.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 *          &lt;simpleType name="SanctionListRecordType">
 *              &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *                  &lt;enumeration value="Address"/>
 *                  &lt;enumeration value="LegalEntity"/>
 *                  &lt;enumeration value="Person"/>
 *                  &lt;enumeration value="Other"/>
 *              &lt;/restriction>
 *          &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "SanctionListRecordType", namespace = "http://welvatec.ru/sanctions")
@XmlEnum
public enum SDTSanctionListRecordType {

    /**
     * The XML text differs from the constant name in case and form; for example, LEGAL_ENTITY is
     * written as "LegalEntity".
     */
    @XmlEnumValue("Address")
    ADDRESS("Address"),
    @XmlEnumValue("LegalEntity")
    LEGAL_ENTITY("LegalEntity"),
    @XmlEnumValue("Person")
    PERSON("Person"),
    @XmlEnumValue("Other")
    OTHER("Other");
    private final String value;

    SDTSanctionListRecordType(String v) {

        value = v;
    }

    public String value() {

        return value;
    }

    /**
     * Case-sensitive lookup: "person" or null throws IllegalArgumentException rather than
     * returning PERSON.
     */
    public static SDTSanctionListRecordType fromValue(String v) {

        for (SDTSanctionListRecordType c : SDTSanctionListRecordType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
