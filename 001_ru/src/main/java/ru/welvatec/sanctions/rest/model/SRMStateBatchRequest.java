/*
 * Request for the case states of several documents at once: a list of document ids and the
 * consumer system code, set through chaining fluent methods or plain setters.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

/**
 * Запрос состояний кейсов по нескольким документам.
 */
public class SRMStateBatchRequest {

    /**
     * Ids keep the given order and may repeat; nothing here removes duplicates or nulls.
     */
    @JsonProperty("ids")
    private List<String> ids = null;

    @JsonProperty("systemCode")
    private String systemCode = null;

    /**
     * Replaces the list as a whole and keeps the caller's reference.
     */
    public SRMStateBatchRequest ids(List<String> ids) {
        this.ids = ids;
        return this;
    }

    /**
     * ИД документов
     *
     * @return ids
     */
    @Schema(description = "ИД документов")
    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public SRMStateBatchRequest systemCode(String systemCode) {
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
