/*
 * Serves the sanctions REST API under /pbsearch/rest/cc. The ping endpoint reports the active
 * environment version and the MOEX list version. The check endpoints, single and batch, go to a
 * CheckRequestHandler built on the shared context factory. The state and case-cancel endpoints go
 * to handlers built on the document DAO. A new handler is made for every request, while the DAOs
 * and the factory are shared. Each endpoint catches any exception, logs it and passes a fresh
 * response to buildErrorResponse, which returns HTTP 500 with status FAILURE.
 */
package ru.welvatec.sanctions;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import ru.welvatec.sanctions.commons.exception.SanctionsExceptionWithEnvironment;
import ru.welvatec.sanctions.dao.config.SanctionsConfigDAO;
import ru.welvatec.sanctions.dao.config.SanctionsEnvironmentVersion;
import ru.welvatec.sanctions.dao.config.SanctionsSourceDataVersion;
import ru.welvatec.sanctions.dao.document.SanctionsDocumentDAO;
import ru.welvatec.sanctions.logic.caseprocessing.CaseCancelRequestHandler;
import ru.welvatec.sanctions.logic.caseprocessing.CaseStateRequestHandler;
import ru.welvatec.sanctions.logic.check.CheckRequestHandler;
import ru.welvatec.sanctions.logic.context.SanctionsContextFactory;
import ru.welvatec.sanctions.rest.model.SRMCaseCancelRequest;
import ru.welvatec.sanctions.rest.model.SRMCaseCancelResponse;
import ru.welvatec.sanctions.rest.model.SRMCheckBatchRequest;
import ru.welvatec.sanctions.rest.model.SRMCheckBatchResponse;
import ru.welvatec.sanctions.rest.model.SRMCheckRequest;
import ru.welvatec.sanctions.rest.model.SRMCheckResponse;
import ru.welvatec.sanctions.rest.model.SRMPingResponse;
import ru.welvatec.sanctions.rest.model.SRMResponseBase;
import ru.welvatec.sanctions.rest.model.SRMStateBatchRequest;
import ru.welvatec.sanctions.rest.model.SRMStateBatchResponse;
import ru.welvatec.sanctions.rest.model.SRMStateRequest;
import ru.welvatec.sanctions.rest.model.SRMStateResponse;
import ru.welvatec.sanctions.rest.model.SRMStatus;

@RestController()
public class SanctionsController {

    private final Logger logger = LoggerFactory.getLogger(SanctionsController.class);

    /**
     * DateTimeFormatter is immutable and thread-safe, so this one instance formats timestamps for
     * all concurrent requests, giving second precision with no zone or fraction.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final SanctionsConfigDAO configDAO;

    private final SanctionsDocumentDAO documentDAO;

    private final SanctionsContextFactory contextFactory;

    /**
     * Spring supplies these three beans through constructor injection, using the beans defined in
     * SanctionsSearchConfiguration.
     */
    public SanctionsController(SanctionsConfigDAO configDAO, SanctionsDocumentDAO documentDAO, SanctionsContextFactory contextFactory) {
        this.configDAO = configDAO;
        this.documentDAO = documentDAO;
        this.contextFactory = contextFactory;
    }

    @GetMapping("/pbsearch/rest/cc/ping")
    public ResponseEntity<SRMPingResponse> ping() {
        // SUCCESS is set before the database lookup; if the lookup throws, the catch block builds
        // a new response, so a failed ping never carries this status.
        try {
            var ret = new SRMPingResponse();
            ret.setStatus(SRMStatus.SUCCESS);
            ret.setTimestamp(LocalDateTime.now().format(formatter));

            // When there is no active environment version, the ping still returns 200 with only
            // the status and timestamp filled in.
            var envVersion = configDAO.obtainCurrentActiveEnvVersion();
            if (envVersion != null) {
                ret.setEnvironmentVersion(envVersion.getVersionNumber());

                // Only the source named "MOEX" supplies the system list version; if the list holds
                // several such entries, the first in list order wins. The constant-first equals
                // keeps a null source from throwing.
                var moexDataVersion = envVersion.getSourceDataVersions()
                        .stream()
                        .filter(dataVersion -> "MOEX".equals(dataVersion.getSource()))
                        .findFirst()
                        .orElse(null);
                if (moexDataVersion != null) {
                    ret.setSystemListsVersion(moexDataVersion.getVersionNumber());
                    // The update time is optional; when present it is turned into a local
                    // date-time and printed with the same pattern as the timestamp.
                    if (moexDataVersion.getUpdateDateTime() != null) {
                        ret.setSystemListsUpdateDateTime(moexDataVersion.getUpdateDateTime().toLocalDateTime().format(formatter));
                    }
                }
            }

            return ResponseEntity.ok(ret);
        } catch (Exception e) {
            logger.error("Ошибка при обработке запроса", e);
            return buildErrorResponse(new SRMPingResponse(), e);
        }
    }

