/*
 * Defines a checked-or-unchecked exception type by subclassing SanctionsException, forwarding a
 * message and an optional cause to its constructors.
 */
package ru.welvatec.sanctions.logic.exception;

import ru.welvatec.sanctions.commons.exception.SanctionsException;

public class SanctionsDocumentSaveException extends SanctionsException {

    public SanctionsDocumentSaveException(String message) {
        super(message);
    }

    public SanctionsDocumentSaveException(String message, Throwable cause) {
        super(message, cause);
    }
}
