package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SanctionListRecordPersonDocumentType.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 *          &lt;simpleType name="SanctionListRecordPersonDocumentType">
 *              &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *                  &lt;enumeration value="birth_certificate"/>
 *                  &lt;enumeration value="drivers_license"/>
 *                  &lt;enumeration value="identification_number"/>
 *                  &lt;enumeration value="military_document"/>
 *                  &lt;enumeration value="other"/>
 *                  &lt;enumeration value="passport"/>
 *                  &lt;enumeration value="tax_number"/>
 *              &lt;/restriction>
 *          &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "SanctionListRecordPersonDocumentType", namespace = "http://welvatec.ru/sanctions")
@XmlEnum
public enum SDTSanctionListRecordPersonDocumentType {

    @XmlEnumValue("birth_certificate")
    BIRTH_CERTIFICATE("birth_certificate"),
    @XmlEnumValue("drivers_license")
    DRIVERS_LICENSE("drivers_license"),
    @XmlEnumValue("identification_number")
    IDENTIFICATION_NUMBER("identification_number"),
    @XmlEnumValue("military_document")
    MILITARY_DOCUMENT("military_document"),
    @XmlEnumValue("other")
    OTHER("other"),
    @XmlEnumValue("passport")
    PASSPORT("passport"),
    @XmlEnumValue("tax_number")
    TAX_NUMBER("tax_number");
    private final String value;

    SDTSanctionListRecordPersonDocumentType(String v) {

        value = v;
    }

    public String value() {

        return value;
    }

    /**
     * Exact, case-sensitive match on the XML text. "passport" gives PASSPORT, while "PASSPORT" or
     * null throws IllegalArgumentException.
     */
    public static SDTSanctionListRecordPersonDocumentType fromValue(String v) {

        for (SDTSanctionListRecordPersonDocumentType c : SDTSanctionListRecordPersonDocumentType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
