/*
 * End-to-end tests of the /pbsearch/rest/cc endpoints against a running application and a
 * PostgreSQL test database. Once per class, every sanctions table is emptied and version "1" is
 * published from classpath XML through SanctionsConfigDAO.importFull. Tests post JSON built from
 * maps via TestRestTemplate and assert statuses, hits, stored rows and versions. One test
 * publishes version "2" partway through, so other tests compare versions relative to each other
 * rather than to a fixed number. The static helpers clean, publish and checkRequest are shared
 * with the async test.
 */
package ru.welvatec.sanctions;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import jakarta.xml.bind.JAXBContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

import ru.welvatec.sanctions.SDTLists;
import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.dao.config.SanctionsConfigDAO;
import ru.welvatec.sanctions.dao.config.SanctionsSourceDataVersion;
import ru.welvatec.sanctions.dao.document.SanctionsDocumentDAO;
import ru.welvatec.sanctions.rest.model.SRMCaseCancelResponse;
import ru.welvatec.sanctions.rest.model.SRMCheckBatchResponse;
import ru.welvatec.sanctions.rest.model.SRMCheckResponse;
import ru.welvatec.sanctions.rest.model.SRMCheckStatus;
import ru.welvatec.sanctions.rest.model.SRMDocumentCheckResult;
import ru.welvatec.sanctions.rest.model.SRMPingResponse;
import ru.welvatec.sanctions.rest.model.SRMStateBatchResponse;
import ru.welvatec.sanctions.rest.model.SRMStateResponse;
import ru.welvatec.sanctions.rest.model.SRMStatus;
import ru.welvatec.sanctions.srchappexch.SDTSearchAppConfig;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:postgresql://localhost:5432/sanctions_test",
        "pb.work-folder-path=target/work"})
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class SanctionsControllerTest {

    private static final String URL = "/pbsearch/rest/cc/";

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private SanctionsConfigDAO configDAO;

    @Autowired
    private DataSource dataSource;

    // Runs once for the class: it wipes data left in the shared test database, then publishes
    // version 1 so every test starts with an active configuration.
    @BeforeAll
    void publishFirstVersion() throws Exception {
        clean(new JdbcTemplate(dataSource));
        publish(configDAO, "1");
    }

    // Issues one TRUNCATE per table in the current schema whose name starts with sanctions, found
    // through pg_tables.
    static void clean(JdbcTemplate jdbc) {
        for (String table : jdbc.queryForList("SELECT tablename FROM pg_tables WHERE schemaname = current_schema() AND tablename LIKE 'sanctions%'", String.class)) {
            jdbc.execute("TRUNCATE " + table);
        }
    }

    /** Публикует тестовую версию из src/test/resources/version, как административное приложение. */
    static void publish(SanctionsConfigDAO configDAO, String versionNumber) throws Exception {
        // Reads the settings, the list catalogue and three records from the /version resource
        // folder.
        SDTSearchAppConfig config = read("settings.xml", SDTSearchAppConfig.class);
        SDTLists lists = read("lists.xml", SDTLists.class);
        List<SDTSanctionListRecord> records = List.of(read("records/ivanov.xml", SDTSanctionListRecord.class),
                read("records/smith.xml", SDTSanctionListRecord.class), read("records/romashka.xml", SDTSanctionListRecord.class));
        // The environment version and the source-data version are both derived from versionNumber:
        // version "2" gets source version "MOEX-2". The ping, batch and hit assertions compare
        // against exactly this pairing.
        configDAO.importFull(config, lists.getLists(), records.iterator(), versionNumber,
                List.of(new SanctionsSourceDataVersion("MOEX", "MOEX-" + versionNumber, new Timestamp(System.currentTimeMillis()))));
    }

    // Builds a new JAXBContext for the target type on every call and casts the unmarshalled root
    // to it; the stream is closed by try-with-resources.
    private static <T> T read(String name, Class<T> type) throws Exception {
        try (InputStream in = SanctionsControllerTest.class.getResourceAsStream("/version/" + name)) {
            return type.cast(JAXBContext.newInstance(type).createUnmarshaller().unmarshal(in));
        }
    }

    // JSON body for a single check: document type CLIENT with one PERSON_NAME field carrying the
    // name.
    static Map<String, Object> checkRequest(String systemCode, String name) {
        return Map.of("systemCode", systemCode, "documentTypeCode", "CLIENT",
                "fields", List.of(Map.of("code", "PERSON_NAME", "value", name)));
    }

    // Returns the whole ResponseEntity so that failure tests can read the HTTP status as well as
    // the body.
    private ResponseEntity<SRMCheckResponse> check(String systemCode, String name) {
        return rest.postForEntity(URL + "check", checkRequest(systemCode, name), SRMCheckResponse.class);
    }

    @Test
    void pingReportsActiveVersionAndMoexListsVersion() {
        // The lists version must equal the source prefix plus the environment version, which holds
        // for whichever version is active because publish ties the two together.
        SRMPingResponse ping = rest.getForObject(URL + "ping", SRMPingResponse.class);
        assertThat(ping.getStatus()).isEqualTo(SRMStatus.SUCCESS);
        assertThat(ping.getTimestamp()).isNotBlank();
        assertThat(ping.getSystemListsVersion()).isEqualTo("MOEX-" + ping.getEnvironmentVersion());
        assertThat(ping.getSystemListsUpdateDateTime()).isNotBlank();
    }

    @Test
    void checkFindsCyrillicNameByLatinDescriptorAndPersistsDocument() {
        // A Cyrillic name is expected to hit the Latin stop descriptor with similarity 100. A
        // positive check is stored and receives a purely numeric id.
        SRMCheckResponse response = check("CRM", "Иванов Иван").getBody();
        assertThat(response.getStatus()).isEqualTo(SRMStatus.SUCCESS);
        assertThat(response.getCheckStatus()).isEqualTo(SRMCheckStatus.POSITIVE);
        assertThat(response.getSearchResult()).isTrue();
        assertThat(response.getHitQuantity()).isEqualTo(1);
        assertThat(response.getHits().get(0).getStopDescriptor()).isEqualTo("IVANOV IVAN");
        assertThat(response.getHits().get(0).getSimilarity()).isEqualTo(100);
        assertThat(response.getHits().get(0).getSystemEntityId()).isEqualTo("1001");
        assertThat(response.getHits().get(0).getSystemEntityLists()).containsExactly("SYSTEM_LIST");
        assertThat(response.getId()).matches("\\d+");
    }

    @Test
    void checkWithoutHitIsNegativeAndNotRegistered() {
        // Without a hit the check is NEGATIVE and its id carries the NOT_REGISTERED_ prefix
        // instead of a stored numeric id.
        SRMCheckResponse response = check("CRM", "Петров Петр").getBody();
        assertThat(response.getCheckStatus()).isEqualTo(SRMCheckStatus.NEGATIVE);
        assertThat(response.getSearchResult()).isFalse();
        assertThat(response.getHits()).isEmpty();
        assertThat(response.getId()).startsWith("NOT_REGISTERED_");
    }

    @Test
    void hitIgnoredByRuleIsFalsePositive() {
        // The published settings make this hit ignored by a rule, so the check is FALSEPOSITIVE
        // with an empty hit list and searchResult false.
        SRMCheckResponse response = check("CRM", "John Smith").getBody();
        assertThat(response.getCheckStatus()).isEqualTo(SRMCheckStatus.FALSEPOSITIVE);
        assertThat(response.getSearchResult()).isFalse();
        assertThat(response.getHits()).isEmpty();
    }

    @Test
    void configDefaultTokenizationAppliesToFieldsWithoutOwnAlgorithm() {
        // The value is split by a space yet must hit the single-word descriptor ROMASHKA, which
        // the test expects only when the configuration's default tokenization applies to ORG_NAME.
        Map<String, Object> request = Map.of("systemCode", "CRM", "documentTypeCode", "CLIENT",
                "fields", List.of(Map.of("code", "ORG_NAME", "value", "РОМА ШКА")));
        SRMCheckResponse response = rest.postForObject(URL + "check", request, SRMCheckResponse.class);
        assertThat(response.getCheckStatus()).isEqualTo(SRMCheckStatus.POSITIVE);
        assertThat(response.getHits().get(0).getStopDescriptor()).isEqualTo("ROMASHKA");
    }

    @Test
    void unknownConsumerSystemFailsWithConfigVersion() {
        // An unknown system code yields HTTP 500 with a FAILURE body that still carries the config
        // version and a message naming the code.
        ResponseEntity<SRMCheckResponse> response = check("UNKNOWN", "Иванов Иван");
        assertThat(response.getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
        assertThat(response.getBody().getStatus()).isEqualTo(SRMStatus.FAILURE);
        assertThat(response.getBody().getConfigVersion()).isNotNull();
        assertThat(response.getBody().getDetail()).contains("Некорректный код системы-потребителя 'UNKNOWN'");
    }

    @Test
    void checkBatchKeepsRequestOrder() {
        // Document A has no hit and B has one; results must come back in request order with
        // matching statuses.
        Map<String, Object> request = Map.of("systemCode", "CRM", "documents", List.of(
                Map.of("type", "CLIENT", "globalId", "A", "fields", List.of(Map.of("code", "PERSON_NAME", "value", "Петров Петр"))),
                Map.of("type", "CLIENT", "globalId", "B", "fields", List.of(Map.of("code", "PERSON_NAME", "value", "Иванов Иван")))));
        SRMCheckBatchResponse response = rest.postForObject(URL + "check-batch", request, SRMCheckBatchResponse.class);
        assertThat(response.getStatus()).isEqualTo(SRMStatus.SUCCESS);
        assertThat(response.getSystemListsVersion()).isEqualTo("MOEX-" + response.getConfigVersion());
        assertThat(response.getDocumentCheckResults()).extracting(SRMDocumentCheckResult::getGlobalId).containsExactly("A", "B");
        assertThat(response.getDocumentCheckResults()).extracting(SRMDocumentCheckResult::getCheckStatus)
                .containsExactly(SRMCheckStatus.NEGATIVE, SRMCheckStatus.POSITIVE);
    }

    @Test
    void caseStatusIsReadByStateAndStateBatch() throws Exception {
        // Makes two stored checks; only the first gets a case status, which is written directly
        // through the DAO on a separate connection.
        String id = check("CRM", "Иванов Иван").getBody().getId();
        String otherId = check("CRM", "Иванов Иван").getBody().getId();
        try (Connection connection = dataSource.getConnection()) {
            // persistCaseStatus works on the caller's connection, and try-with-resources closes it
            // afterwards.
            new SanctionsDocumentDAO(dataSource).persistCaseStatus(connection, Long.parseLong(id), "CLIENT_CASE", "CONFIRMED");
        }

        SRMStateResponse state = rest.postForObject(URL + "state", Map.of("id", id, "systemCode", "CRM"), SRMStateResponse.class);
        assertThat(state.getStatus()).isEqualTo(SRMStatus.SUCCESS);
        assertThat(state.getState()).isEqualTo("CONFIRMED");

        SRMStateBatchResponse batch = rest.postForObject(URL + "state-batch",
                Map.of("ids", List.of(id, otherId), "systemCode", "CRM"), SRMStateBatchResponse.class);
        // The order of state-batch results is not asserted. Each result is matched by
        // concatenating id and state, so a document without a status must give the text null.
        assertThat(batch.getStateResults()).hasSize(2)
                .anySatisfy(r -> assertThat(r.getId() + r.getState()).isEqualTo(id + "CONFIRMED"))
                .anySatisfy(r -> assertThat(r.getId() + r.getState()).isEqualTo(otherId + "null"));
    }

    @Test
    void caseCancelIsRecordedOnlyForOwnDocument() {
        String id = check("CRM", "Иванов Иван").getBody().getId();

        // Cancellation under a system code other than the one that ran the check must fail with
        // HTTP 500 and a FAILURE body.
        ResponseEntity<SRMCaseCancelResponse> foreign = rest.postForEntity(URL + "case/cancel",
                Map.of("id", id, "systemCode", "OTHER", "comment", "чужой"), SRMCaseCancelResponse.class);
        assertThat(foreign.getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
        assertThat(foreign.getBody().getStatus()).isEqualTo(SRMStatus.FAILURE);

        SRMCaseCancelResponse own = rest.postForObject(URL + "case/cancel",
                Map.of("id", id, "systemCode", "CRM", "comment", "отмена"), SRMCaseCancelResponse.class);
        assertThat(own.getStatus()).isEqualTo(SRMStatus.SUCCESS);
        // Exactly one row must exist with the owner's comment; the rejected foreign attempt must
        // not have left a row.
        assertThat(new JdbcTemplate(dataSource).queryForList(
                "SELECT COMMENT FROM SANCTIONS_CASE_CANCEL_REQUEST WHERE DOCUMENT_ID = ?", String.class, Long.parseLong(id)))
                .containsExactly("отмена");
    }

    @Test
    void httpExchangesListsServedRequests() {
        // The ping is made first so the actuator's exchange list is sure to contain at least that
        // request.
        rest.getForObject(URL + "ping", String.class);
        String exchanges = rest.getForObject("/actuator/httpexchanges", String.class);
        assertThat(exchanges).contains(URL + "ping");
    }

    @Test
    void newlyPublishedVersionIsUsedOnNextRequest() throws Exception {
        // Publishing here moves the shared database to version 2 for the rest of the class. The
        // very next ping and check must already see it, with no waiting, unlike the polling test.
        publish(configDAO, "2");
        assertThat(rest.getForObject(URL + "ping", SRMPingResponse.class).getEnvironmentVersion()).isEqualTo("2");
        SRMCheckResponse response = check("CRM", "Иванов Иван").getBody();
        assertThat(response.getConfigVersion()).isEqualTo("2");
        assertThat(response.getHits().get(0).getSystemListsVersion()).isEqualTo("MOEX-2");
    }
}
