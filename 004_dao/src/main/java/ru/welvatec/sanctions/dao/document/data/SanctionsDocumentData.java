package ru.welvatec.sanctions.dao.document.data;

import java.sql.Timestamp;
import java.util.Map;

import ru.welvatec.sanctions.dao.config.SanctionsConfigVersion;
import ru.welvatec.sanctions.dao.config.SanctionsConsumerSystem;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentMetadata;

/**
 * Данные документа для проверки на вхождение в санкционные списки (ПВСС)
 */
public class SanctionsDocumentData {
    /**
     * Метаданные документа.
     */
    private final SanctionsDocumentMetadata metadata;
    /**
     * Версия настроек СПВСС, связанная с документом.
     */
    private final SanctionsConfigVersion configVersion;
    /**
     * Система-источник документа.
     */
    private final SanctionsConsumerSystem consumerSystem;
    /**
     * Дата и время создания документа.
     */
    private final Timestamp createdDateTime;
    /**
     * Значения полей документа.
     *
     * <p>Ключ отображения является идентификатором поля, значение - значением поля в виде объекта.
     */
    private final Map<Long, Object> fieldValues;

    /**
     * Конструктор.
     * @param metadata метаданные документа.
     * @param configVersion версия настроек СПВСС, связанная с документом.
     * @param consumerSystem система-источник документа.
     * @param createdDateTime дата и время создания документа.
     * @param fieldValues значения полей документа.
     *                    Ключ отображения является идентификатором поля, значение - значением поля в виде объекта.
     */
    public SanctionsDocumentData(SanctionsDocumentMetadata metadata,
                                 SanctionsConfigVersion configVersion,
                                 SanctionsConsumerSystem consumerSystem,
                                 Timestamp createdDateTime,
                                 Map<Long, Object> fieldValues) {
        this.metadata = metadata;
        this.configVersion = configVersion;
        this.consumerSystem = consumerSystem;
        // Timestamp is mutable and the reference is kept as given, so the caller's object and the
        // one getCreatedDateTime returns are the same instance.
        this.createdDateTime = createdDateTime;
        // The map reference is kept, not copied, so later changes the caller makes to it show
        // through getFieldValues. The final field only fixes which map is held, not its contents.
        this.fieldValues = fieldValues;
    }

    /**
     * Получить метаданные документа.
     * @return метаданные документа.
     */
    public SanctionsDocumentMetadata getMetadata() {
        return metadata;
    }

    /**
     * Получить версию настроек СПВСС, связанную с документом.
     * @return версия настроек СПВСС, связанная с документом.
     */
    public SanctionsConfigVersion getConfigVersion() {
        return configVersion;
    }

    /**
     * Получить систему-источник документа.
     * @return система-источник документа.
     */
    public SanctionsConsumerSystem getConsumerSystem() {
        return consumerSystem;
    }

    /**
     * Получить дату и время создания документа.
     * @return дата и время создания документа.
     */
    public Timestamp getCreatedDateTime() {
        return createdDateTime;
    }

    /**
     * Получить значения полей документа.
     * @return значения полей документа. Ключ отображения является идентификатором поля, значение - значением поля
     * в виде объекта.
     */
    public Map<Long, Object> getFieldValues() {
        // This returns the held map itself, and writes through it change the document. Values are
        // plain Objects keyed by field id, so callers must cast each one to the type its field
        // expects.
        return fieldValues;
    }
}
