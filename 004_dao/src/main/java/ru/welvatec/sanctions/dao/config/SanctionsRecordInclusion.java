package ru.welvatec.sanctions.dao.config;

/**
 * Вхождение записи в санкционный список
 */
public class SanctionsRecordInclusion {
    /**
     * Код системы-источника записи.
     */
    private final String sourceCode;
    /**
     * Код списка, из которого выбрана запись.
     */
    private final String sourceListCode;
    /**
     * Наименование списка, из которого выбрана запись.
     */
    private final String sourceListName;

    /**
     * Конструктор.
     * @param sourceCode код системы-источника записи.
     * @param sourceListCode код списка, из которого выбрана запись.
     * @param sourceListName наименование списка, из которого выбрана запись.
     */
    public SanctionsRecordInclusion(String sourceCode, String sourceListCode, String sourceListName) {
        // Values are stored as given, with no null checks. The class keeps identity equality, so
        // two inclusions with the same three values stay separate entries in a set or map.
        this.sourceCode = sourceCode;
        this.sourceListCode = sourceListCode;
        this.sourceListName = sourceListName;
    }

    /**
     * Получить код системы-источника записи.
     * @return код системы-источника записи.
     */
    public String getSourceCode() {
        return sourceCode;
    }

    /**
     * Получить код списка, из которого выбрана запись.
     * @return код списка, из которого выбрана запись.
     */
    public String getSourceListCode() {
        return sourceListCode;
    }

    /**
     * Получить наименование списка, из которого выбрана запись.
     * @return наименование списка, из которого выбрана запись.
     */
    public String getSourceListName() {
        return sourceListName;
    }
}
