/*
 * Validates a request to cancel a case and records the cancellation for the matching document. The
 * request id is parsed as a long and the document is loaded by that id. The request is rejected if
 * no document is found or if the document's consumer system code differs from the request's. Only
 * after both checks pass is the cancellation stored with the request comment and a SUCCESS
 * response returned. Failures propagate as exceptions rather than as a non-success status.
 */
package ru.welvatec.sanctions.logic.caseprocessing;

import java.util.Collections;

import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.dao.document.SanctionsDocument;
import ru.welvatec.sanctions.dao.document.SanctionsDocumentDAO;
import ru.welvatec.sanctions.rest.model.SRMCaseCancelRequest;
import ru.welvatec.sanctions.rest.model.SRMCaseCancelResponse;
import ru.welvatec.sanctions.rest.model.SRMStatus;

public class CaseCancelRequestHandler {
    private final SanctionsDocumentDAO documentDAO;

    public CaseCancelRequestHandler(SanctionsDocumentDAO documentDAO) {
        this.documentDAO = documentDAO;
    }

    public SRMCaseCancelResponse handle(SRMCaseCancelRequest request) {
        // Обрабатываем запрос
        long documentId = Long.parseLong(request.getId());
        // The lookup uses a one-element id set, and the result map is read back by the same id, so
        // an unknown id yields null.
        SanctionsDocument document = documentDAO.findByIds(Collections.singleton(documentId),
                false, false, false).get(documentId);
        if (document == null) {
            throw new SanctionsException("Не найден документ с ID '" + documentId + "'");
        }
        // equals is called on the stored code, so a null system code in the request fails this
        // check instead of throwing.
        if (!document.getConsumerSystem().getCode().equals(request.getSystemCode())) {
            throw new SanctionsException("Документ не принадлежит системе-потребителю с кодом '" + request.getSystemCode() + "'");
        }
        documentDAO.persistCaseCancelRequested(documentId, request.getComment());
        // Формируем ответ
        SRMCaseCancelResponse response = new SRMCaseCancelResponse();
        response.setStatus(SRMStatus.SUCCESS);
        return response;
    }

}
