/*
 * Reply to a single-document state request: SRMResponseBase status and detail plus the case status
 * code as a string.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * Ответ на запрос состояния кейса по документу.
 */
public class SRMStateResponse extends SRMResponseBase {

    @JsonProperty("state")
    private String state = null;

    /**
     * Returns SRMStateResponse, so call it before the inherited status() or detail() when
     * chaining.
     */
    public SRMStateResponse state(String state) {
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
