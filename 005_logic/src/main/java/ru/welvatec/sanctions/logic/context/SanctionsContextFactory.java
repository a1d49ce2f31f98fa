package ru.welvatec.sanctions.logic.context;

/**
 * Фабрика для создания {@link SanctionsContext}
 */
public interface SanctionsContextFactory {

    /**
     * Возвращает SanctionsContext
     *
     * @return сформированный SanctionsContext
     */
    SanctionsContext getContext();

}
