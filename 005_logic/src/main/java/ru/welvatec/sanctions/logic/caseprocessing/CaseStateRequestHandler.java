/*
 * Answers single and batch case-state queries for a consumer system by passing ids and the system
 * code to the DAO. Both handlers set SUCCESS before doing any lookup. A blank id, or a null id
 * list, returns that success response with no state instead of an error. A non-numeric id throws
 * NumberFormatException from parsing, and that exception propagates to the caller.
 */
package ru.welvatec.sanctions.logic.caseprocessing;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.sanctions.dao.document.SanctionsDocumentDAO;
import ru.welvatec.sanctions.rest.model.SRMDocumentStateResult;
import ru.welvatec.sanctions.rest.model.SRMStateBatchRequest;
import ru.welvatec.sanctions.rest.model.SRMStateBatchResponse;
import ru.welvatec.sanctions.rest.model.SRMStateRequest;
import ru.welvatec.sanctions.rest.model.SRMStateResponse;
import ru.welvatec.sanctions.rest.model.SRMStatus;

public class CaseStateRequestHandler {
    private final SanctionsDocumentDAO documentDAO;

    public CaseStateRequestHandler(SanctionsDocumentDAO documentDAO) {
        this.documentDAO = documentDAO;
    }

    public SRMStateResponse handle(SRMStateRequest request) {
        SRMStateResponse response = new SRMStateResponse();
        response.setStatus(SRMStatus.SUCCESS);
        // Вытаскиваем ID
        if (StringUtils.isNotBlank(request.getId())) {
            // The id has already been checked as non-blank here, but whitespace around digits
            // still makes parseLong throw.
            long documentId = Long.parseLong(request.getId());
            response.setState(documentDAO.obtainCaseStatus(documentId, request.getSystemCode()));
        }
        return response;
    }

    public SRMStateBatchResponse handle(SRMStateBatchRequest request) {
        SRMStateBatchResponse response = new SRMStateBatchResponse();
        response.setStatus(SRMStatus.SUCCESS);
        // Вытаскиваем ID
        if (request.getIds() != null) {
            // Blank entries are dropped and duplicates are merged by the set. For example, ["5", "
            // ", "5", "7"] becomes {5, 7}.
            Set<Long> documentIds = request.getIds().stream()
                    .filter(StringUtils::isNotBlank)
                    .map(Long::parseLong)
                    .collect(Collectors.toSet());
            // Вычитываем статусы
            Map<Long, String> caseStatuses = documentDAO.obtainCaseStatuses(documentIds, request.getSystemCode());
            // Формируем ответ
            for (Map.Entry<Long, String> entry : caseStatuses.entrySet()) {
                // One item is added per map entry, in the map's iteration order. An id absent from
                // the returned map gets no item. For example, if only 5 comes back, the response
                // holds a single item "5".
                SRMDocumentStateResult item = new SRMDocumentStateResult();
                item.setId(entry.getKey().toString());
                item.setState(entry.getValue());
                response.addStateResultsItem(item);
            }
        }
        return response;
    }

}