    @PostMapping("/pbsearch/rest/cc/check")
    public ResponseEntity<SRMCheckResponse> check(@RequestBody SRMCheckRequest request) {
        try {
            // A new handler per call keeps no state between requests; the shared context factory
            // supplies what the check needs.
            var handler = new CheckRequestHandler(contextFactory);
            var ret = handler.handle(request);
            return ResponseEntity.ok(ret);
        } catch (Exception e) {
            logger.error("Ошибка при обработке запроса", e);
            var ret = new SRMCheckResponse();

            // Only exceptions that carry an environment fill in configVersion, so the client can
            // see which configuration was active when the check failed; any other exception leaves
            // the field unset.
            if (e instanceof SanctionsExceptionWithEnvironment exceptionWithEnv) {
                ret.setConfigVersion(exceptionWithEnv.getEnvironmentVersionNumber());
            }

            return buildErrorResponse(ret, e);
        }
    }

    @PostMapping("/pbsearch/rest/cc/state")
    public ResponseEntity<SRMStateResponse> state(@RequestBody SRMStateRequest request) {
        try {
            // State queries need only the document DAO, not the context factory.
            var handler = new CaseStateRequestHandler(documentDAO);
            var ret = handler.handle(request);
            return ResponseEntity.ok(ret);
        } catch (Exception e) {
            logger.error("Ошибка при обработке запроса", e);
            return buildErrorResponse(new SRMStateResponse(), e);
        }
    }

    @PostMapping("/pbsearch/rest/cc/case/cancel")
    public ResponseEntity<SRMCaseCancelResponse> caseCancel(@RequestBody SRMCaseCancelRequest request) {
        try {
            var handler = new CaseCancelRequestHandler(documentDAO);
            var ret = handler.handle(request);
            return ResponseEntity.ok(ret);
        } catch (Exception e) {
            logger.error("Ошибка при обработке запроса", e);
            return buildErrorResponse(new SRMCaseCancelResponse(), e);
        }
    }

    @PostMapping("/pbsearch/rest/cc/check-batch")
    public ResponseEntity<SRMCheckBatchResponse> checkBatch(@RequestBody SRMCheckBatchRequest request) {
        try {
            // The same handler class serves batch checks through its handle overload for the batch
            // request type, and errors are handled exactly as in the single check.
            var handler = new CheckRequestHandler(contextFactory);
            var ret = handler.handle(request);
            return ResponseEntity.ok(ret);
        } catch (Exception e) {
            logger.error("Ошибка при обработке запроса", e);
            var ret = new SRMCheckBatchResponse();

            if (e instanceof SanctionsExceptionWithEnvironment exceptionWithEnv) {
                ret.setConfigVersion(exceptionWithEnv.getEnvironmentVersionNumber());
            }

            return buildErrorResponse(ret, e);
        }
    }

    @PostMapping("/pbsearch/rest/cc/state-batch")
    public ResponseEntity<SRMStateBatchResponse> stateBatch(@RequestBody SRMStateBatchRequest request) {
        try {
            // The batch state endpoint reuses the single-state handler class through its batch
            // handle overload.
            var handler = new CaseStateRequestHandler(documentDAO);
            var ret = handler.handle(request);
            return ResponseEntity.ok(ret);
        } catch (Exception e) {
            logger.error("Ошибка при обработке запроса", e);
            return buildErrorResponse(new SRMStateBatchResponse(), e);
        }
    }

    /**
     * Generic over SRMResponseBase so each endpoint keeps its own response type. It changes the
     * response passed in, puts the full stack trace text in detail and always answers with HTTP
     * 500.
     */
    private <T extends SRMResponseBase> ResponseEntity<T> buildErrorResponse(T response, Exception e) {
        response.setStatus(SRMStatus.FAILURE);
        response.setDetail(ExceptionUtils.getStackTrace(e));
        return ResponseEntity.internalServerError().body(response);
    }

}
