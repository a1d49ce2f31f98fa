/*
 * Pairs a source code with a record's code inside that source to identify one record; without
 * equals or hashCode overrides, two instances compare by identity only.
 */
package ru.welvatec.sanctions.dao.config;

public class SanctionsRecordCompositeId {

    /** Код источника записи */
    private final String sourceCode;

    /** Код записи в источнике */
    private final String sourceRecordCode;

    public SanctionsRecordCompositeId(String sourceCode,
                                      String sourceRecordCode) {
        this.sourceCode = sourceCode;
        this.sourceRecordCode = sourceRecordCode;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getSourceRecordCode() {
        return sourceRecordCode;
    }
}
