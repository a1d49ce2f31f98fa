/*
 * Answers a state query for one sanctions document by loading it by numeric ID, rejecting requests
 * whose system code differs from the document's consumer system, and returning the document's case
 * status code with a success status; failures are thrown as exceptions, never returned as
 * statuses.
 */
package ru.welvatec.sanctions.logic.state;

import java.util.Collections;

import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.dao.document.SanctionsDocument;
import ru.welvatec.sanctions.dao.document.SanctionsDocumentDAO;
import ru.welvatec.sanctions.rest.model.SRMStateRequest;
import ru.welvatec.sanctions.rest.model.SRMStateResponse;
import ru.welvatec.sanctions.rest.model.SRMStatus;

public class StateRequestHandler {

    private final SanctionsDocumentDAO documentDAO;

    public StateRequestHandler(SanctionsDocumentDAO documentDAO) {
        this.documentDAO = documentDAO;
    }

    public SRMStateResponse handle(SRMStateRequest request) {
        // A non-numeric or null ID throws NumberFormatException before any lookup.
        long documentId = Long.parseLong(request.getId());
        // The DAO returns a map keyed by ID, so an absent document surfaces as null here.
        SanctionsDocument document = documentDAO.findByIds(Collections.singleton(documentId), false, false, false).get(documentId);
        if (document == null) {
            throw new SanctionsException("Не найден документ с ID '" + documentId + "'");
        }
        String consumerSystemCodeInDocument = document.getConsumerSystem().getCode();
        String consumerSystemCodeInRequest = request.getSystemCode();
        // The match is exact and case-sensitive; a null request code never matches.
        if (!consumerSystemCodeInDocument.equals(consumerSystemCodeInRequest)) {
            throw new SanctionsException("Документ не принадлежит системе-потребителю с кодом '" + consumerSystemCodeInRequest + "'");
        }
        SRMStateResponse response = new SRMStateResponse();
        response.setStatus(SRMStatus.SUCCESS);
        response.setState(document.getCaseStatusCode());
        return response;
    }
}
