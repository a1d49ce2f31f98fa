package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SanctionListRecordIdentifierType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="SanctionListRecordIdentifierType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="INN"/>
 *     &lt;enumeration value="OGRN"/>
 *     &lt;enumeration value="RegistrationID"/>
 *     &lt;enumeration value="SWIFT"/>
 *     &lt;enumeration value="EGRPOU"/>
 *     &lt;enumeration value="TIN"/>
 *     &lt;enumeration value="Passport"/>
 *     &lt;enumeration value="Other"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SanctionListRecordIdentifierType", namespace = "http://welvatec.ru/sanctions")
@XmlEnum
public enum SDTSanctionListRecordIdentifierType {

    /**
     * Constants without XmlEnumValue use their own name as the XML text, so renaming INN, OGRN,
     * SWIFT, EGRPOU or TIN changes the XML. Constants whose name differs carry an explicit
     * XmlEnumValue.
     */
    INN("INN"),
    OGRN("OGRN"),
    @XmlEnumValue("RegistrationID")
    REGISTRATION_ID("RegistrationID"),
    SWIFT("SWIFT"),
    EGRPOU("EGRPOU"),
    TIN("TIN"),
    @XmlEnumValue("Passport")
    PASSPORT("Passport"),
    @XmlEnumValue("Other")
    OTHER("Other");
    /**
     * Must stay equal to the XML text of the constant. fromValue matches on this string, not on
     * name().
     */
    private final String value;

    SDTSanctionListRecordIdentifierType(String v) {
        value = v;
    }

    /**
     * Returns the XML spelling: REGISTRATION_ID.value() is "RegistrationID", while name() gives
     * "REGISTRATION_ID".
     */
    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive, so "passport" or " Passport" throws. Null matches no
     * constant and throws IllegalArgumentException with a null message.
     */
    public static SDTSanctionListRecordIdentifierType fromValue(String v) {
        for (SDTSanctionListRecordIdentifierType c: SDTSanctionListRecordIdentifierType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
