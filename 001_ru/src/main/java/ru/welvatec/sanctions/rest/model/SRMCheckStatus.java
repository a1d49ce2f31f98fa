package ru.welvatec.sanctions.rest.model;

/**
 * Результат проверки документа
 */
public enum SRMCheckStatus {
    POSITIVE,
    NEGATIVE,
    FALSEPOSITIVE
}
