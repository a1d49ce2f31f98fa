/*
 * Round-trip tests of SanctionsConfigDAO against a freshly cleaned database. A full import is read
 * back through the version, config, metadata, list, record, stop-descriptor and consumer-system
 * readers. An import that drops a document field must be refused, and a re-import of unchanged
 * records must keep the same record ids. A partial import must leave the earlier version's data
 * readable while the new version shows renames, changes, deletions and carried-over records.
 */
package ru.welvatec.sanctions.dao.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.welvatec.sanctions.dao.DaoTestSupport.config;
import static ru.welvatec.sanctions.dao.DaoTestSupport.list;
import static ru.welvatec.sanctions.dao.DaoTestSupport.record;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.SDTSanctionListRecordDate;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.SDTStopDescriptorClassifierSettings;
import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.dao.DaoTestSupport;
import ru.welvatec.sanctions.srchappexch.SDTSearchAppConfig;

class SanctionsConfigDAOTest {

    private SanctionsConfigDAO dao;

    /**
     * Each test starts from empty tables with a new DAO.
     */
    @BeforeEach
    void setUp() throws Exception {
        dao = new SanctionsConfigDAO(DaoTestSupport.cleanDatabase());
    }

    @Test
    void importFullIsReadBack() {
        // records.iterator() returns a fresh iterator on every call, so the same list can be
        // handed to importFull several times below.
        List<SDTSanctionListRecord> records = List.of(record("A", "Ivanov Ivan"), record("B", "Petrov Petr"));
        dao.importFull(config("Источник", true), List.of(list("Список")), records.iterator(), "9",
                List.of(new SanctionsSourceDataVersion("MOEX", "m1", Timestamp.valueOf("2024-01-01 00:00:00"))));

        // After the import the new version is the active one and carries the source-data version
        // passed to it.
        SanctionsEnvironmentVersion version = dao.obtainCurrentActiveEnvVersion();
        assertEquals("9", version.getVersionNumber());
        assertEquals("m1", version.getSourceDataVersions().get(0).getVersionNumber());
        SDTSearchAppConfig config = dao.readConfig(version);
        // Document fields keep their configured order in the config, while readDocumentMetadata
        // exposes the field codes as a set.
        assertEquals(List.of("NAME", "DOB"), config.getDocumentTypes().get(0).getDocumentFields().stream().map(f -> f.getCode()).toList());
        assertEquals("CASE", config.getCaseTypes().get(0).getCode());
        assertEquals(Set.of("NAME", "DOB"), dao.readDocumentMetadata().get(0).obtainFieldCodes());
        assertEquals("Список", dao.readAllSanctionLists(version).get(0).getName());

        // Records are looked up by code, and their child collections come back with them.
        SDTSanctionListRecord a = dao.readSanctionListRecordsByCode(version, List.of("A", "B")).get("A");
        assertEquals("SRC", a.getSource());
        assertEquals("IVANOV IVAN", a.getStopDescriptors().get(0).getValue());
        assertEquals("L1", a.getInclusions().get(0).getSanctionListCode());
        assertEquals(SDTSanctionListRecordIdentifierType.INN, a.getIdentifiers().get(0).getType());
        assertEquals(List.of("RU"), a.getCountryCodes());
        // Only a year was imported, so month and day must read back as null, not zero.
        SDTSanctionListRecordDate birthDate = a.getBirthDates().get(0);
        assertEquals(1970, birthDate.getYear());
        assertNull(birthDate.getMonth());
        assertNull(birthDate.getDay());

        // Settings are keyed by classifier, so obtainStopDescriptors can apply exactMatchOnly to
        // the descriptors of each classifier.
        Map<SDTStopDescriptorClassifier, SDTStopDescriptorClassifierSettings> classifierSettings = config.getStopDescriptorClassifierSettings()
                .stream().collect(Collectors.toMap(SDTStopDescriptorClassifierSettings::getClassifier, s -> s));
        List<SanctionsStopDescriptor> stopDescriptors = dao.obtainStopDescriptors(version, classifierSettings);
        assertEquals(Set.of("IVANOV IVAN", "PETROV PETR"), stopDescriptors.stream().map(SanctionsStopDescriptor::getText).collect(Collectors.toSet()));
        // Every record descriptor uses PERSON_NAME, whose settings say exact match only, so the
        // first element has the flag whatever the order.
        assertTrue(stopDescriptors.get(0).isExactMatchOnly());
        assertEquals("SYS", dao.obtainConsumerSystems(version).get(0).getCode());

        // версия 10 сперва не публикуется (из типа документа пропало поле), затем публикуется повторно с теми же данными
        assertThrows(SanctionsException.class, () -> dao.importFull(config("Источник", false), List.of(list("Список")), records.iterator(), "10", List.of()));
        dao.importFull(config("Источник", true), List.of(list("Список")), records.iterator(), "10", List.of());
        SanctionsEnvironmentVersion second = dao.obtainCurrentActiveEnvVersion();
        assertEquals("10", second.getVersionNumber());
        assertNotNull(dao.readConfig(second));
        // неизменные записи переходят в новую версию теми же строками
        assertEquals(recordIds(stopDescriptors), recordIds(dao.obtainStopDescriptors(second, classifierSettings)));
    }

