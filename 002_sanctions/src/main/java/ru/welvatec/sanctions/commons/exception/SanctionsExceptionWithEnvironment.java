/*
 * Unchecked sanctions exception that also carries an environment version number string, set once
 * at construction and exposed through a getter.
 */
package ru.welvatec.sanctions.commons.exception;

public class SanctionsExceptionWithEnvironment extends SanctionsException {

    /**
     * Stored exactly as passed and never reassigned, so it is null whenever the caller passes
     * null.
     */
    private final String environmentVersionNumber;

    public SanctionsExceptionWithEnvironment(final String message, final String environmentVersionNumber) {
        super(message);
        this.environmentVersionNumber = environmentVersionNumber;
    }

    public SanctionsExceptionWithEnvironment(final String message, final Throwable cause,
            final String environmentVersionNumber) {
        super(message, cause);
        this.environmentVersionNumber = environmentVersionNumber;
    }

    public String getEnvironmentVersionNumber() {
        return environmentVersionNumber;
    }
}
