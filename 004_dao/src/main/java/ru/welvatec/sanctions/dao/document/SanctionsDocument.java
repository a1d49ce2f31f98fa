package ru.welvatec.sanctions.dao.document;

import java.sql.Timestamp;
import java.util.List;

import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.dao.config.SanctionsConsumerSystem;
import ru.welvatec.sanctions.dao.config.SanctionsEnvironmentVersion;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentMetadata;

/**
 * Документ, по которому производится проверка на совпадения в Санкциях.
 * Хранит все исходные данные проверки, а также результаты проверки.
 */
public class SanctionsDocument {

    /** Id документа */
    private Long id;

    /** Id метаданных */
    private final long metadataId;

    /** Id конфигурации Санкций (на момент проверки) */
    private final long envVersionId;

    /** Id данных документа */
    private Long documentDataId;

    /** Id системы-поставщика данных */
    private final long consumerSystemId;

    /** Дата создания документа */
    private final Timestamp createdDateTime;

    /** Статус проверки */
    private SanctionsDocumentCheckStatus checkStatus;

    /** Код статуса кейса, если проверка положительная */
    private String caseStatusCode;

    /** Метаданные */
    private SanctionsDocumentMetadata metadata;

    /** Конфигурация Санкций */
    private SanctionsEnvironmentVersion envVersion;

    /** Система-поставщик данных */
    private SanctionsConsumerSystem consumerSystem;

    /** Id документ во внешней системе */
    private String documentIdExternal;

    /** Значения полей документа, индексируются по индексу поля из метаданных */
    private Object[] fieldValues;

    /** Хиты по данному документу */
    private List<SanctionsDocumentHit> hits;

    /** Стек вызовов исключения, произошедшего при выполнении проверки. */
    private String checkExceptionStackTrace;

    /**
     * Конструктор для чтения документа из БД.
     * Значения полей документа в этом конструкторе не заполняются.
     * @param id Id документа
     * @param metadataId Id метаданных
     * @param envVersionId Id конфигурации Санкций (на момент проверки)
     * @param documentDataId Id данных документа
     * @param consumerSystemId Id системы-поставщика данных
     * @param createdDateTime Дата создания документа
     * @param checkStatus Статус проверки
     * @param caseStatusCode Код статуса кейса, если проверка положительная
     */
    public SanctionsDocument(Long id,
                             long metadataId,
                             long envVersionId,
                             Long documentDataId,
                             long consumerSystemId,
                             Timestamp createdDateTime,
                             SanctionsDocumentCheckStatus checkStatus,
                             String caseStatusCode) {
        // Form for reading from the database: metadata, configuration and consumer system objects
        // stay null, as do the field vector and hits, until set. get and put need setMetadata
        // first, since both read the field index from it.
        this.id = id;
        this.metadataId = metadataId;
        this.envVersionId = envVersionId;
        this.documentDataId = documentDataId;
        this.consumerSystemId = consumerSystemId;
        this.createdDateTime = createdDateTime;
        this.checkStatus = checkStatus;
        this.caseStatusCode = caseStatusCode;
    }

