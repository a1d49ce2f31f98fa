package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for StopDescriptorClassifier.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 *          &lt;simpleType name="StopDescriptorClassifier">
 *              &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *                  &lt;enumeration value="CompanyName"/>
 *                  &lt;enumeration value="EGRPOU"/>
 *                  &lt;enumeration value="INN"/>
 *                  &lt;enumeration value="OGRN"/>
 *                  &lt;enumeration value="PersonName"/>
 *                  &lt;enumeration value="PersonalDocumentNumber"/>
 *                  &lt;enumeration value="SPARKID"/>
 *                  &lt;enumeration value="SwiftCode"/>
 *                  &lt;enumeration value="TIN"/>
 *                  &lt;enumeration value="Ticker"/>
 *                  &lt;enumeration value="Other"/>
 *              &lt;/restriction>
 *          &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "StopDescriptorClassifier", namespace = "http://welvatec.ru/sanctions")
@XmlEnum
public enum SDTStopDescriptorClassifier {

    @XmlEnumValue("CompanyName")
    COMPANY_NAME("CompanyName"),
    EGRPOU("EGRPOU"),
    INN("INN"),
    OGRN("OGRN"),
    @XmlEnumValue("PersonName")
    PERSON_NAME("PersonName"),
    @XmlEnumValue("PersonalDocumentNumber")
    PERSONAL_DOCUMENT_NUMBER("PersonalDocumentNumber"),
    SPARKID("SPARKID"),
    @XmlEnumValue("SwiftCode")
    SWIFT_CODE("SwiftCode"),
    TIN("TIN"),
    @XmlEnumValue("Ticker")
    TICKER("Ticker"),
    @XmlEnumValue("Other")
    OTHER("Other");
    private final String value;

    SDTStopDescriptorClassifier(String v) {

        value = v;
    }

    public String value() {

        return value;
    }

    /**
     * Case-sensitive lookup on the XML text. "SwiftCode" gives SWIFT_CODE, while "SWIFT_CODE" or
     * null throws IllegalArgumentException.
     */
    public static SDTStopDescriptorClassifier fromValue(String v) {

        for (SDTStopDescriptorClassifier c : SDTStopDescriptorClassifier.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
