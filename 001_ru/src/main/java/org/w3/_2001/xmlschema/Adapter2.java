/*
 * JAXB adapter that turns XML text into java.sql.Date and back, handing both directions to
 * XmlDateConverter and keeping no state.
 */
package org.w3._2001.xmlschema;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

import java.sql.Date;

import ru.welvatec.sanctions.xml.util.XmlDateConverter;

public class Adapter2 extends XmlAdapter<String, Date> {

    @Override
    public Date unmarshal(String value) {
        return (XmlDateConverter.parseDate(value));
    }

    @Override
    public String marshal(Date value) {
        return (XmlDateConverter.printDate(value));
    }
}
