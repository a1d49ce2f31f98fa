/*
 * Registers the config root class so package-level JAXB contexts can create it.
 */
package ru.welvatec.sanctions.srchappexch;

import jakarta.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public SDTSearchAppConfig createSDTSearchAppConfig() {
        return new SDTSearchAppConfig();
    }
}
