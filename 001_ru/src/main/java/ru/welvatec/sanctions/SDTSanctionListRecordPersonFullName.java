package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, and propOrder fixes the element order as family name, given name,
 * then patronymic.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SanctionListRecordPersonFullName", namespace = "http://welvatec.ru/sanctions", propOrder = { "familyName", "givenName", "patronymic" })
public class SDTSanctionListRecordPersonFullName {

	// required = true only shapes the schema; the setters still accept null.
	@XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
	protected String familyName;
	@XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
	protected String givenName;
	@XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
	protected String patronymic;

	/**
	 * Gets the value of the familyName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getFamilyName() {
		return familyName;
	}

	/**
	 * Sets the value of the familyName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setFamilyName(String value) {
		this.familyName = value;
	}

	/**
	 * Gets the value of the givenName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getGivenName() {
		return givenName;
	}

	/**
	 * Sets the value of the givenName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setGivenName(String value) {
		this.givenName = value;
	}

	/**
	 * Gets the value of the patronymic property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getPatronymic() {
		return patronymic;
	}

	/**
	 * Sets the value of the patronymic property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setPatronymic(String value) {
		this.patronymic = value;
	}

	// The with-methods change this instance and return it for chaining; no copy is made.
	public SDTSanctionListRecordPersonFullName withFamilyName(String value) {
		setFamilyName(value);
		return this;
	}

	public SDTSanctionListRecordPersonFullName withGivenName(String value) {
		setGivenName(value);
		return this;
	}

	public SDTSanctionListRecordPersonFullName withPatronymic(String value) {
		setPatronymic(value);
		return this;
	}
}
