/*
 * Runs the whole application with asynchronous update enabled and a polling period of 1. It
 * publishes configuration versions straight through the DAO, then polls the check endpoint until
 * the reported config version follows. Cleaning, publishing and request building reuse the static
 * helpers of SanctionsControllerTest. A separate work folder keeps its files apart from the other
 * application test.
 */
package ru.welvatec.sanctions;

import static org.awaitility.Awaitility.await;

import java.time.Duration;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import ru.welvatec.sanctions.dao.config.SanctionsConfigDAO;
import ru.welvatec.sanctions.rest.model.SRMCheckResponse;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:postgresql://localhost:5432/sanctions_test",
        "pb.work-folder-path=target/work-async",
        "pb.async-update.enabled=true",
        "pb.async-update.period=1"})
class SanctionsContextFactoryAsyncTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private SanctionsConfigDAO configDAO;

    @Autowired
    private DataSource dataSource;

    // Each poll is a real check request and the version is read from its response, so a switch
    // counts only once a request is actually served with it.
    private String checkedVersion() {
        return rest.postForObject("/pbsearch/rest/cc/check", SanctionsControllerTest.checkRequest("CRM", "Иванов Иван"),
                SRMCheckResponse.class).getConfigVersion();
    }

    @Test
    void pollingPicksUpPublishedVersions() throws Exception {
        SanctionsControllerTest.clean(new JdbcTemplate(dataSource));
        SanctionsControllerTest.publish(configDAO, "A1");
        // Waits up to ten seconds because the new version is expected to be picked up by polling,
        // not by the publish call itself.
        await().atMost(Duration.ofSeconds(10)).until(() -> "A1".equals(checkedVersion()));

        SanctionsControllerTest.publish(configDAO, "A2");
        await().atMost(Duration.ofSeconds(10)).until(() -> "A2".equals(checkedVersion()));
    }
}
