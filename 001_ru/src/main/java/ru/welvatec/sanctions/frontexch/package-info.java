/**
 * Qualifies this package's elements with the frontexch namespace and binds prefix pb to the base
 * sanctions namespace and pbf to frontexch.
 */
@XmlSchema(namespace = "http://welvatec.ru/sanctions/frontexch", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = {@XmlNs(prefix = "pb", namespaceURI = "http://welvatec.ru/sanctions"),
        @XmlNs(prefix = "pbf", namespaceURI = "http://welvatec.ru/sanctions/frontexch")})
package ru.welvatec.sanctions.frontexch;

import jakarta.xml.bind.annotation.XmlNs;
import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
