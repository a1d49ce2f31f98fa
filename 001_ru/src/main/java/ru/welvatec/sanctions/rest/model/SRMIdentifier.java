/*
 * Pairs an identifier kind with its value for the JSON API, mapped by Jackson under the keys
 * identType and value. Both properties are filled by chaining methods or void setters. equals,
 * hashCode and toString are built from these two fields.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Идентификатор субъекта
 */
public class SRMIdentifier {
    /**
     * Typed as SRMIdentifierType; equality and hashing go through that type's own equals and
     * hashCode.
     */
    @JsonProperty("identType")
    private SRMIdentifierType identType = null;

    /**
     * Kept as a String with no format check, so leading zeros and letters in codes survive
     * serialization unchanged.
     */
    @JsonProperty("value")
    private String value = null;

    public SRMIdentifier identType(SRMIdentifierType identType) {
        this.identType = identType;
        return this;
    }

    /**
     * Get identType
     *
     * @return identType
     */
    @Schema(description = "")
    public SRMIdentifierType getIdentType() {
        return identType;
    }

    public void setIdentType(SRMIdentifierType identType) {
        this.identType = identType;
    }

    public SRMIdentifier value(String value) {
        this.value = value;
        return this;
    }

    /**
     * Значение идентификатора (ИНН /ОГРН / SWIFT код / номер персонального документа
     *
     * @return value
     */
    @Schema(example = "1234567894", description = "Значение идентификатора (ИНН /ОГРН / SWIFT код / номер персонального документа")
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SRMIdentifier identifier = (SRMIdentifier) o;
        // Two identifiers are equal only when both the kind and the value match; the same value
        // under a different kind counts as a different identifier.
        return Objects.equals(this.identType, identifier.identType)
                && Objects.equals(this.value, identifier.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identType, value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SRMIdentifier {\n");

        sb.append("    identType: ").append(toIndentedString(identType)).append("\n");
        sb.append("    value: ").append(toIndentedString(value)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents nested lines four spaces, so a multi-line identType rendering nests under its
        // label; null prints as the text null.
        return o.toString().replace("\n", "\n    ");
    }
}
