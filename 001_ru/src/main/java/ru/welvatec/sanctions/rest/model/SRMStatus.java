package ru.welvatec.sanctions.rest.model;

/**
 * Статус обработки запроса
 */
public enum SRMStatus {
    SUCCESS,
    FAILURE
}
