/*
 * Tests stop descriptor generation by SDGenerator for a natural person, a legal entity with an INN
 * identifier and a five-word company name. All tests share one generator. It has fixed settings, a
 * main template that transliterates Cyrillic, one ignored-word group containing ООО and АО, and
 * the banned pair BETA GAMMA. describe flattens each result into "classifier: value" strings, so
 * the assertions only check set membership.
 */
package ru.welvatec.sanctions.logic.sd.gen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import ru.welvatec.sanctions.SDTIgnoredWordGroup;
import ru.welvatec.sanctions.SDTIgnoredWordGroupGroupCode;
import ru.welvatec.sanctions.SDTReplacementTemplate;
import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifier;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTSanctionListRecordType;
import ru.welvatec.sanctions.SDTStopDescriptor;

class SDGeneratorTest {

    // Генератор собран так же, как в заглушке административного приложения (stubs, ConfigVersionLoader)
    private final SDGenerator generator = buildGenerator();

    private static SDGenerator buildGenerator() {
        // The first value, 2, is the split word count behind the two-word descriptors expected in
        // every test.
        SDGeneratorSettings settings = new SDGeneratorSettings(
                2, 100, 4,
                true, 2, 50, false, true, Collections.emptySet(),
                true, false, true, false, true, Collections.emptySet());
        SDTReplacementTemplate mainTemplate = new SDTReplacementTemplate()
                .withCode("MAIN").withName("Основной шаблон").withTransliterateCyrillic(true).withMainTemplate(true);
        SDTIgnoredWordGroup orgNameCyrillic = new SDTIgnoredWordGroup()
                .withCode(SDTIgnoredWordGroupGroupCode.ORG_NAME_CYRILLIC).withName("ОПФ").withIgnoredWords("ООО", "АО");
        // Set.of("BETA GAMMA") is the banned set exercised by the last test. The main template is
        // also the only entry in the template list passed next.
        return new SDGenerator(1, settings, Set.of("BETA GAMMA"), mainTemplate, List.of(mainTemplate),
                List.of(orgNameCyrillic), new SDGeneratorSwiftDictionary(Collections.emptySet()));
    }

    /**
     * Collecting into a Set drops duplicates and order, so tests can check only whether a string
     * is present.
     */
    private static Set<String> describe(List<SDTStopDescriptor> stopDescriptors) {
        return stopDescriptors.stream()
                .map(sd -> sd.getClassifier().value() + ": " + sd.getValue())
                .collect(Collectors.toSet());
    }

    @Test
    void naturalPersonGetsLastNameWithFirstNameAndWithPatronymic() {
        SDTSanctionListRecord record = new SDTSanctionListRecord()
                .withCode("SYS-1").withName("Иванов Иван Иванович").withType(SDTSanctionListRecordType.PERSON);
        // The record is typed PERSON, so descriptors carry the PersonName classifier.
        Set<String> stopDescriptors = describe(generator.generate(record));

        // Last name plus first name, transliterated by the main template: ИВАНОВ ИВАН gives IVANOV
        // IVAN.
        assertTrue(stopDescriptors.contains("PersonName: IVANOV IVAN"), stopDescriptors::toString);
        assertTrue(stopDescriptors.contains("PersonName: IVANOV IVANOVICH"), stopDescriptors::toString);
        // остальные - варианты транслитерации тех же пар слов, полного ФИО среди них нет
        assertTrue(stopDescriptors.stream().allMatch(sd -> sd.startsWith("PersonName: ") && sd.split(" ").length == 3),
                stopDescriptors::toString);
    }

    @Test
    void legalEntityGetsNameWithoutIgnoredWordsAndIdentifier() {
        // The LEGAL_ENTITY type gives CompanyName descriptors, and the INN identifier gives a
        // separate descriptor under its own classifier.
        SDTSanctionListRecord record = new SDTSanctionListRecord()
                .withCode("SYS-2").withName("ООО Ромашка Трейд").withType(SDTSanctionListRecordType.LEGAL_ENTITY)
                .withIdentifiers(new SDTSanctionListRecordIdentifier()
                        .withType(SDTSanctionListRecordIdentifierType.INN).withValue("7701234567"));
        Set<String> stopDescriptors = describe(generator.generate(record));

        // After ООО is dropped as an ignored word, Ромашка Трейд is transliterated to ROMASHKA
        // TREID.
        assertTrue(stopDescriptors.contains("CompanyName: ROMASHKA TREID"), stopDescriptors::toString);
        // The identifier value is expected unchanged as the descriptor value.
        assertTrue(stopDescriptors.contains("INN: 7701234567"), stopDescriptors::toString);
        // игнорируемое слово ООО в стоп-дескрипторы не попадает
        assertFalse(stopDescriptors.stream().anyMatch(sd -> sd.contains("OOO")), stopDescriptors::toString);
    }

    @Test
    void longNameGetsSequentialPairsWithoutBannedOne() {
        // Latin words pass through the transliterating template and come out in upper case.
        SDTSanctionListRecord record = new SDTSanctionListRecord()
                .withCode("SYS-3").withName("Alpha Beta Gamma Delta Epsilon").withType(SDTSanctionListRecordType.LEGAL_ENTITY);
        Set<String> stopDescriptors = describe(generator.generate(record));

        // The test expects adjacent word pairs such as ALPHA BETA and GAMMA DELTA.
        assertTrue(stopDescriptors.contains("CompanyName: ALPHA BETA"), stopDescriptors::toString);
        assertTrue(stopDescriptors.contains("CompanyName: GAMMA DELTA"), stopDescriptors::toString);
        // BETA GAMMA is the pair in the generator's banned set, so it must not appear.
        assertFalse(stopDescriptors.contains("CompanyName: BETA GAMMA"), stopDescriptors::toString);
    }
}
