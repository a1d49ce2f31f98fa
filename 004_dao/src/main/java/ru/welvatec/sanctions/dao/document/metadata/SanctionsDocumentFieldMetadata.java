/*
 * Immutable description of one document field: id, code, name and a type. The type's storage kind
 * decides whether the value is handled as a String. Equality compares all four values, so two
 * instances with the same code but different ids are unequal, and hashCode uses the same values to
 * stay consistent with equals.
 */
package ru.welvatec.sanctions.dao.document.metadata;

import java.util.Objects;

/**
 * Метаданные поля документа
 */
public class SanctionsDocumentFieldMetadata {

    /** Id метаданных поля */
    private final long id;

    /** Код поля */
    private final String code;

    /** Наименование поля */
    private final String name;

    /** Тип поля */
    private final SanctionsDocumentFieldType type;

    public SanctionsDocumentFieldMetadata(long id, String code, String name, SanctionsDocumentFieldType type) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public SanctionsDocumentFieldType getType() {
        return type;
    }

    /**
     * Значение строкового поля хранится как String.
     */
    public boolean isStringField() {
        // Throws NullPointerException when type is null, because the storage type is read from it.
        return type.getStorageType() == SanctionsDocumentFieldStorageType.STRING;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SanctionsDocumentFieldMetadata that = (SanctionsDocumentFieldMetadata) o;
        return id == that.id && Objects.equals(code, that.code) && Objects.equals(name, that.name) && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, code, name, type);
    }
}
