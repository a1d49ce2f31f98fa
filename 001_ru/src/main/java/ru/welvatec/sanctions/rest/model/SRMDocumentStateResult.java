/*
 * One entry of a batch state reply, pairing a document id with its case status code; fluent
 * methods set a field and return this for chaining.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * Состояние кейса по одному документу.
 */
public class SRMDocumentStateResult {

    @JsonProperty("id")
    private String id = null;

    /**
     * A plain string code, not an enum, so any value passes through unchecked; SRMStateResponse
     * uses the same representation.
     */
    @JsonProperty("state")
    private String state = null;

    public SRMDocumentStateResult id(String id) {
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

    public SRMDocumentStateResult state(String state) {
        this.state = state;
        return this;
    }

    /**
     * Код статуса кейса
     *
     * @return state
     */
    @Schema(description = "Код статуса кейса")
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
