/*
 * Reply to a batch state request: SRMResponseBase status and detail plus one
 * SRMDocumentStateResult per document. It is built either by passing a whole list or by adding
 * items one at a time.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

/**
 * Ответ на запрос состояний кейсов по нескольким документам.
 */
public class SRMStateBatchResponse extends SRMResponseBase {

    @JsonProperty("stateResults")
    private List<SRMDocumentStateResult> stateResults = null;

    public SRMStateBatchResponse stateResults(List<SRMDocumentStateResult> stateResults) {
        this.stateResults = stateResults;
        return this;
    }

    public SRMStateBatchResponse addStateResultsItem(SRMDocumentStateResult stateResultsItem) {
        // Creates the list lazily on the first add, so adding works on a fresh response. If a list
        // was passed in earlier, items go into that list, which must be modifiable; for example,
        // after stateResults(List.of()) an add throws UnsupportedOperationException.
        if (this.stateResults == null) {
            this.stateResults = new ArrayList<>();
        }
        this.stateResults.add(stateResultsItem);
        return this;
    }

    /**
     * Состояния кейсов по документам
     *
     * @return stateResults
     */
    @Schema(description = "Состояния кейсов по документам")
    public List<SRMDocumentStateResult> getStateResults() {
        return stateResults;
    }

    public void setStateResults(List<SRMDocumentStateResult> stateResults) {
        this.stateResults = stateResults;
    }
}
