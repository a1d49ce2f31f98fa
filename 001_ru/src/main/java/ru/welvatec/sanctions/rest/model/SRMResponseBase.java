/*
 * Base of the response models. It carries the request processing status and an error detail, and
 * gives equality, hashing and a multi-line toString over those two fields.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Общая часть всех ответов: статус обработки запроса и подробности ошибки.
 */
public class SRMResponseBase {

    /**
     * Marked required in the schema, yet it starts null; a producer must call status() or
     * setStatus().
     */
    @JsonProperty("status")
    private SRMStatus status = null;

    @JsonProperty("detail")
    private String detail = null;

    public SRMResponseBase status(SRMStatus status) {
        this.status = status;
        return this;
    }

    /**
     * Статус обработки запроса
     *
     * @return status
     */
    @Schema(required = true, description = "Статус обработки запроса")
    public SRMStatus getStatus() {
        return status;
    }

    public void setStatus(SRMStatus status) {
        this.status = status;
    }

    public SRMResponseBase detail(String detail) {
        this.detail = detail;
        return this;
    }

    /**
     * Подробное описание ошибки
     *
     * @return detail
     */
    @Schema(description = "Подробное описание ошибки")
    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an SRMCheckResponse never equals an
        // SRMStateResponse or a bare SRMResponseBase, even with the same status and detail.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SRMResponseBase responseBase = (SRMResponseBase) o;
        // Objects.equals treats two nulls as equal, so two responses with nothing set compare
        // equal.
        return Objects.equals(this.status, responseBase.status) &&
                Objects.equals(this.detail, responseBase.detail);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(status, detail);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SRMResponseBase {\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    detail: ").append(toIndentedString(detail)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Prints the literal text null for a missing value instead of throwing.
        if (o == null) {
            return "null";
        }
        // Indents the continuation lines of a nested value's own text; for example, "a\nb" becomes
        // "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}
