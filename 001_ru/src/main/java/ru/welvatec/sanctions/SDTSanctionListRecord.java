package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.NormalizedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>
 * Java class for SanctionListRecord complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="SanctionListRecord">
 *   &lt;complexContent>
 *     &lt;restriction base="http://www.w3.org/2001/XMLSchema#anyType">
 *       &lt;sequence>
 *         &lt;element name="code" type="{http://www.w3.org/2001/XMLSchema}normalizedString"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="active" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="type" type="SanctionListRecordType"/>
 *         &lt;element name="source" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/>
 *         &lt;element name="codeInSource" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/>
 *         &lt;element name="inclusions">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="http://www.w3.org/2001/XMLSchema#anyType">
 *                 &lt;sequence maxOccurs="unbounded">
 *                   &lt;element name="sanctionListRecordInclusion" type="SanctionListRecordInclusion"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="aliases" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="http://www.w3.org/2001/XMLSchema#anyType">
 *                 &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *                   &lt;element name="alias" type="SanctionListRecordAlias"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="transliteratedNames" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="http://www.w3.org/2001/XMLSchema#anyType">
 *                 &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *                   &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="countryCodes">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="http://www.w3.org/2001/XMLSchema#anyType">
 *                 &lt;sequence maxOccurs="unbounded">
 *                   &lt;element name="code" type="{http://www.w3.org/2001/XMLSchema}normalizedString"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="identifiers">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="http://www.w3.org/2001/XMLSchema#anyType">
 *                 &lt;sequence maxOccurs="unbounded">
 *                   &lt;element name="identifier" type="SanctionListRecordIdentifier"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="stopDescriptors">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="http://www.w3.org/2001/XMLSchema#anyType">
 *                 &lt;sequence maxOccurs="unbounded">
 *                   &lt;element name="stopDescriptor" type="StopDescriptor"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="birthPlace" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="birthDates" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="http://www.w3.org/2001/XMLSchema#anyType">
 *                 &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *                   &lt;element name="date" type="SanctionListRecordDate"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="personDocuments" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="http://www.w3.org/2001/XMLSchema#anyType">
 *                 &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *                   &lt;element name="name" type="SanctionListRecordPersonDocument"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="registrationDates" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="http://www.w3.org/2001/XMLSchema#anyType">
 *                 &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *                   &lt;element name="date" type="SanctionListRecordDate"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="inclusionsFiftyPercent" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="http://www.w3.org/2001/XMLSchema#anyType">
 *                 &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *                   &lt;element name="sanctionListRecordInclusion" type="SanctionListRecordInclusionFiftyPercent"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="addresses" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="http://www.w3.org/2001/XMLSchema#anyType">
 *                 &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *                   &lt;element name="address" type="SanctionListRecordAddress"/>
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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SanctionListRecord", namespace = "http://welvatec.ru/sanctions", propOrder = {
    "code",
    "name",
    "active",
    "description",
    "type",
    "source",
    "codeInSource",
    "inclusions",
    "aliases",
    "transliteratedNames",
    "countryCodes",
    "identifiers",
    "stopDescriptors",
    "birthPlace",
    "birthDates",
    "personDocuments",
    "registrationDates",
    "inclusionsFiftyPercent",
    "addresses"
})
@XmlRootElement(name = "sanctionListRecord", namespace = "http://welvatec.ru/sanctions")
public class SDTSanctionListRecord {

