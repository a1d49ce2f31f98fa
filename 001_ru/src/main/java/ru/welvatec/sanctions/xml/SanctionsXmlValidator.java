package ru.welvatec.sanctions.xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.SAXException;

/**
 * Утилиты для валидации xml-файла по xsd. 
 *
 */
public class SanctionsXmlValidator {

	/**
	 * Валидирует xml-файл по xsd-схемам.
	 * 
	 * @param xml содержимое xml-файла 
	 * @throws IOException в случае ошибки чтения файла
	 * @throws SAXException в случае ошибок валидации
	 */
	public static void validateBySanctionXsd(byte[] xml) throws IOException, SAXException {
		// Both schema streams are closed when the method exits, also when validation fails.
		try (
			InputStream xsdBase = SanctionsXmlValidator.class.getClassLoader().getResourceAsStream("xsd/slbase.xsd");
			InputStream xsdSettings = SanctionsXmlValidator.class.getClassLoader().getResourceAsStream("xsd/slsettings.xsd");) {
			SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			// Both schemas are compiled into one Schema, so the document is checked against their
			// combined declarations.
			Schema schema = factory.newSchema(
					new Source[] { new StreamSource(xsdBase), new StreamSource(xsdSettings) });
			Validator validator = schema.newValidator();
			// запрет загрузки внешних DTD и схем, на которые ссылается проверяемый документ
			validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			validator.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
			// Any validation error surfaces as SAXException; returning normally means the document
			// is valid.
			validator.validate(new StreamSource(new ByteArrayInputStream(xml)));
		}
	}
}
