/*
 * JSON body for checking several documents in one call under a single consumer system code; each
 * SRMDocument carries its own type, globalId and fields, and the fluent setters return this for
 * chaining.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

/**
 * Запрос на проверку нескольких документов.
 */
public class SRMCheckBatchRequest {

    @JsonProperty("systemCode")
    private String systemCode = null;

    /**
     * Left null until set; the list is stored as given, not copied, so later changes by the caller
     * show through.
     */
    @JsonProperty("documents")
    private List<SRMDocument> documents = null;

    public SRMCheckBatchRequest systemCode(String systemCode) {
        this.systemCode = systemCode;
        return this;
    }

    /**
     * Код системы-потребителя
     *
     * @return systemCode
     */
    @Schema(description = "Код системы-потребителя")
    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    /**
     * Replaces any earlier list instead of appending to it.
     */
    public SRMCheckBatchRequest documents(List<SRMDocument> documents) {
        this.documents = documents;
        return this;
    }

    /**
     * Проверяемые документы
     *
     * @return documents
     */
    @Schema(description = "Проверяемые документы")
    public List<SRMDocument> getDocuments() {
        return documents;
    }

    public void setDocuments(List<SRMDocument> documents) {
        this.documents = documents;
    }
}