    // Access is by field, so JAXB reads and writes these fields directly and never calls the
    // getters or setters. Every bound field must also be listed in propOrder above, which fixes
    // the order of elements on output. NormalizedStringAdapter turns each tab, carriage return and
    // line feed into a space when reading, so "AB<tab>CD" arrives as "AB CD". When writing, the
    // string is left as it is.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String code;
    // No adapter here, so line breaks and tabs in the name are kept exactly as read. The required
    // flag only shapes the schema: setName(null) is accepted.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String name;
    // Boolean rather than boolean, so a missing element leaves null. Unboxing isActive() into a
    // boolean then throws NullPointerException.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected Boolean active;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String description;
    // The enum is written as its XML string, not its constant name. The required flag does not
    // stop setType(null).
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlSchemaType(name = "string")
    protected SDTSanctionListRecordType type;
    // Normalized the same way as code: tabs and line breaks become spaces on read.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String source;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String codeInSource;
    // Every list starts as an empty ArrayList, so its getter never returns null unless a setter or
    // a List-typed with-method stores null. The wrapper element takes the field name, and items
    // take the XmlElement name.
    @XmlElementWrapper(required = true, namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "sanctionListRecordInclusion", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTSanctionListRecordInclusion> inclusions = new ArrayList<SDTSanctionListRecordInclusion>();
    @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "alias", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTSanctionListRecordAlias> aliases = new ArrayList<SDTSanctionListRecordAlias>();
    // Items are named "name", like the record's own name field. Only the enclosing
    // transliteratedNames wrapper tells them apart.
    @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "name", namespace = "http://welvatec.ru/sanctions")
    protected List<String> transliteratedNames = new ArrayList<String>();
    // The adapter applies to each item in the list, so every country code is normalized separately
    // on read.
    @XmlElementWrapper(required = true, namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "code", namespace = "http://welvatec.ru/sanctions")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected List<String> countryCodes = new ArrayList<String>();
    @XmlElementWrapper(required = true, namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "identifier", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTSanctionListRecordIdentifier> identifiers = new ArrayList<SDTSanctionListRecordIdentifier>();
    @XmlElementWrapper(required = true, namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "stopDescriptor", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTStopDescriptor> stopDescriptors = new ArrayList<SDTStopDescriptor>();
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected String birthPlace;
    @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "date", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTSanctionListRecordDate> birthDates = new ArrayList<SDTSanctionListRecordDate>();
    // Items here are also named "name" but hold document objects, not strings. The wrapper decides
    // which type is built.
    @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "name", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTSanctionListRecordPersonDocument> personDocuments = new ArrayList<SDTSanctionListRecordPersonDocument>();
    // Uses the same item name "date" as birthDates. Only the wrapper element separates the two
    // lists.
    @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "date", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTSanctionListRecordDate> registrationDates = new ArrayList<SDTSanctionListRecordDate>();
    // Uses the same item name as inclusions but maps to a different type, chosen by the
    // inclusionsFiftyPercent wrapper.
    @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "sanctionListRecordInclusion", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTSanctionListRecordInclusionFiftyPercent> inclusionsFiftyPercent = new ArrayList<SDTSanctionListRecordInclusionFiftyPercent>();
    @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "address", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTSanctionListRecordAddress> addresses = new ArrayList<SDTSanctionListRecordAddress>();

    /**
     * Gets the value of the code property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the active property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isActive() {
        // Returns the wrapper type and may be null when the element was absent, so check before
        // unboxing.
        return active;
    }

    /**
     * Sets the value of the active property.
     * 
     * @param value
     *     allowed object is {@link Boolean }
     * 
     */
    public void setActive(Boolean value) {
        this.active = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link SDTSanctionListRecordType }
     * 
     */
    public SDTSanctionListRecordType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is {@link SDTSanctionListRecordType }
     * 
     */
    public void setType(SDTSanctionListRecordType value) {
        this.type = value;
    }

    /**
     * Gets the value of the source property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setSource(String value) {
        this.source = value;
    }

    /**
     * Gets the value of the codeInSource property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodeInSource() {
        return codeInSource;
    }

    /**
     * Sets the value of the codeInSource property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setCodeInSource(String value) {
        this.codeInSource = value;
    }

    /**
     * Gets the value of the birthPlace property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBirthPlace() {
        return birthPlace;
    }

    /**
     * Sets the value of the birthPlace property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setBirthPlace(String value) {
        this.birthPlace = value;
    }

    /**
     * Gets the value of the inclusions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getInclusions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SDTSanctionListRecordInclusion }
     * 
     * 
     */
    public List<SDTSanctionListRecordInclusion> getInclusions() {
        // Returns the stored list itself. Adding to it changes what is marshalled.
        return this.inclusions;
    }

    // Stores the caller's list by reference: later changes the caller makes show up here. Null is
    // accepted, after which getInclusions() returns null and the appending with-methods throw
    // NullPointerException.
    public void setInclusions(List<SDTSanctionListRecordInclusion> inclusions) {
        this.inclusions = inclusions;
    }

    /**
     * Gets the value of the aliases property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAliases().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SDTSanctionListRecordAlias }
     * 
     * 
     */
    public List<SDTSanctionListRecordAlias> getAliases() {
        return this.aliases;
    }

    // Same reference-keeping rule as setInclusions. Null here breaks the appending withAliases
    // overloads.
    public void setAliases(List<SDTSanctionListRecordAlias> aliases) {
        this.aliases = aliases;
    }

    /**
     * Gets the value of the transliteratedNames property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTransliteratedNames().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getTransliteratedNames() {
        return this.transliteratedNames;
    }

    // Keeps the caller's list by reference. Null breaks the appending overloads.
    public void setTransliteratedNames(List<String> transliteratedNames) {
        this.transliteratedNames = transliteratedNames;
    }

    /**
     * Gets the value of the countryCodes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCountryCodes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getCountryCodes() {
        return this.countryCodes;
    }

    // Keeps the caller's list by reference. Items added later bypass no adapter, since normalizing
    // happens only when reading XML.
    public void setCountryCodes(List<String> countryCodes) {
        this.countryCodes = countryCodes;
    }

    /**
     * Gets the value of the identifiers property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getIdentifiers().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SDTSanctionListRecordIdentifier }
     * 
     * 
     */
    public List<SDTSanctionListRecordIdentifier> getIdentifiers() {
        return this.identifiers;
    }

    // Keeps the caller's list by reference. Null breaks the appending overloads.
    public void setIdentifiers(List<SDTSanctionListRecordIdentifier> identifiers) {
        this.identifiers = identifiers;
    }

    /**
     * Gets the value of the stopDescriptors property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getStopDescriptors().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SDTStopDescriptor }
     * 
     * 
     */
    public List<SDTStopDescriptor> getStopDescriptors() {
        return this.stopDescriptors;
    }

    // Keeps the caller's list by reference. Null breaks the appending overloads.
    public void setStopDescriptors(List<SDTStopDescriptor> stopDescriptors) {
        this.stopDescriptors = stopDescriptors;
    }

    /**
     * Gets the value of the birthDates property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getBirthDates().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SDTSanctionListRecordDate }
     * 
     * 
     */
    public List<SDTSanctionListRecordDate> getBirthDates() {
        return this.birthDates;
    }

    // Keeps the caller's list by reference. Null breaks the appending overloads.
    public void setBirthDates(List<SDTSanctionListRecordDate> birthDates) {
        this.birthDates = birthDates;
    }

    /**
     * Gets the value of the personDocuments property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPersonDocuments().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SDTSanctionListRecordPersonDocument }
     * 
     * 
     */
    public List<SDTSanctionListRecordPersonDocument> getPersonDocuments() {
        return this.personDocuments;
    }

    // Keeps the caller's list by reference. Null breaks the appending overloads.
    public void setPersonDocuments(List<SDTSanctionListRecordPersonDocument> personDocuments) {
        this.personDocuments = personDocuments;
    }

    /**
     * Gets the value of the registrationDates property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRegistrationDates().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SDTSanctionListRecordDate }
     * 
     * 
     */
    public List<SDTSanctionListRecordDate> getRegistrationDates() {
        return this.registrationDates;
    }

    // Keeps the caller's list by reference. Null breaks the appending overloads.
    public void setRegistrationDates(List<SDTSanctionListRecordDate> registrationDates) {
        this.registrationDates = registrationDates;
    }

    /**
     * Gets the value of the inclusionsFiftyPercent property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getInclusionsFiftyPercent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SDTSanctionListRecordInclusionFiftyPercent }
     * 
     * 
     */
    public List<SDTSanctionListRecordInclusionFiftyPercent> getInclusionsFiftyPercent() {
        return this.inclusionsFiftyPercent;
    }

    // Keeps the caller's list by reference. Null breaks the appending overloads.
    public void setInclusionsFiftyPercent(List<SDTSanctionListRecordInclusionFiftyPercent> inclusionsFiftyPercent) {
        this.inclusionsFiftyPercent = inclusionsFiftyPercent;
    }

    /**
     * Gets the value of the addresses property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAddresses().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SDTSanctionListRecordAddress }
     * 
     * 
     */
    public List<SDTSanctionListRecordAddress> getAddresses() {
        return this.addresses;
    }

    // Keeps the caller's list by reference. Null breaks the appending overloads.
    public void setAddresses(List<SDTSanctionListRecordAddress> addresses) {
        this.addresses = addresses;
    }

    // Each with-method returns this same instance, not a copy, so chained calls all change one
    // object.
    public SDTSanctionListRecord withCode(String value) {
        setCode(value);
        return this;
    }

    public SDTSanctionListRecord withName(String value) {
        setName(value);
        return this;
    }

    public SDTSanctionListRecord withActive(Boolean value) {
        setActive(value);
        return this;
    }

    public SDTSanctionListRecord withDescription(String value) {
        setDescription(value);
        return this;
    }

    public SDTSanctionListRecord withType(SDTSanctionListRecordType value) {
        setType(value);
        return this;
    }

    public SDTSanctionListRecord withSource(String value) {
        setSource(value);
        return this;
    }

    public SDTSanctionListRecord withCodeInSource(String value) {
        setCodeInSource(value);
        return this;
    }

    public SDTSanctionListRecord withBirthPlace(String value) {
        setBirthPlace(value);
        return this;
    }

    // Appends to the current list. A null array is ignored, but null elements inside it are added
    // as null items.
    public SDTSanctionListRecord withInclusions(SDTSanctionListRecordInclusion... values) {
        if (values != null) {
            for (SDTSanctionListRecordInclusion value: values) {
                getInclusions().add(value);
            }
        }
        return this;
    }

    // Appends all items. A List argument never reaches this overload, because Java picks the more
    // specific List overload below, which replaces instead. To append a List, cast it to
    // Collection or use getInclusions().addAll.
    public SDTSanctionListRecord withInclusions(Collection<SDTSanctionListRecordInclusion> values) {
        if (values != null) {
            getInclusions().addAll(values);
        }
        return this;
    }

    // Replaces the whole list through setInclusions, unlike the two overloads above. Any List
    // argument, even an empty one, discards earlier inclusions.
    public SDTSanctionListRecord withInclusions(List<SDTSanctionListRecordInclusion> inclusions) {
        setInclusions(inclusions);
        return this;
    }

    // Appends. A null array is skipped, but null elements are added.
    public SDTSanctionListRecord withAliases(SDTSanctionListRecordAlias... values) {
        if (values != null) {
            for (SDTSanctionListRecordAlias value: values) {
                getAliases().add(value);
            }
        }
        return this;
    }

    // Appends, but only for non-List collections. A List argument goes to the replacing overload
    // below.
    public SDTSanctionListRecord withAliases(Collection<SDTSanctionListRecordAlias> values) {
        if (values != null) {
            getAliases().addAll(values);
        }
        return this;
    }

    // Replaces the list rather than appending. Chosen for every List argument.
    public SDTSanctionListRecord withAliases(List<SDTSanctionListRecordAlias> aliases) {
        setAliases(aliases);
        return this;
    }

    // Appends. A null array is skipped, and null strings inside it are added.
    public SDTSanctionListRecord withTransliteratedNames(String... values) {
        if (values != null) {
            for (String value: values) {
                getTransliteratedNames().add(value);
            }
        }
        return this;
    }

    // Appends for non-List collections only. A List goes to the replacing overload.
    public SDTSanctionListRecord withTransliteratedNames(Collection<String> values) {
        if (values != null) {
            getTransliteratedNames().addAll(values);
        }
        return this;
    }

    // Replaces the list and keeps the caller's reference.
    public SDTSanctionListRecord withTransliteratedNames(List<String> transliteratedNames) {
        setTransliteratedNames(transliteratedNames);
        return this;
    }

    // Appends codes as given. No normalizing happens here; that applies only when reading XML.
    public SDTSanctionListRecord withCountryCodes(String... values) {
        if (values != null) {
            for (String value: values) {
                getCountryCodes().add(value);
            }
        }
        return this;
    }

    // Appends for non-List collections only. A List goes to the replacing overload.
    public SDTSanctionListRecord withCountryCodes(Collection<String> values) {
        if (values != null) {
            getCountryCodes().addAll(values);
        }
        return this;
    }

    // Replaces the list and keeps the caller's reference.
    public SDTSanctionListRecord withCountryCodes(List<String> countryCodes) {
        setCountryCodes(countryCodes);
        return this;
    }

    // Appends. A null array is skipped, and null elements are added.
    public SDTSanctionListRecord withIdentifiers(SDTSanctionListRecordIdentifier... values) {
        if (values != null) {
            for (SDTSanctionListRecordIdentifier value: values) {
                getIdentifiers().add(value);
            }
        }
        return this;
    }

    // Appends for non-List collections only. A List goes to the replacing overload.
    public SDTSanctionListRecord withIdentifiers(Collection<SDTSanctionListRecordIdentifier> values) {
        if (values != null) {
            getIdentifiers().addAll(values);
        }
        return this;
    }

    // Replaces the list and keeps the caller's reference.
    public SDTSanctionListRecord withIdentifiers(List<SDTSanctionListRecordIdentifier> identifiers) {
        setIdentifiers(identifiers);
        return this;
    }

    // Appends. A null array is skipped, and null elements are added.
    public SDTSanctionListRecord withStopDescriptors(SDTStopDescriptor... values) {
        if (values != null) {
            for (SDTStopDescriptor value: values) {
                getStopDescriptors().add(value);
            }
        }
        return this;
    }

    // Appends for non-List collections only. A List goes to the replacing overload.
    public SDTSanctionListRecord withStopDescriptors(Collection<SDTStopDescriptor> values) {
        if (values != null) {
            getStopDescriptors().addAll(values);
        }
        return this;
    }

    // Replaces the list and keeps the caller's reference.
    public SDTSanctionListRecord withStopDescriptors(List<SDTStopDescriptor> stopDescriptors) {
        setStopDescriptors(stopDescriptors);
        return this;
    }

    // Appends. A null array is skipped, and null elements are added.
    public SDTSanctionListRecord withBirthDates(SDTSanctionListRecordDate... values) {
        if (values != null) {
            for (SDTSanctionListRecordDate value: values) {
                getBirthDates().add(value);
            }
        }
        return this;
    }

    // Appends for non-List collections only. A List goes to the replacing overload.
    public SDTSanctionListRecord withBirthDates(Collection<SDTSanctionListRecordDate> values) {
        if (values != null) {
            getBirthDates().addAll(values);
        }
        return this;
    }

    // Replaces the list and keeps the caller's reference.
    public SDTSanctionListRecord withBirthDates(List<SDTSanctionListRecordDate> birthDates) {
        setBirthDates(birthDates);
        return this;
    }

    // Appends. A null array is skipped, and null elements are added.
    public SDTSanctionListRecord withPersonDocuments(SDTSanctionListRecordPersonDocument... values) {
        if (values != null) {
            for (SDTSanctionListRecordPersonDocument value: values) {
                getPersonDocuments().add(value);
            }
        }
        return this;
    }

    // Appends for non-List collections only. A List goes to the replacing overload.
    public SDTSanctionListRecord withPersonDocuments(Collection<SDTSanctionListRecordPersonDocument> values) {
        if (values != null) {
            getPersonDocuments().addAll(values);
        }
        return this;
    }

    // Replaces the list and keeps the caller's reference.
    public SDTSanctionListRecord withPersonDocuments(List<SDTSanctionListRecordPersonDocument> personDocuments) {
        setPersonDocuments(personDocuments);
        return this;
    }

    // Appends. A null array is skipped, and null elements are added.
    public SDTSanctionListRecord withRegistrationDates(SDTSanctionListRecordDate... values) {
        if (values != null) {
            for (SDTSanctionListRecordDate value: values) {
                getRegistrationDates().add(value);
            }
        }
        return this;
    }

    // Appends for non-List collections only. A List goes to the replacing overload.
    public SDTSanctionListRecord withRegistrationDates(Collection<SDTSanctionListRecordDate> values) {
        if (values != null) {
            getRegistrationDates().addAll(values);
        }
        return this;
    }

    // Replaces the list and keeps the caller's reference.
    public SDTSanctionListRecord withRegistrationDates(List<SDTSanctionListRecordDate> registrationDates) {
        setRegistrationDates(registrationDates);
        return this;
    }

    // Appends. A null array is skipped, and null elements are added.
    public SDTSanctionListRecord withInclusionsFiftyPercent(SDTSanctionListRecordInclusionFiftyPercent... values) {
        if (values != null) {
            for (SDTSanctionListRecordInclusionFiftyPercent value: values) {
                getInclusionsFiftyPercent().add(value);
            }
        }
        return this;
    }

    // Appends for non-List collections only. A List goes to the replacing overload.
    public SDTSanctionListRecord withInclusionsFiftyPercent(Collection<SDTSanctionListRecordInclusionFiftyPercent> values) {
        if (values != null) {
            getInclusionsFiftyPercent().addAll(values);
        }
        return this;
    }

    // Replaces the list and keeps the caller's reference.
    public SDTSanctionListRecord withInclusionsFiftyPercent(List<SDTSanctionListRecordInclusionFiftyPercent> inclusionsFiftyPercent) {
        setInclusionsFiftyPercent(inclusionsFiftyPercent);
        return this;
    }

    // Appends. A null array is skipped, and null elements are added.
    public SDTSanctionListRecord withAddresses(SDTSanctionListRecordAddress... values) {
        if (values != null) {
            for (SDTSanctionListRecordAddress value: values) {
                getAddresses().add(value);
            }
        }
        return this;
    }

    // Appends for non-List collections only. A List goes to the replacing overload.
    public SDTSanctionListRecord withAddresses(Collection<SDTSanctionListRecordAddress> values) {
        if (values != null) {
            getAddresses().addAll(values);
        }
        return this;
    }

    // Replaces the list and keeps the caller's reference.
    public SDTSanctionListRecord withAddresses(List<SDTSanctionListRecordAddress> addresses) {
        setAddresses(addresses);
        return this;
    }

}
