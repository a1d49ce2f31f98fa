/*
 * Classifies document fields and gives each its storage form: DATE and DOB store dates, and all
 * other types store strings. The static factories turn a configuration field, or its field type,
 * into one of these constants.
 */
package ru.welvatec.sanctions.dao.document.metadata;

import ru.welvatec.sanctions.SDTDocumentField;
import ru.welvatec.sanctions.SDTDocumentFieldType;
import ru.welvatec.sanctions.commons.exception.SanctionsException;

public enum SanctionsDocumentFieldType {
    COUNTRY_ISO_CODE(SanctionsDocumentFieldStorageType.STRING),
    DATE(SanctionsDocumentFieldStorageType.DATE),
    DOB(SanctionsDocumentFieldStorageType.DATE),
    IDENTIFIER(SanctionsDocumentFieldStorageType.STRING),
    NAME_NATURAL_PERSON(SanctionsDocumentFieldStorageType.STRING),
    NAME_LEGAL_ENTITY(SanctionsDocumentFieldStorageType.STRING),
    STRING(SanctionsDocumentFieldStorageType.STRING),
    ;

    private final SanctionsDocumentFieldStorageType storageType;

    SanctionsDocumentFieldType(SanctionsDocumentFieldStorageType storageType) {
        this.storageType = storageType;
    }

    public SanctionsDocumentFieldStorageType getStorageType() {
        return storageType;
    }

    /**
     * Delegates on the field's type; a null field throws NullPointerException.
     */
    public static SanctionsDocumentFieldType fromConfigField(SDTDocumentField field) {
        return fromConfigFieldType(field.getType()) ;
    }

    /**
     * There is one case per configured type. COUNTRY maps to COUNTRY_ISO_CODE and DATE_OF_BIRTH
     * maps to DOB; the rest keep their names. A null argument makes the switch throw
     * NullPointerException.
     */
    public static SanctionsDocumentFieldType fromConfigFieldType(SDTDocumentFieldType configFieldType) {
        switch (configFieldType) {
            case COUNTRY:
                return COUNTRY_ISO_CODE;
            case DATE:
                return DATE;
            case DATE_OF_BIRTH:
                return DOB;
            case IDENTIFIER:
                return IDENTIFIER;
            case NAME_NATURAL_PERSON:
                return NAME_NATURAL_PERSON;
            case NAME_LEGAL_ENTITY:
                return NAME_LEGAL_ENTITY;
            case STRING:
                return STRING;
            default:
                // Reached by any configured type without a case above, so a type added to that
                // enum needs a new case here.
                throw new SanctionsException("Неучтенный тип поля '" + configFieldType +"'");
        }
    }
}
