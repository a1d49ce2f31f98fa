/*
 * Maps the two XML tokens "Occurs" and "DoesNotOccur" to enum constants, so JAXB reads and writes
 * a two-part condition's occurOperator element as exactly these strings.
 */
package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Операторы наличия вхождения частей условия.
 */
@XmlType(name = "TwoPartConditionOccurOperator", namespace = "http://welvatec.ru/sanctions")
@XmlEnum
public enum SDTTwoPartConditionOccurOperator {


    @XmlEnumValue("Occurs")
    OCCURS("Occurs"),

    @XmlEnumValue("DoesNotOccur")
    DOES_NOT_OCCUR("DoesNotOccur");
    /**
     * Holds the exact schema token that value() returns unchanged.
     */
    private final String value;

    SDTTwoPartConditionOccurOperator(String v) {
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
     *     {@link SDTTwoPartConditionOccurOperator }
     *     
     */
    public static SDTTwoPartConditionOccurOperator fromValue(String v) {
        // Compares the input with each constant's token in declaration order, case-sensitively;
        // null or any other string, such as "occurs", matches nothing and ends in an
        // IllegalArgumentException whose message is the input.
        for (SDTTwoPartConditionOccurOperator c: SDTTwoPartConditionOccurOperator.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
