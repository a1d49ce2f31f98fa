/*
 * One document inside a batch check request: its type code, the identifier the consumer system
 * gives it, and its fields as code/value pairs. Fluent methods set one field each and return this.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

/**
 * Документ в пакетном запросе на проверку.
 */
public class SRMDocument {

    @JsonProperty("type")
    private String type = null;

    /**
     * Holds the consumer's own identifier; SRMDocumentCheckResult has a globalId field of the same
     * name, which lets a caller pair each result with its document.
     */
    @JsonProperty("globalId")
    private String globalId = null;

    @JsonProperty("fields")
    private List<SRMField> fields = null;

    /**
     * Unlike in SRMCheckRequest, the type code travels under the JSON key "type", not
     * "documentTypeCode".
     */
    public SRMDocument type(String type) {
        this.type = type;
        return this;
    }

    /**
     * Код типа документа
     *
     * @return type
     */
    @Schema(description = "Код типа документа")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SRMDocument globalId(String globalId) {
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

    public SRMDocument fields(List<SRMField> fields) {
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
}
