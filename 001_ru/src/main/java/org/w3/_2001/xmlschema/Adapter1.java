package org.w3._2001.xmlschema;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

import java.sql.Timestamp;

import ru.welvatec.sanctions.xml.util.XmlDateConverter;

/**
 * Converts between XML date-time text and java.sql.Timestamp; both directions delegate to XmlDateConverter.
 */
public class Adapter1 extends XmlAdapter<String, Timestamp> {

    @Override
    public Timestamp unmarshal(String value) {
        return (XmlDateConverter.parseDateTime(value));
    }

    @Override
    public String marshal(Timestamp value) {
        return (XmlDateConverter.printDateTime(value));
    }
}
