package ru.welvatec.sanctions.frontexch;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.sql.Timestamp;

import org.w3._2001.xmlschema.Adapter1;

/**
 * Root element configVersion. The five children are written in propOrder order, and the fields are
 * bound directly rather than through the getters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfigVersion", namespace = "http://welvatec.ru/sanctions/frontexch", propOrder = {
	"versionNumber",
	"systemListsVersionNumber",
	"systemListsUpdateDateTime",
	"config",
	"listsData"
})
@XmlRootElement(name = "configVersion", namespace = "http://welvatec.ru/sanctions/frontexch")
public class SDTFrontConfigVersion {

	@XmlElement(namespace = "http://welvatec.ru/sanctions/frontexch", required = true)
	protected String versionNumber;
	@XmlElement(namespace = "http://welvatec.ru/sanctions/frontexch", required = true)
	protected String systemListsVersionNumber;
	// Adapter1 converts between the Timestamp and its XML text. type = String.class tells JAXB
	// that the XML side is a string. The schema type is xs:dateTime.
	@XmlElement(namespace = "http://welvatec.ru/sanctions/frontexch", required = true, type = String.class)
	@XmlJavaTypeAdapter(Adapter1 .class)
	@XmlSchemaType(name = "dateTime")
	protected Timestamp systemListsUpdateDateTime;
	// config and listsData are nested objects and are held by reference.
	@XmlElement(namespace = "http://welvatec.ru/sanctions/frontexch", required = true)
	protected SDTFrontConfig config;
	@XmlElement(namespace = "http://welvatec.ru/sanctions/frontexch", required = true)
	protected SDTFrontListsData listsData;

	/**
	 * Gets the value of the versionNumber property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getVersionNumber() {
		return versionNumber;
	}

	/**
	 * Sets the value of the versionNumber property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setVersionNumber(String value) {
		this.versionNumber = value;
	}

	/**
	 * Gets the value of the systemListsVersionNumber property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getSystemListsVersionNumber() {
		return systemListsVersionNumber;
	}

	/**
	 * Sets the value of the systemListsVersionNumber property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setSystemListsVersionNumber(String value) {
		this.systemListsVersionNumber = value;
	}

	/**
	 * Gets the value of the systemListsUpdateDateTime property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Timestamp }
	 *     
	 */
	public Timestamp getSystemListsUpdateDateTime() {
		return systemListsUpdateDateTime;
	}

	/**
	 * Sets the value of the systemListsUpdateDateTime property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Timestamp }
	 *     
	 */
	public void setSystemListsUpdateDateTime(Timestamp value) {
		// The Timestamp is stored without a copy. Timestamp is mutable, so a caller that later
		// changes it also changes this object.
		this.systemListsUpdateDateTime = value;
	}

	/**
	 * Gets the value of the config property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SDTFrontConfig }
	 *     
	 */
	public SDTFrontConfig getConfig() {
		return config;
	}

	/**
	 * Sets the value of the config property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SDTFrontConfig }
	 *     
	 */
	public void setConfig(SDTFrontConfig value) {
		this.config = value;
	}

	/**
	 * Gets the value of the listsData property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SDTFrontListsData }
	 *     
	 */
	public SDTFrontListsData getListsData() {
		return listsData;
	}

	/**
	 * Sets the value of the listsData property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SDTFrontListsData }
	 *     
	 */
	public void setListsData(SDTFrontListsData value) {
		this.listsData = value;
	}

	// Each with-method calls its setter and returns this, so calls can be chained on one instance.
	public SDTFrontConfigVersion withVersionNumber(String value) {
		setVersionNumber(value);
		return this;
	}

	public SDTFrontConfigVersion withSystemListsVersionNumber(String value) {
		setSystemListsVersionNumber(value);
		return this;
	}

	public SDTFrontConfigVersion withSystemListsUpdateDateTime(Timestamp value) {
		setSystemListsUpdateDateTime(value);
		return this;
	}

	public SDTFrontConfigVersion withConfig(SDTFrontConfig value) {
		setConfig(value);
		return this;
	}

	public SDTFrontConfigVersion withListsData(SDTFrontListsData value) {
		setListsData(value);
		return this;
	}
}