    /**
     * Конструктор для создания исходного документа, готового к проверке
     * @param metadata Метаданные
     * @param envVersion Текущая конфигурация Санкций
     * @param consumerSystem Система-поставщик данных
     * @param createdDateTime Дата создания документа
     */
    public SanctionsDocument(SanctionsDocumentMetadata metadata,
                             SanctionsEnvironmentVersion envVersion,
                             SanctionsConsumerSystem consumerSystem,
                             Timestamp createdDateTime) {
        // Creation form: id and document data id stay null until saved and set, and the check
        // status is null. Ids are read from the passed objects, so none of them may be null.
        this.metadataId = metadata.getId();
        this.envVersionId = envVersion.getId();
        this.consumerSystemId = consumerSystem.getId();
        this.createdDateTime = createdDateTime;
        this.metadata = metadata;
        this.envVersion = envVersion;
        this.consumerSystem = consumerSystem;
        // One slot per indexed field, all null at first; a field index of size 5 gives 5 slots.
        this.fieldValues = new Object[metadata.getFieldsIndex().size()];
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMetadataId() {
        return metadataId;
    }

    public long getEnvVersionId() {
        return envVersionId;
    }

    public Long getDocumentDataId() {
        return documentDataId;
    }

    public void setDocumentDataId(Long documentDataId) {
        this.documentDataId = documentDataId;
    }

    public long getConsumerSystemId() {
        return consumerSystemId;
    }

    public Timestamp getCreatedDateTime() {
        return createdDateTime;
    }

    public SanctionsDocumentCheckStatus getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(SanctionsDocumentCheckStatus checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCaseStatusCode() {
        return caseStatusCode;
    }

    public void setCaseStatusCode(String caseStatusCode) {
        this.caseStatusCode = caseStatusCode;
    }

    public SanctionsDocumentMetadata getMetadata() {
        return metadata;
    }

    public SanctionsEnvironmentVersion getEnvVersion() {
        return envVersion;
    }

    /**
     * Only the object changes; envVersionId keeps its constructor value. The metadata and consumer
     * system setters behave the same way towards their ids.
     */
    public void setEnvVersion(SanctionsEnvironmentVersion envVersion) {
        this.envVersion = envVersion;
    }

    /**
     * The field vector is not resized here, so indexes from the new metadata must fit its current
     * length.
     */
    public void setMetadata(SanctionsDocumentMetadata metadata) {
        this.metadata = metadata;
    }

    public SanctionsConsumerSystem getConsumerSystem() {
        return consumerSystem;
    }

    public void setConsumerSystem(SanctionsConsumerSystem consumerSystem) {
        this.consumerSystem = consumerSystem;
    }

    public String getDocumentIdExternal() {
        return documentIdExternal;
    }

    public void setDocumentIdExternal(String documentIdExternal) {
        this.documentIdExternal = documentIdExternal;
    }

    /**
     * True once a vector exists; for a document read from the database this becomes true after the
     * first put, even if only one field holds a value.
     */
    public boolean isFieldsFetched() {
        return fieldValues != null;
    }

    /**
     * Null means hits were not loaded; an empty list means they were loaded and there are none.
     */
    public boolean isHitsFetched() {
        return hits != null;
    }

    /**
     * Возвращает значение поля документа по коду
     * @param fieldCode Код поля
     * @return Значение поля документа
     */
    public <T> T get(String fieldCode) {
        // The code is validated before the fetch state, so an unknown code is reported as invalid
        // even when fields are unread.
        Integer fieldInd = metadata.getFieldsIndex().get(fieldCode);
        if(fieldInd == null) {
            throw new SanctionsException(String.format("Не валидный код поля '%s' в документе с ID '%s'",
                    fieldCode, id));
        }
        if(fieldValues == null) {
            throw new SanctionsException(String.format("Поля не зачитаны в документе с ID '%s'", id));
        }
        // Unchecked cast: a wrong type T fails with ClassCastException at the caller's assignment,
        // not here. A field never put returns null.
        return (T) fieldValues[fieldInd];
    }

    /**
     * Задает значение поля документа по коду поля
     * @param fieldCode Код поля
     * @param fieldValue Значение поля документа
     */
    public void put(String fieldCode,
                    Object fieldValue) {
        Integer fieldInd = metadata.getFieldsIndex().get(fieldCode);
        if(fieldInd == null) {
            throw new SanctionsException(String.format("Не валидный код поля '%s' в документе с ID '%s'",
                    fieldCode, id));
        }
        // Для документа, прочитанного из БД, вектор значений создается при первой записи
        if(fieldValues == null) {
            fieldValues = new Object[metadata.getFieldsIndex().size()];
        }
        fieldValues[fieldInd] = fieldValue;
    }

    public List<SanctionsDocumentHit> getHits() {
        return hits;
    }

    public void setHits(List<SanctionsDocumentHit> hits) {
        this.hits = hits;
    }

    public String getCheckExceptionStackTrace() {
        return checkExceptionStackTrace;
    }

    public void setCheckExceptionStackTrace(String checkExceptionStackTrace) {
        this.checkExceptionStackTrace = checkExceptionStackTrace;
    }
}
