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
 * <p>Java class for RulePackage complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RulePackage">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="code" type="{http://www.w3.org/2001/XMLSchema}normalizedString"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="rules">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="rule" type="{http://welvatec.ru/sanctions}Rule" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RulePackage", namespace = "http://welvatec.ru/sanctions", propOrder = {
    "code",
    "name",
    "rules"
})
public class SDTRulePackage {

    // Normalized on reading like the other codes. Tabs and line breaks become spaces, and an
    // absent element leaves null without schema validation.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String code;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String name;
    // Written as <rules><rule>…</rule></rules>. The empty initial list yields the empty wrapper
    // the schema requires, while a null list omits it.
    @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "rule", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTRule> rules = new ArrayList<>();

    /**
     * Gets the value of the code property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

	// Returns the live list; changes through it affect this package directly.
	public List<SDTRule> getRules() {
		return rules;
	}
	
	// Keeps the caller's list instance. After setRules(null) the appending withRules forms throw
	// NullPointerException.
	public void setRules(List<SDTRule> rules) {
		this.rules = rules;
	}

    public SDTRulePackage withCode(String value) {
        setCode(value);
        return this;
    }

    public SDTRulePackage withName(String value) {
        setName(value);
        return this;
    }

    // Appends rules. A null array adds nothing, and null elements are added as given.
    public SDTRulePackage withRules(SDTRule... values) {
        if (values!= null) {
            for (SDTRule value: values) {
                getRules().add(value);
            }
        }
        return this;
    }

    // Reached only by non-List collections, which are appended. A List resolves to the replacing
    // overload below.
    public SDTRulePackage withRules(Collection<SDTRule> values) {
        if (values!= null) {
            getRules().addAll(values);
        }
        return this;
    }

    // Replaces the rules with the caller's list rather than appending. e.g.
    // withRules(a).withRules(listOfB) keeps only listOfB.
    public SDTRulePackage withRules(List<SDTRule> rules) {
        setRules(rules);
        return this;
    }

}
