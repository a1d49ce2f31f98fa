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
 * Информация о содержимом пакета
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackageInfo", namespace = "http://welvatec.ru/sanctions/frontexch", 
    propOrder = {"createdDateTime", "user", "host", "hash"})
@XmlRootElement(name = "packageInfo", namespace = "http://welvatec.ru/sanctions/frontexch")
public class SDTFrontPackageInfo {

  // Timestamp has no built-in XML mapping. Adapter1 converts it to and from String, and type =
  // String.class declares that XML-side type for the dateTime element. Element order is
  // createdDateTime, user, host, hash.
  @XmlElement(namespace = "http://welvatec.ru/sanctions/frontexch", required = true, type = String.class)
  @XmlJavaTypeAdapter(Adapter1 .class)
  @XmlSchemaType(name = "dateTime")
  protected Timestamp createdDateTime;
  // user, host and hash are required in the schema, but this class neither fills nor checks them.
  // Nothing here computes the hash or compares it with the package content.
  @XmlElement(namespace = "http://welvatec.ru/sanctions/frontexch", required = true)
  protected String user;
  @XmlElement(namespace = "http://welvatec.ru/sanctions/frontexch", required = true)
  protected String host;
  @XmlElement(namespace = "http://welvatec.ru/sanctions/frontexch", required = true)
  protected String hash;

  // All fields stay null until set or unmarshalled.
  public SDTFrontPackageInfo() {
    super();
  }

  /**
   * 
   * @return
   *     possible object is
   *     {@link Timestamp }
   *     
   */
  public Timestamp getCreatedDateTime() {
    return createdDateTime;
  }

  /**
   * 
   * @param value
   *     allowed object is
   *     {@link Timestamp }
   *     
   */
  public void setCreatedDateTime(Timestamp value) {
    // Keeps the Timestamp reference. Timestamp is mutable, so later changes by the caller show up
    // here.
    this.createdDateTime = value;
  }

  /**
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getUser() {
    return user;
  }

  /**
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setUser(String value) {
    this.user = value;
  }

  /**
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getHost() {
    return host;
  }

  /**
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setHost(String value) {
    this.host = value;
  }

  /**
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getHash() {
    return hash;
  }

  /**
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setHash(String value) {
    this.hash = value;
  }

  /**
   * 
   * @param value
   * @return
   *     this instance
   */
  public SDTFrontPackageInfo withCreatedDateTime(Timestamp value) {
    // Same as setCreatedDateTime: the reference is stored, not copied.
    setCreatedDateTime(value);
    return this;
  }

  /**
   * 
   * @param value
   * @return
   *     this instance
   */
  public SDTFrontPackageInfo withUser(String value) {
    setUser(value);
    return this;
  }

  /**
   * 
   * @param value
   * @return
   *     this instance
   */
  public SDTFrontPackageInfo withHost(String value) {
    setHost(value);
    return this;
  }

  /**
   * 
   * @param value
   * @return
   *     this instance
   */
  public SDTFrontPackageInfo withHash(String value) {
    setHash(value);
    return this;
  }

}
