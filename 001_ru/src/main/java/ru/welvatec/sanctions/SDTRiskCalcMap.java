package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.NormalizedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for RiskCalcMap complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RiskCalcMap">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="code" type="{http://www.w3.org/2001/XMLSchema}normalizedString"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="weightCountry" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="weightDateOfBirth" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="weightInn" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="weightName" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="weightOgrn" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="weightPersDoc" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="weightSwift" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RiskCalcMap", namespace = "http://welvatec.ru/sanctions", propOrder = {
    "code",
    "name",
    "weightCountry",
    "weightDateOfBirth",
    "weightInn",
    "weightName",
    "weightOgrn",
    "weightPersDoc",
    "weightSwift"
})
public class SDTRiskCalcMap {

    // Elements are read and written in the propOrder sequence; a field renamed without updating
    // propOrder makes JAXB reject the class when the context is built. NormalizedStringAdapter
    // turns tabs, carriage returns and line feeds into spaces when reading, so a code split across
    // lines in the XML arrives on one line.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String code;
    // required = true only shapes the schema. Without a validating unmarshaller an absent element
    // still leaves this null. name is a plain xs:string, so line breaks in it survive
    // unmarshalling, unlike code.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String name;
    // The weights are primitive ints. An absent element leaves 0, which cannot be told apart from
    // an explicit 0, and every weight is always written when marshalling. No range is checked in
    // this class, so negative or very large values pass through as given.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected int weightCountry;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected int weightDateOfBirth;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected int weightInn;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected int weightName;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected int weightOgrn;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected int weightPersDoc;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected int weightSwift;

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
     * Gets the value of the weightCountry property.
     * 
     */
    public int getWeightCountry() {
        return weightCountry;
    }

    /**
     * Sets the value of the weightCountry property.
     * 
     */
    public void setWeightCountry(int value) {
        this.weightCountry = value;
    }

    /**
     * Gets the value of the weightDateOfBirth property.
     * 
     */
    public int getWeightDateOfBirth() {
        return weightDateOfBirth;
    }

    /**
     * Sets the value of the weightDateOfBirth property.
     * 
     */
    public void setWeightDateOfBirth(int value) {
        this.weightDateOfBirth = value;
    }

    /**
     * Gets the value of the weightInn property.
     * 
     */
    public int getWeightInn() {
        return weightInn;
    }

    /**
     * Sets the value of the weightInn property.
     * 
     */
    public void setWeightInn(int value) {
        this.weightInn = value;
    }

    /**
     * Gets the value of the weightName property.
     * 
     */
    public int getWeightName() {
        return weightName;
    }

    /**
     * Sets the value of the weightName property.
     * 
     */
    public void setWeightName(int value) {
        this.weightName = value;
    }

    /**
     * Gets the value of the weightOgrn property.
     * 
     */
    public int getWeightOgrn() {
        return weightOgrn;
    }

    /**
     * Sets the value of the weightOgrn property.
     * 
     */
    public void setWeightOgrn(int value) {
        this.weightOgrn = value;
    }

    /**
     * Gets the value of the weightPersDoc property.
     * 
     */
    public int getWeightPersDoc() {
        return weightPersDoc;
    }

    /**
     * Sets the value of the weightPersDoc property.
     * 
     */
    public void setWeightPersDoc(int value) {
        this.weightPersDoc = value;
    }

    /**
     * Gets the value of the weightSwift property.
     * 
     */
    public int getWeightSwift() {
        return weightSwift;
    }

    /**
     * Sets the value of the weightSwift property.
     * 
     */
    public void setWeightSwift(int value) {
        this.weightSwift = value;
    }

    // The with… methods call the matching setter and return this for chaining, e.g. new
    // SDTRiskCalcMap().withCode(c).withWeightName(5).withWeightInn(3).
    public SDTRiskCalcMap withCode(String value) {
        setCode(value);
        return this;
    }

    public SDTRiskCalcMap withName(String value) {
        setName(value);
        return this;
    }

    // Chaining replaces rather than adds: withWeightCountry(2) followed by withWeightCountry(7)
    // leaves 7, not 9.
    public SDTRiskCalcMap withWeightCountry(int value) {
        setWeightCountry(value);
        return this;
    }

    public SDTRiskCalcMap withWeightDateOfBirth(int value) {
        setWeightDateOfBirth(value);
        return this;
    }

    public SDTRiskCalcMap withWeightInn(int value) {
        setWeightInn(value);
        return this;
    }

    public SDTRiskCalcMap withWeightName(int value) {
        setWeightName(value);
        return this;
    }

    public SDTRiskCalcMap withWeightOgrn(int value) {
        setWeightOgrn(value);
        return this;
    }

    public SDTRiskCalcMap withWeightPersDoc(int value) {
        setWeightPersDoc(value);
        return this;
    }

    public SDTRiskCalcMap withWeightSwift(int value) {
        setWeightSwift(value);
        return this;
    }

}
