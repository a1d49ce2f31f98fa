/*
 * Checks sanction XSD validation on two small UTF-8 documents, a list catalogue and a single list
 * record. Both pass as written. Each is then stripped of one required element by a plain string
 * replace and must fail with a SAXException.
 */
package ru.welvatec.sanctions.xml;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.xml.sax.SAXException;

class SanctionsXmlValidatorTest {

    private static final String LISTS = """
            <pb:lists xmlns:pb="http://welvatec.ru/sanctions">
              <pb:list><pb:code>L1</pb:code><pb:name>Список</pb:name><pb:active>true</pb:active>
                <pb:system>false</pb:system><pb:foreign>false</pb:foreign><pb:byFiftyPercentRule>false</pb:byFiftyPercentRule></pb:list>
            </pb:lists>""";

    private static final String RECORD = """
            <pb:sanctionListRecord xmlns:pb="http://welvatec.ru/sanctions">
              <pb:code>R1</pb:code><pb:name>Иванов Иван</pb:name><pb:type>Person</pb:type>
              <pb:inclusions/><pb:countryCodes/><pb:identifiers/><pb:stopDescriptors/>
            </pb:sanctionListRecord>""";

    /**
     * Encodes the text block as UTF-8 bytes, so the Cyrillic element values reach the validator in
     * a known encoding.
     */
    private static void validate(String xml) throws Exception {
        SanctionsXmlValidator.validateBySanctionXsd(xml.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void validListsAndRecordPassAndMissingRequiredElementIsRejected() {
        assertDoesNotThrow(() -> validate(LISTS));
        assertDoesNotThrow(() -> validate(RECORD));
        // Removing the empty inclusions element shows that the schema requires the collection
        // wrapper even when it has no children.
        assertThrows(SAXException.class, () -> validate(RECORD.replace("<pb:inclusions/>", "")));
        assertThrows(SAXException.class, () -> validate(LISTS.replace("<pb:name>Список</pb:name>", "")));
    }
}
