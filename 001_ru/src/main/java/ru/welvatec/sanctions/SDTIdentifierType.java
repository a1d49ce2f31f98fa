/*
 * Lists the identifier kinds as a JAXB enum whose XML text is the constant name itself; fromValue
 * uses valueOf, so unknown text throws.
 */
package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "IdentifierType", namespace = "http://welvatec.ru/sanctions")
@XmlEnum
@SuppressWarnings({
    "all"
})
public enum SDTIdentifierType {

    INN,
    OGRN,
    SWIFT,
    DUL;

    public String value() {
        return name();
    }

    public static SDTIdentifierType fromValue(String v) {
        return valueOf(v);
    }

}
