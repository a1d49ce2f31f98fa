package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RuleConditionFieldApplyType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="RuleConditionFieldApplyType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="All"/>
 *     &lt;enumeration value="WhereWasHit"/>
 *     &lt;enumeration value="Specified"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "RuleConditionFieldApplyType", namespace = "http://welvatec.ru/sanctions")
@XmlEnum
public enum SDTRuleConditionFieldApplyType {

    @XmlEnumValue("All")
    ALL("All"),
    @XmlEnumValue("WhereWasHit")
    WHERE_WAS_HIT("WhereWasHit"),
    @XmlEnumValue("Specified")
    SPECIFIED("Specified");
    private final String value;

    SDTRuleConditionFieldApplyType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the XML spelling exactly and case-sensitively. "WhereWasHit" gives WHERE_WAS_HIT,
     * while "WHERE_WAS_HIT" or "wherewashit" throws IllegalArgumentException. A null argument
     * matches nothing and also ends in IllegalArgumentException.
     */
    public static SDTRuleConditionFieldApplyType fromValue(String v) {
        for (SDTRuleConditionFieldApplyType c: SDTRuleConditionFieldApplyType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
