package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.NormalizedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>Java class for RuleCondition complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RuleCondition">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="applyType" type="{http://welvatec.ru/sanctions}RuleConditionFieldApplyType"/>
 *         &lt;element name="fieldCodes">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="code" type="{http://www.w3.org/2001/XMLSchema}normalizedString" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="twoPartCondition" type="{http://welvatec.ru/sanctions}TwoPartCondition" minOccurs="0"/>
 *         &lt;element name="stringCondition" type="{http://welvatec.ru/sanctions}StringCondition" minOccurs="0"/>
 *         &lt;element name="regularExpression" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleCondition", namespace = "http://welvatec.ru/sanctions", propOrder = {
    "applyType",
    "fieldCodes",
    "twoPartCondition",
    "stringCondition",
    "regularExpression"
})
public class SDTRuleCondition {

    // Required in the schema and written as the XML spellings All, WhereWasHit or Specified, not
    // the Java constant names. Without schema validation an absent element leaves null.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlSchemaType(name = "string")
    protected SDTRuleConditionFieldApplyType applyType;
    // Written as <fieldCodes><code>…</code></fieldCodes>. The empty initial list produces the
    // empty wrapper the schema expects, while a null list omits it. Entries are normalized on
    // reading.
    @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "code", namespace = "http://welvatec.ru/sanctions")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected List<String> fieldCodes = new ArrayList<>();
    // twoPartCondition, stringCondition and regularExpression are all optional and stay null when
    // absent. Nothing in this class requires exactly one of them, so any combination, including
    // none, can arrive.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected SDTTwoPartCondition twoPartCondition;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected SDTStringCondition stringCondition;
    // Kept as text. It is neither compiled nor checked in this class, and line breaks in it are
    // preserved because no normalizing adapter is applied.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String regularExpression;

    /**
     * Gets the value of the applyType property.
     * 
     * @return
     *     possible object is
     *     {@link SDTRuleConditionFieldApplyType }
     *     
     */
    public SDTRuleConditionFieldApplyType getApplyType() {
        return applyType;
    }

    /**
     * Sets the value of the applyType property.
     * 
     * @param value
     *     allowed object is
     *     {@link SDTRuleConditionFieldApplyType }
     *     
     */
    public void setApplyType(SDTRuleConditionFieldApplyType value) {
        this.applyType = value;
    }

    /**
     * Gets the value of the twoPartCondition property.
     * 
     * @return
     *     possible object is
     *     {@link SDTTwoPartCondition }
     *     
     */
    public SDTTwoPartCondition getTwoPartCondition() {
        return twoPartCondition;
    }

    /**
     * Sets the value of the twoPartCondition property.
     * 
     * @param value
     *     allowed object is
     *     {@link SDTTwoPartCondition }
     *     
     */
    public void setTwoPartCondition(SDTTwoPartCondition value) {
        this.twoPartCondition = value;
    }

    /**
     * Gets the value of the stringCondition property.
     * 
     * @return
     *     possible object is
     *     {@link SDTStringCondition }
     *     
     */
    public SDTStringCondition getStringCondition() {
        return stringCondition;
    }

    /**
     * Sets the value of the stringCondition property.
     * 
     * @param value
     *     allowed object is
     *     {@link SDTStringCondition }
     *     
     */
    public void setStringCondition(SDTStringCondition value) {
        this.stringCondition = value;
    }

    /**
     * Gets the value of the regularExpression property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegularExpression() {
        return regularExpression;
    }

    /**
     * Sets the value of the regularExpression property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegularExpression(String value) {
        this.regularExpression = value;
    }

	// Returns the live list; callers adding to it change this condition.
	public List<String> getFieldCodes() {
		return fieldCodes;
	}
	
	// Stores the given list instance without copying. Passing null breaks the appending
	// withFieldCodes forms with NullPointerException.
	public void setFieldCodes(List<String> fieldCodes) {
		this.fieldCodes = fieldCodes;
	}

    public SDTRuleCondition withApplyType(SDTRuleConditionFieldApplyType value) {
        setApplyType(value);
        return this;
    }

    public SDTRuleCondition withTwoPartCondition(SDTTwoPartCondition value) {
        setTwoPartCondition(value);
        return this;
    }

    public SDTRuleCondition withStringCondition(SDTStringCondition value) {
        setStringCondition(value);
        return this;
    }

    public SDTRuleCondition withRegularExpression(String value) {
        setRegularExpression(value);
        return this;
    }

    // Appends; a null array is ignored, while null elements are added.
    public SDTRuleCondition withFieldCodes(String... values) {
        if (values!= null) {
            for (String value: values) {
                getFieldCodes().add(value);
            }
        }
        return this;
    }

    // Appends any non-List collection. A List argument resolves to the overload below and replaces
    // the list instead.
    public SDTRuleCondition withFieldCodes(Collection<String> values) {
        if (values!= null) {
            getFieldCodes().addAll(values);
        }
        return this;
    }

    // Replaces the list with the caller's instance; subsequent appends through the other overloads
    // then modify that caller's list.
    public SDTRuleCondition withFieldCodes(List<String> fieldCodes) {
        setFieldCodes(fieldCodes);
        return this;
    }

}
