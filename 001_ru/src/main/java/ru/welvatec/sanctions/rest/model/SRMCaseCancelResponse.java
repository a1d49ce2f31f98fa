package ru.welvatec.sanctions.rest.model;

/**
 * Ответ на запрос отмены кейса.
 */
public class SRMCaseCancelResponse extends SRMResponseBase {
}
