/*
 * Request for the case state of one document, naming it by id together with the consumer system
 * code; fluent methods return this for chaining.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * Запрос состояния кейса по документу.
 */
public class SRMStateRequest {

    /**
     * Both fields start null, and nothing in this class requires either to be set.
     */
    @JsonProperty("id")
    private String id = null;

    @JsonProperty("systemCode")
    private String systemCode = null;

    public SRMStateRequest id(String id) {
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

    public SRMStateRequest systemCode(String systemCode) {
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
}
