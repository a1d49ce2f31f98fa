/*
 * Kind of entity in a list record; Jackson reads and writes it by constant name.
 */
package ru.welvatec.sanctions.rest.model;

/**
 * Тип лица
 */
public enum SRMEntityType {
    NATURAL,
    LEGAL,
    OTHER
}
