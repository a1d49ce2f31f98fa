/*
 * Holds one Sanctions configuration version: an id, a version number and a mutable list of the
 * per-source data versions that make it up. Equality and hashing use only id and versionNumber, so
 * two instances whose source lists differ still compare equal.
 */
package ru.welvatec.sanctions.dao.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Версия конфигурации Санкций. Состоит из версий данных, представленных разными источниками
 */
public class SanctionsEnvironmentVersion {

    /** Id версии */
    private final long id;

    /** Номер версии конфигурации */
    private final String versionNumber;

    /** Версии данных представленных разными источниками, входящие в версию конфига */
    private final List<SanctionsSourceDataVersion> sourceDataVersions = new ArrayList<>();

    public SanctionsEnvironmentVersion(long id,
                                       String versionNumber) {
        this.id = id;
        this.versionNumber = versionNumber;
    }

    public long getId() {
        return id;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    /**
     * Returns the internal list itself rather than a copy, so the version's source data versions
     * are added through this getter.
     */
    public List<SanctionsSourceDataVersion> getSourceDataVersions() {
        return sourceDataVersions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SanctionsEnvironmentVersion that = (SanctionsEnvironmentVersion) o;
        // versionNumber is compared with equals on this instance's value, so it must be non-null
        // for the comparison to complete.
        return id == that.id && versionNumber.equals(that.versionNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, versionNumber);
    }

    @Override
    public String toString() {
        return "SanctionsConfigVersion{" +
                "id=" + id +
                ", versionNumber='" + versionNumber + '\'' +
                '}';
    }
}
