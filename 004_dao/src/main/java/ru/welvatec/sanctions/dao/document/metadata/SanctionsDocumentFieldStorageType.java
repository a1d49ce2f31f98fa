/*
 * Names the two ways a field value is stored: as text or as a date.
 */
package ru.welvatec.sanctions.dao.document.metadata;

public enum SanctionsDocumentFieldStorageType {
    STRING,
    DATE,
}
