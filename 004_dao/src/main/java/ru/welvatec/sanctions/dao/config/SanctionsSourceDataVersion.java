package ru.welvatec.sanctions.dao.config;

import java.sql.Timestamp;

/**
 * Версия данных санкций в конкретном источнике. Является частью {@link SanctionsEnvironmentVersion}
 */
public class SanctionsSourceDataVersion {

    /** Код источника санкций */
    private final String source;

    /** Номер версии данных Санкций */
    private final String versionNumber;

    /** Дата обновления данной версии */
    private final Timestamp updateDateTime;

    /**
     * Values are fixed here; the class has no setters.
     */
    public SanctionsSourceDataVersion(String source,
                                      String versionNumber,
                                      Timestamp updateDateTime) {
        this.source = source;
        this.versionNumber = versionNumber;
        this.updateDateTime = updateDateTime;
    }

    public String getSource() {
        return source;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    /**
     * Returns the stored Timestamp itself; java.sql.Timestamp is mutable, so a caller changing it
     * changes this version too.
     */
    public Timestamp getUpdateDateTime() {
        return updateDateTime;
    }
}
