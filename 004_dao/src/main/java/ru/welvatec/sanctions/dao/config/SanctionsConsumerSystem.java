/*
 * Immutable holder for a consumer-system row, with id, code and name fixed in the constructor.
 */
package ru.welvatec.sanctions.dao.config;

/**
 * Система-потребитель из версии конфигурации
 */
public class SanctionsConsumerSystem {

    /** Id записи системы-потребителя */
    private final long id;

    /** Код системы-потребителя */
    private final String code;

    /** Наименование системы-потребителя */
    private final String name;

    public SanctionsConsumerSystem(long id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }
}
