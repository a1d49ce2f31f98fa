/**
 * Qualifies every element of this package with the sanctions namespace and binds that namespace to
 * the pb prefix.
 */
@XmlSchema(namespace = "http://welvatec.ru/sanctions", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(prefix = "pb", namespaceURI = "http://welvatec.ru/sanctions"))
package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlNs;
import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