    @Test
    void importPartialIsReadInBothVersions() {
        // Version 1 holds four records, with D listing countries RU and US.
        dao.importFull(config("Источник", true), List.of(list("Список")),
                List.of(record("A", "Ivanov Ivan"), record("B", "Petrov Petr"), record("C", "Sidorov Sidor"),
                        record("D", "Durov Denis").withCountryCodes("US")).iterator(), "1", List.of());
        SanctionsEnvironmentVersion first = dao.obtainCurrentActiveEnvVersion();
        // в версии 2 переименованы источник и список, изменена запись A, удалена B, а C перенесена без изменений;
        // у D страны [RU, US] сменились на [RU, RU]
        dao.importPartial(config("Источник 2", true), List.of(list("Список 2")),
                List.of(record("A", "Ivanov Ivan Ivanovich"), record("D", "Durov Denis").withCountryCodes("RU")),
                Set.of("B"), "2", List.of());
        SanctionsEnvironmentVersion second = dao.obtainCurrentActiveEnvVersion();

        // Version 1 still reads its own values after version 2 is published, so data is kept per
        // version rather than overwritten.
        assertEquals("Список", dao.readSanctionList(first, "L1").getName());
        assertEquals("Список 2", dao.readSanctionList(second, "L1").getName());
        Map<String, SDTSanctionListRecord> inFirst = dao.readSanctionListRecordsByCode(first, List.of("A", "B", "C"));
        assertEquals(Set.of("A", "B", "C"), inFirst.keySet());
        assertEquals("Ivanov Ivan", inFirst.get("A").getName());
        Map<String, SDTSanctionListRecord> inSecond = dao.readSanctionListRecordsByCode(second, List.of("A", "B", "C"));
        // B is absent from version 2 because it was deleted; codes without a record are left out
        // of the map rather than mapped to null.
        assertEquals(Set.of("A", "C"), inSecond.keySet());
        assertEquals("Ivanov Ivan Ivanovich", inSecond.get("A").getName());
        assertEquals("L1", inSecond.get("C").getInclusions().get(0).getSanctionListCode());
        assertEquals("SRC", inSecond.get("C").getSource());
        // Country codes read back as a list in order, and the duplicate RU in version 2 is kept.
        assertEquals(List.of("RU", "US"), dao.readSanctionListRecordsByCode(first, List.of("D")).get("D").getCountryCodes());
        assertEquals(List.of("RU", "RU"), dao.readSanctionListRecordsByCode(second, List.of("D")).get("D").getCountryCodes());
    }

    /**
     * Collects record ids as a set, so descriptor order and several descriptors per record do not
     * affect the comparison.
     */
    private static Set<Long> recordIds(List<SanctionsStopDescriptor> stopDescriptors) {
        return stopDescriptors.stream().map(SanctionsStopDescriptor::getRecordId).collect(Collectors.toSet());
    }
}
