/*
 * Identifier kinds; Jackson reads and writes them by constant name.
 */
package ru.welvatec.sanctions.rest.model;

/**
 * Тип идентификатора
 */
public enum SRMIdentifierType {
    INN,
    OGRN,
    SWIFT,
    PERSDOCNUMBER,
    OTHER
}
