/*
 * Holds one document type's field metadata and indexes it three ways: by code, by id and by
 * position. All three indexes are built once in the constructor and are read-only afterwards.
 * Positions come from sorting the fields by code, so they stay the same for a given set of codes
 * whatever order the fields arrive in. Lookups by code or id throw SanctionsException rather than
 * return null.
 */
package ru.welvatec.sanctions.dao.document.metadata;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import ru.welvatec.sanctions.commons.exception.SanctionsException;

public class SanctionsDocumentMetadata {
    private final long id;
    private final String code;
    private final String name;
    private final Map<String, SanctionsDocumentFieldMetadata> fieldMetadataByCode;
    private final Map<Long, SanctionsDocumentFieldMetadata> fieldMetadataById;
    /**
     * Maps each field code to its zero-based position in code order.
     */
    private final Map<String, Integer> fieldsIndex;

    public SanctionsDocumentMetadata(long id, String code, String name, List<SanctionsDocumentFieldMetadata> fieldMetadataList) {
        this.id = id;
        this.code = code;
        this.name = name;

        Map<String, Integer> fieldsIndex = new HashMap<>();
        Map<Long, SanctionsDocumentFieldMetadata> fieldMetadataById = new HashMap<>();
        Map<String, SanctionsDocumentFieldMetadata> fieldMetadataByCode = new HashMap<>();
        // Sorts the caller's list in place, so the list must be modifiable; an unmodifiable list
        // throws UnsupportedOperationException. Example: codes "inn", "birth", "name" get
        // positions birth 0, inn 1, name 2.
        fieldMetadataList.sort(Comparator.comparing(SanctionsDocumentFieldMetadata::getCode));
        for (int ind = 0; ind < fieldMetadataList.size(); ind++) {
            SanctionsDocumentFieldMetadata fieldMetadata = fieldMetadataList.get(ind);
            // With duplicate codes or ids, the later entry in sorted order overwrites the earlier
            // one. Example: codes "a", "a", "b" give a 1 and b 2, leaving position 0 unused.
            fieldsIndex.put(fieldMetadata.getCode(), ind);
            fieldMetadataById.put(fieldMetadata.getId(), fieldMetadata);
            fieldMetadataByCode.put(fieldMetadata.getCode(), fieldMetadata);
        }
        // The wrapping blocks changes through the getters, and the key set returned by
        // obtainFieldCodes is read-only as well.
        this.fieldsIndex = Collections.unmodifiableMap(fieldsIndex);
        this.fieldMetadataById = Collections.unmodifiableMap(fieldMetadataById);
        this.fieldMetadataByCode = Collections.unmodifiableMap(fieldMetadataByCode);
    }

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Map<String, Integer> getFieldsIndex() {
        return fieldsIndex;
    }
    
    public Set<String> obtainFieldCodes() {
        return fieldsIndex.keySet();
    }

    /**
     * Unlike obtainFieldMetadata, this reports an unknown code as false instead of throwing.
     */
    public boolean isValidFieldCode(String fieldCode) {
        return fieldMetadataByCode.containsKey(fieldCode);
    }

    public SanctionsDocumentFieldMetadata obtainFieldMetadata(String fieldCode) {
        SanctionsDocumentFieldMetadata ret = fieldMetadataByCode.get(fieldCode);
        if (ret == null) {
            throw new SanctionsException("Поле с кодом '" + fieldCode + "' в метаданных документов '" + code + "' не найдено");
        }
        return ret;
    }
    
    public SanctionsDocumentFieldMetadata obtainFieldMetadata(Long fieldMetadataId) {
        SanctionsDocumentFieldMetadata ret = fieldMetadataById.get(fieldMetadataId);
        if (ret == null) {
            throw new SanctionsException("Поле с ID '" + fieldMetadataId + "' в метаданных документов '" + code + "' не найдено");
        }
        return ret;
    }

    public Collection<SanctionsDocumentFieldMetadata> obtainFieldsMetadata() {
        return fieldMetadataByCode.values();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SanctionsDocumentMetadata that = (SanctionsDocumentMetadata) o;
        // Compares all three maps, so equality also depends on how SanctionsDocumentFieldMetadata
        // defines equals.
        return id == that.id &&
                code.equals(that.code) &&
                name.equals(that.name) &&
                fieldMetadataByCode.equals(that.fieldMetadataByCode) &&
                fieldMetadataById.equals(that.fieldMetadataById) &&
                fieldsIndex.equals(that.fieldsIndex);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, code, name, fieldMetadataByCode, fieldMetadataById, fieldsIndex);
    }

    @Override
    public String toString() {
        // Prints only id and code, leaving out the field maps.
        return "SanctionsDocumentMetadata{" +
                "id=" + id +
                ", code='" + code + '\'' +
                '}';
    }
}
