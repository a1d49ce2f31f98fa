/*
 * Unchecked base exception for sanctions errors, carrying a message and optionally its underlying
 * cause.
 */
package ru.welvatec.sanctions.commons.exception;

public class SanctionsException extends RuntimeException {

    public SanctionsException(String message) {
        super(message);
    }

    public SanctionsException(String message, Throwable cause) {
        super(message, cause);
    }
}
