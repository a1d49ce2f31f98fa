/**
 * Sets this package's default XML namespace with qualified elements, and binds the prefixes pb and
 * pbs to the two namespaces used in marshalled output.
 */
@XmlSchema(namespace = "http://corp.example/sanctions/srchappexch", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = {@XmlNs(prefix = "pb", namespaceURI = "http://corp.example/sanctions"),
        @XmlNs(prefix = "pbs", namespaceURI = "http://corp.example/sanctions/srchappexch")})
package ru.welvatec.sanctions.srchappexch;

import jakarta.xml.bind.annotation.XmlNs;
import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
