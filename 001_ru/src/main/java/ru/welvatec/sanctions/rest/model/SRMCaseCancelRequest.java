/*
 * JSON request body asking to cancel the case raised for one document, which is named by its id
 * together with the consumer system code, with an optional comment. Each fluent method sets one
 * field and returns this so calls chain, while the getters and setters serve Jackson.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * Запрос на отмену кейса по документу.
 */
public class SRMCaseCancelRequest {

    /**
     * All fields start null, and Jackson uses the JsonProperty name as the JSON key whatever the
     * accessor names are.
     */
    @JsonProperty("id")
    private String id = null;

    @JsonProperty("systemCode")
    private String systemCode = null;

    @JsonProperty("comment")
    private String comment = null;

    /**
     * Fluent form of setId; it returns the same instance so systemCode and comment can follow in
     * one expression.
     */
    public SRMCaseCancelRequest id(String id) {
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

    public SRMCaseCancelRequest systemCode(String systemCode) {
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

    public SRMCaseCancelRequest comment(String comment) {
        this.comment = comment;
        return this;
    }

    /**
     * Комментарий к отмене
     *
     * @return comment
     */
    @Schema(description = "Комментарий к отмене")
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
