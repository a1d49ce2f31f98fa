/*
 * Subclasses SanctionsException with two constructors that pass a message, and optionally an
 * underlying cause, straight to the parent exception.
 */
package ru.welvatec.sanctions.logic.exception;

import ru.welvatec.sanctions.commons.exception.SanctionsException;

public class SanctionsRequestValidationException extends SanctionsException {

    public SanctionsRequestValidationException(String message) {
        super(message);
    }

    public SanctionsRequestValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
