/*
 * A single field of a checked document, held as a code/value pair of plain strings; fluent methods
 * set one and return this.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * Поле проверяемого документа.
 */
public class SRMField {

    @JsonProperty("code")
    private String code = null;

    /**
     * Null means unset, and empty text is a distinct value; nothing here trims or validates it.
     */
    @JsonProperty("value")
    private String value = null;

    public SRMField code(String code) {
        this.code = code;
        return this;
    }

    /**
     * Код поля
     *
     * @return code
     */
    @Schema(description = "Код поля")
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public SRMField value(String value) {
        this.value = value;
        return this;
    }

    /**
     * Значение поля
     *
     * @return value
     */
    @Schema(description = "Значение поля")
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
