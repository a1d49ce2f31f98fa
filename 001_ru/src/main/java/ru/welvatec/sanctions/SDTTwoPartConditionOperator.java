/*
 * Lists the placement operators of a two-part condition as the XML tokens "Occurs", "After" and
 * "Before", which JAXB binds through the @XmlEnumValue strings.
 */
package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Операторы взаимного расположения частей условия.
 */
@XmlType(name = "TwoPartConditionOperator", namespace = "http://welvatec.ru/sanctions")
@XmlEnum
public enum SDTTwoPartConditionOperator {


    @XmlEnumValue("Occurs")
    OCCURS("Occurs"),

    @XmlEnumValue("After")
    AFTER("After"),

    @XmlEnumValue("Before")
    BEFORE("Before");
    private final String value;

    SDTTwoPartConditionOperator(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * 
     * @param v
     * @return
     *     possible object is
     *     {@link SDTTwoPartConditionOperator }
     *     
     */
    public static SDTTwoPartConditionOperator fromValue(String v) {
        // Scans the three constants for an exact, case-sensitive token match; null or any other
        // string, for example "after", falls through to an IllegalArgumentException carrying that
        // string.
        for (SDTTwoPartConditionOperator c: SDTTwoPartConditionOperator.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
