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
 * <p>Java class for Rule complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Rule">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="code" type="{http://www.w3.org/2001/XMLSchema}normalizedString"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="active" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="conditions">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="condition" type="{http://welvatec.ru/sanctions}RuleCondition" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="stopDescriptors">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="stopDescriptor" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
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
 *         &lt;element name="riskRating" type="{http://www.w3.org/2001/XMLSchema}int" default="100"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rule", namespace = "http://welvatec.ru/sanctions", propOrder = {
    "code",
    "name",
    "active",
    "conditions",
    "stopDescriptors",
    "fieldCodes",
    "riskRating"
})
public class SDTRule {

    // Same normalization as in SDTRiskCalcMap. Tabs and line breaks in the code become spaces when
    // reading, and an absent element leaves null unless a schema is validated.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String code;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String name;
    // Primitive boolean with no schema default, so an absent element reads as false and the value
    // is always written.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected boolean active;
    // Each list is written inside a wrapper element named after the field, e.g.
    // <conditions><condition>…</condition></conditions>. Starting with an empty list makes a new
    // rule write an empty wrapper, which the schema requires. A null list leaves the wrapper out.
    @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "condition", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTRuleCondition> conditions = new ArrayList<>();
    @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "stopDescriptor", namespace = "http://welvatec.ru/sanctions")
    protected List<String> stopDescriptors = new ArrayList<>();
    // Entries inside fieldCodes use the local name code, the same as the rule's own code element;
    // only the wrapper keeps them apart. Each entry is normalized on reading.
    @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "code", namespace = "http://welvatec.ru/sanctions")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected List<String> fieldCodes = new ArrayList<>();
    // defaultValue = "100" mirrors the schema default, but a rule built with new starts at 0. An
    // unmarshalled rule without a riskRating element also keeps 0, so set it explicitly when 100
    // is meant.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", defaultValue = "100")
    protected int riskRating;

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

    /**
     * Gets the value of the active property.
     * 
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Sets the value of the active property.
     * 
     */
    public void setActive(boolean value) {
        this.active = value;
    }

    /**
     * Gets the value of the riskRating property.
     * 
     */
    public int getRiskRating() {
        return riskRating;
    }

    /**
     * Sets the value of the riskRating property.
     * 
     */
    public void setRiskRating(int value) {
        this.riskRating = value;
    }

	// Returns the live list, not a copy; adding to it changes this rule.
	public List<SDTRuleCondition> getConditions() {
		return conditions;
	}
	
	// Keeps the given list instance itself, so later changes by the caller show here. After
	// setConditions(null) the appending withConditions forms throw NullPointerException.
	public void setConditions(List<SDTRuleCondition> conditions) {
		this.conditions = conditions;
	}

	public List<String> getStopDescriptors() {
		return stopDescriptors;
	}
	
	public void setStopDescriptors(List<String> stopDescriptors) {
		this.stopDescriptors = stopDescriptors;
	}

	public List<String> getFieldCodes() {
		return fieldCodes;
	}
	
	public void setFieldCodes(List<String> fieldCodes) {
		this.fieldCodes = fieldCodes;
	}

    public SDTRule withCode(String value) {
        setCode(value);
        return this;
    }

    public SDTRule withName(String value) {
        setName(value);
        return this;
    }

    public SDTRule withActive(boolean value) {
        setActive(value);
        return this;
    }

    public SDTRule withRiskRating(int value) {
        setRiskRating(value);
        return this;
    }

    // Appends to the current list. A null array adds nothing, but null elements inside the array
    // are added as nulls.
    public SDTRule withConditions(SDTRuleCondition... values) {
        if (values!= null) {
            for (SDTRuleCondition value: values) {
                getConditions().add(value);
            }
        }
        return this;
    }

    // Only non-List collections, such as a Set, reach this overload and append. A List argument
    // binds to the more specific List overload and replaces the list instead.
    public SDTRule withConditions(Collection<SDTRuleCondition> values) {
        if (values!= null) {
            getConditions().addAll(values);
        }
        return this;
    }

    // Replaces the list and shares the caller's instance rather than appending. A bare null
    // literal matches both this and the array form and does not compile without a cast.
    public SDTRule withConditions(List<SDTRuleCondition> conditions) {
        setConditions(conditions);
        return this;
    }

    // Appends stop descriptors; a null array adds nothing. As with conditions, a List goes to the
    // replacing overload and any other collection appends.
    public SDTRule withStopDescriptors(String... values) {
        if (values!= null) {
            for (String value: values) {
                getStopDescriptors().add(value);
            }
        }
        return this;
    }

    public SDTRule withStopDescriptors(Collection<String> values) {
        if (values!= null) {
            getStopDescriptors().addAll(values);
        }
        return this;
    }

    public SDTRule withStopDescriptors(List<String> stopDescriptors) {
        setStopDescriptors(stopDescriptors);
        return this;
    }

    // Same append and replace split as for conditions. withFieldCodes(list) swaps in the caller's
    // list, while withFieldCodes("A", "B") adds two entries to the current one.
    public SDTRule withFieldCodes(String... values) {
        if (values!= null) {
            for (String value: values) {
                getFieldCodes().add(value);
            }
        }
        return this;
    }

    public SDTRule withFieldCodes(Collection<String> values) {
        if (values!= null) {
            getFieldCodes().addAll(values);
        }
        return this;
    }

    public SDTRule withFieldCodes(List<String> fieldCodes) {
        setFieldCodes(fieldCodes);
        return this;
    }

}
