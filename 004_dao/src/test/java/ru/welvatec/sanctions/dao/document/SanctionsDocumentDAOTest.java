/*
 * Tests of SanctionsDocumentDAO on a database holding one published version with a single record
 * A. A helper builds a document with NAME and DOB values and one hit on A's first stop descriptor,
 * with a field hit and a word hit, and persists it. The tests read it back through id lookup,
 * filtered search, stop-descriptor statistics and existence checks. They also store and read case
 * statuses and cancel requests.
 */
package ru.welvatec.sanctions.dao.document;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.welvatec.sanctions.dao.DaoTestSupport.config;
import static ru.welvatec.sanctions.dao.DaoTestSupport.list;
import static ru.welvatec.sanctions.dao.DaoTestSupport.record;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.welvatec.sanctions.dao.DaoTestSupport;
import ru.welvatec.sanctions.dao.config.SanctionsConfigDAO;
import ru.welvatec.sanctions.dao.config.SanctionsEnvironmentVersion;
import ru.welvatec.sanctions.dao.config.SanctionsStopDescriptor;
import ru.welvatec.sanctions.dao.document.data.SanctionsDocumentHitData;
import ru.welvatec.sanctions.dao.document.data.SanctionsFieldHitData;
import ru.welvatec.sanctions.dao.document.data.SanctionsWordHitData;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentMetadata;
import ru.welvatec.sanctions.search.SearchStringWord;

class SanctionsDocumentDAOTest {

    private DataSource dataSource;
    private SanctionsConfigDAO configDAO;
    private SanctionsDocumentDAO documentDAO;

    /**
     * Documents need the version, metadata, consumer system and stop descriptors, so each test
     * gets empty tables plus version 1 with record A imported.
     */
    @BeforeEach
    void setUp() throws Exception {
        dataSource = DaoTestSupport.cleanDatabase();
        configDAO = new SanctionsConfigDAO(dataSource);
        documentDAO = new SanctionsDocumentDAO(dataSource);
        configDAO.importFull(config("Источник", true), List.of(list("Список")), List.of(record("A", "Ivanov Ivan")).iterator(), "1", List.of());
    }

    @Test
    void checkResultIsFound() {
        // The test expects the persist call to set POSITIVE and an id on the passed document
        // object itself.
        SanctionsDocument document = persistCheckedDocument();
        assertEquals(SanctionsDocumentCheckStatus.POSITIVE, document.getCheckStatus());

        // Results are keyed by document id, so the stored document is taken from the map by its
        // own id.
        SanctionsDocument read = documentDAO.findByIds(Set.of(document.getId()), true, true, true).get(document.getId());
        assertEquals(SanctionsDocumentCheckStatus.POSITIVE, read.getCheckStatus());
        assertEquals("SYS", read.getConsumerSystem().getCode());
        assertEquals("Ivanov Ivan", read.get("NAME"));
        assertEquals(Date.valueOf("1970-05-03"), read.get("DOB"));
        SanctionsDocumentHit hit = read.getHits().get(0);
        assertEquals("A", hit.getRecordCode());
        assertEquals("IVANOV IVAN", hit.getFieldHits().get(0).getStopDescriptor());
        // The word hit keeps the original mixed-case search word alongside its normalized form,
        // and the original is what is read back here.
        assertEquals("Ivanov", hit.getFieldHits().get(0).getWordHits().get(0).getSearchStringWordsOriginal().iterator().next().getOriginal());

        // Every filter given here matches the stored document, and the date bounds of today cover
        // its creation timestamp, so it must be found. A field-value filter with another name must
        // find nothing.
        Date today = Date.valueOf(LocalDate.now());
        Map<Long, SanctionsDocument> found = documentDAO.find(Set.of("PERSON"), today, today, Set.of(SanctionsDocumentCheckStatus.POSITIVE),
                Set.of("NAME"), Set.of("IVANOV IVAN"), Set.of("L1"), null, null, Map.of("NAME", "Ivanov Ivan"), true, false, false, false, false);
        assertEquals(Set.of(document.getId()), found.keySet());
        assertTrue(documentDAO.find(Set.of("PERSON"), null, null, null, null, null, null, null, null, Map.of("NAME", "Petrov"),
                false, false, false, false, false).isEmpty());
        // пустой набор типов документов не находит ничего
        assertTrue(documentDAO.find(Set.of(), null, null, null, null, null, null, null, null, Map.of(),
                false, false, false, false, false).isEmpty());

        Map<String, SanctionsStopDescriptorStatistics> statistics = documentDAO.obtainStopDescriptorStatistics(Set.of("PERSON"), null, null,
                null, null, null, null, false);
        // Statistics are keyed by stop-descriptor text; here the positive-hit count map has a
        // single null key with count 1.
        assertEquals(Collections.singletonMap(null, 1), statistics.get("IVANOV IVAN").getPositiveHitsQty());
        assertTrue(documentDAO.isAnyDocumentOfTypeExists("PERSON"));
        assertFalse(documentDAO.isAnyDocumentOfTypeExists("COMPANY"));
    }

