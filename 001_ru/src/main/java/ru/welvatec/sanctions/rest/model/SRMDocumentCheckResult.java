/*
 * Outcome for one document of a batch check: the document id, the consumer's globalId, the check
 * status and the hits that rules did not exclude. Unlike SRMCheckResponse it has no status/detail
 * base, and no hit count. Its configVersion sits on the enclosing SRMCheckBatchResponse.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

/**
 * Результат проверки документа в пакетном запросе.
 */
public class SRMDocumentCheckResult {

    /**
     * Kept separate from globalId, which holds the consumer system's identifier as in SRMDocument.
     */
    @JsonProperty("id")
    private String id = null;

    @JsonProperty("globalId")
    private String globalId = null;

    @JsonProperty("checkStatus")
    private SRMCheckStatus checkStatus = null;

    /**
     * Null and an empty list are distinct here: null means the field was never set, and Jackson
     * writes it as null rather than [].
     */
    @JsonProperty("hits")
    private List<SRMHit> hits = null;

    public SRMDocumentCheckResult id(String id) {
        this.id = id;
        return this;
    }

    /**
     * ИД документа
     *
     * @return id
     */
    @Schema(description = "ИД документа")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SRMDocumentCheckResult globalId(String globalId) {
        this.globalId = globalId;
        return this;
    }

    /**
     * ИД документа в системе-потребителе
     *
     * @return globalId
     */
    @Schema(description = "ИД документа в системе-потребителе")
    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public SRMDocumentCheckResult checkStatus(SRMCheckStatus checkStatus) {
        this.checkStatus = checkStatus;
        return this;
    }

    /**
     * Результат проверки документа
     *
     * @return checkStatus
     */
    @Schema(description = "Результат проверки документа")
    public SRMCheckStatus getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(SRMCheckStatus checkStatus) {
        this.checkStatus = checkStatus;
    }

    public SRMDocumentCheckResult hits(List<SRMHit> hits) {
        this.hits = hits;
        return this;
    }

    /**
     * Совпадения, не исключённые правилами
     *
     * @return hits
     */
    @Schema(description = "Совпадения, не исключённые правилами")
    public List<SRMHit> getHits() {
        return hits;
    }

    public void setHits(List<SRMHit> hits) {
        this.hits = hits;
    }
}
