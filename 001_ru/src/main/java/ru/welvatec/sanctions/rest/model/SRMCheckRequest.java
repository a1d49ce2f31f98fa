/*
 * JSON body for checking a single document. It holds the consumer system code, the document type
 * code, the document's fields as code/value pairs and a trace-logging flag. Each fluent method
 * sets one field and returns this, and the getters and setters are what Jackson and the schema
 * annotations read.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

/**
 * Запрос на проверку одного документа.
 */
public class SRMCheckRequest {

    @JsonProperty("systemCode")
    private String systemCode = null;

    @JsonProperty("documentTypeCode")
    private String documentTypeCode = null;

    /**
     * Fields arrive as a list, not a map, so the same code may appear more than once; nothing here
     * rejects duplicates or null entries.
     */
    @JsonProperty("fields")
    private List<SRMField> fields = null;

    /**
     * Defaults to false rather than null, so a request that omits the key still carries an
     * explicit false. An explicit JSON null sets it to null, and unboxing that to boolean throws
     * NullPointerException.
     */
    @JsonProperty("traceLogging")
    private Boolean traceLogging = false;

    public SRMCheckRequest systemCode(String systemCode) {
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

    public SRMCheckRequest documentTypeCode(String documentTypeCode) {
        this.documentTypeCode = documentTypeCode;
        return this;
    }

    /**
     * Код типа документа
     *
     * @return documentTypeCode
     */
    @Schema(description = "Код типа документа")
    public String getDocumentTypeCode() {
        return documentTypeCode;
    }

    public void setDocumentTypeCode(String documentTypeCode) {
        this.documentTypeCode = documentTypeCode;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are visible in this request.
     */
    public SRMCheckRequest fields(List<SRMField> fields) {
        this.fields = fields;
        return this;
    }

    /**
     * Поля документа
     *
     * @return fields
     */
    @Schema(description = "Поля документа")
    public List<SRMField> getFields() {
        return fields;
    }

    public void setFields(List<SRMField> fields) {
        this.fields = fields;
    }

    public SRMCheckRequest traceLogging(Boolean traceLogging) {
        this.traceLogging = traceLogging;
        return this;
    }

    /**
     * Признак трассировки проверки в журнале
     *
     * @return traceLogging
     */
    @Schema(description = "Признак трассировки проверки в журнале")
    public Boolean isTraceLogging() {
        return traceLogging;
    }

    public void setTraceLogging(Boolean traceLogging) {
        this.traceLogging = traceLogging;
    }
}