    @Test
    void caseStatusAndCancelRequestAreStored() throws Exception {
        // Makes two documents, only the first of which gets a case status.
        long documentId = persistCheckedDocument().getId();
        long otherDocumentId = persistCheckedDocument().getId();
        try (Connection connection = dataSource.getConnection()) {
            documentDAO.persistCaseStatus(connection, documentId, "CASE", "DONE");
        }
        // A status is returned only for the consumer system that owns the document; any other
        // system code gives null.
        assertEquals("DONE", documentDAO.obtainCaseStatus(documentId, "SYS"));
        assertNull(documentDAO.obtainCaseStatus(documentId, "OTHER"));
        // The batch map has a key for every requested id, with a null value for a document without
        // a status.
        Map<Long, String> statuses = documentDAO.obtainCaseStatuses(Set.of(documentId, otherDocumentId), "SYS");
        assertEquals(Set.of(documentId, otherDocumentId), statuses.keySet());
        assertNull(statuses.get(otherDocumentId));

        documentDAO.persistCaseCancelRequested(documentId, "Отменено");
        assertEquals(Set.of(documentId), documentDAO.obtainDocumentIdsForWhichCaseCancelRequested(Set.of(documentId, otherDocumentId)));
        // An empty id set returns an empty set.
        assertEquals(Set.of(), documentDAO.obtainDocumentIdsForWhichCaseCancelRequested(Set.of()));
    }

    // документ, как его сохраняет проверка: поля из запроса и срабатывание по стоп-дескриптору записи
    private SanctionsDocument persistCheckedDocument() {
        // Uses the active version, the first document type's metadata and its first consumer
        // system, each of which exists exactly once after setUp.
        SanctionsEnvironmentVersion version = configDAO.obtainCurrentActiveEnvVersion();
        SanctionsDocumentMetadata metadata = configDAO.readDocumentMetadata().get(0);
        SanctionsDocument document = new SanctionsDocument(metadata, version, configDAO.obtainConsumerSystems(version).get(0),
                Timestamp.valueOf(LocalDateTime.now()));
        document.setDocumentIdExternal("ext-1");
        document.put("NAME", "Ivanov Ivan");
        document.put("DOB", Date.valueOf("1970-05-03"));
        // An empty settings map is enough here; the first descriptor belongs to A, the only
        // imported record.
        SanctionsStopDescriptor stopDescriptor = configDAO.obtainStopDescriptors(version, Map.of()).get(0);
        SanctionsDocumentHitData hitData = new SanctionsDocumentHitData(stopDescriptor.getRecordId(), new BigDecimal("0.75"));
        SanctionsWordHitData wordHitData = new SanctionsWordHitData("IVANOV", "IVANOV", "IVANOV",
                Set.of(new SearchStringWord("Ivanov", "IVANOV", 0)), 1f);
        // The field hit links the NAME field's metadata id and the stop-descriptor id, so a
        // read-back can resolve the field and the descriptor text.
        hitData.getFieldHitDataList().add(new SanctionsFieldHitData(metadata.obtainFieldMetadata("NAME").getId(), stopDescriptor.getId(),
                new BigDecimal("0.9"), null, List.of(wordHitData)));
        // The document gets its id here; both tests use getId() on the returned object.
        documentDAO.persistDocumentCheckResult(document, true, List.of(hitData));
        return document;
    }
}
