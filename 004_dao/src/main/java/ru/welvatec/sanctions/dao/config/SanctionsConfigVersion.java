package ru.welvatec.sanctions.dao.config;

import java.util.Objects;

/**
 * Версия настроек системы проверки на вхождение в санкционные списки (СПВСС)
 */
public class SanctionsConfigVersion {
    /**
     * Идентификатор версии.
     */
    private final long id;
    /**
     * Значение версии.
     */
    private final String versionNumber;
    /**
     * Значение версии СПВСС.
     */
    private final String systemListsVersionNumber;

    /**
     * Конструктор.
     * @param id идентификатор версии.
     * @param versionNumber значение версии.
     * @param systemListsVersionNumber значение версии СПВСС.
     */
    public SanctionsConfigVersion(long id, String versionNumber, String systemListsVersionNumber) {
        this.id = id;
        this.versionNumber = versionNumber;
        this.systemListsVersionNumber = systemListsVersionNumber;
    }

    /**
     * Получить идентификатор версии.
     * @return идентификатор версии.
     */
    public long getId() {
        return id;
    }

    /**
     * Получить значение версии.
     * @return значение версии.
     */
    public String getVersionNumber() {
        return versionNumber;
    }

    /**
     * Получить значение версии СПВСС, на которую ссылаются настройки.
     * @return значение версии СПВСС.
     */
    public String getSystemListsVersionNumber() {
        return systemListsVersionNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check keeps equals symmetric, since a subclass instance never equals a
        // base instance.
        if (o == null || getClass() != o.getClass()) return false;
        SanctionsConfigVersion that = (SanctionsConfigVersion) o;
        // Only id and versionNumber are compared, so versions that differ only in
        // systemListsVersionNumber are equal. versionNumber must be non-null here, or this throws
        // NullPointerException.
        return id == that.id && versionNumber.equals(that.versionNumber);
    }

    @Override
    public int hashCode() {
        // This hashes the same two fields that equals compares, so equal versions always get the
        // same hash.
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
