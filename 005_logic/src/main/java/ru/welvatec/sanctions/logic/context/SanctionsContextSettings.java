package ru.welvatec.sanctions.logic.context;

import java.nio.file.Path;

/**
 * Настройки {@link SanctionsContext}.<br>
 * Хранят используемые при создании контекста настройки системы Санкций,
 * которые приложение получает извне (например на этапе инициализации),
 * и которые не могут быть получены из базы.<br>
 * Настроечные параметры, которые берутся из базы (например настроечные списки), сюда не входят.
 */
public class SanctionsContextSettings {

    /** Путь к рабочей папке */
    private final Path workFolderPath;
    /** Выбрасывать ли логические исключения из класса вычисления оригинальных слов */
    private final boolean throwLogicExceptionsFromOriginalWordsCalculator;

    /**
     * Both values are fixed at construction. workFolderPath must not be null, because the factory
     * base passes it straight to Files.exists.
     */
    public SanctionsContextSettings(Path workFolderPath, boolean throwLogicExceptionsFromOriginalWordsCalculator) {
        this.workFolderPath = workFolderPath;
        this.throwLogicExceptionsFromOriginalWordsCalculator = throwLogicExceptionsFromOriginalWordsCalculator;
    }

    /**
     * This folder is created or emptied every time a context factory is constructed with these
     * settings.
     */
    public Path getWorkFolderPath() {
        return workFolderPath;
    }

    public boolean shouldThrowLogicExceptionsFromOriginalWordsCalculator() {
        return throwLogicExceptionsFromOriginalWordsCalculator;
    }
}
