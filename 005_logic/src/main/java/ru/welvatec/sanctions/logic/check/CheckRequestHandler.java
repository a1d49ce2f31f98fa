/*
 * Screens documents sent by consumer systems against sanctions-list stop descriptors and builds
 * the REST check responses, for one document or for a batch. Each public handle method opens a
 * SanctionsContext, and every per-document step runs against it. check builds and validates a
 * SanctionsDocument, then runs checkDocument to search each checkable field, filter the hits, rate
 * the risk and apply exception rules. It then persists according to the document type's
 * registration settings and converts the collected hit data into the response. The intermediate
 * result moves between these steps as a DocumentCheckResult holding stop descriptors by id and hit
 * data by sanctions-list record id.
 */
package ru.welvatec.sanctions.logic.check;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.CloseableThreadContext;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.SDTDocumentField;
import ru.welvatec.sanctions.SDTDocumentRegistrationType;
import ru.welvatec.sanctions.SDTDocumentType;
import ru.welvatec.sanctions.SDTSanctionList;
import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.SDTSanctionListRecordAlias;
import ru.welvatec.sanctions.SDTSanctionListRecordDate;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifier;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTSanctionListRecordInclusion;
import ru.welvatec.sanctions.SDTSanctionListRecordType;
import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.commons.exception.SanctionsExceptionWithEnvironment;
import ru.welvatec.sanctions.dao.config.SanctionsConfigDAO;
import ru.welvatec.sanctions.dao.config.SanctionsConsumerSystem;
import ru.welvatec.sanctions.dao.config.SanctionsEnvironmentVersion;
import ru.welvatec.sanctions.dao.config.SanctionsRecordCompositeId;
import ru.welvatec.sanctions.dao.config.SanctionsSourceDataVersion;
import ru.welvatec.sanctions.dao.config.SanctionsStopDescriptor;
import ru.welvatec.sanctions.dao.document.SanctionsDocument;
import ru.welvatec.sanctions.dao.document.SanctionsDocumentCheckStatus;
import ru.welvatec.sanctions.dao.document.SanctionsDocumentDAO;
import ru.welvatec.sanctions.dao.document.data.SanctionsDocumentHitData;
import ru.welvatec.sanctions.dao.document.data.SanctionsFieldHitData;
import ru.welvatec.sanctions.dao.document.data.SanctionsWordHitData;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentFieldMetadata;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentFieldStorageType;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentMetadata;
import ru.welvatec.sanctions.logic.context.SanctionsContext;
import ru.welvatec.sanctions.logic.context.SanctionsContextFactory;
import ru.welvatec.sanctions.logic.exception.SanctionsRequestValidationException;
import ru.welvatec.sanctions.logic.risk.SanctionsRiskRatingCalculator;
import ru.welvatec.sanctions.logic.rule.SanctionsRuleEngine;
import ru.welvatec.sanctions.rest.model.SRMCheckBatchRequest;
import ru.welvatec.sanctions.rest.model.SRMCheckBatchResponse;
import ru.welvatec.sanctions.rest.model.SRMCheckRequest;
import ru.welvatec.sanctions.rest.model.SRMCheckResponse;
import ru.welvatec.sanctions.rest.model.SRMCheckStatus;
import ru.welvatec.sanctions.rest.model.SRMDocument;
import ru.welvatec.sanctions.rest.model.SRMDocumentCheckResult;
import ru.welvatec.sanctions.rest.model.SRMEntity;
import ru.welvatec.sanctions.rest.model.SRMEntityType;
import ru.welvatec.sanctions.rest.model.SRMField;
import ru.welvatec.sanctions.rest.model.SRMFoundWord;
import ru.welvatec.sanctions.rest.model.SRMHit;
import ru.welvatec.sanctions.rest.model.SRMIdentifier;
import ru.welvatec.sanctions.rest.model.SRMIdentifierType;
import ru.welvatec.sanctions.rest.model.SRMStatus;
import ru.welvatec.sanctions.search.SearchEngine;
import ru.welvatec.sanctions.search.SearchHit;
import ru.welvatec.sanctions.search.SearchHitWord;
import ru.welvatec.sanctions.search.SearchResult;
import ru.welvatec.sanctions.utils.LoggingUtils;

public class CheckRequestHandler {
    /**
     * Source code whose data version is reported as the system lists version;
     * obtainMoexVersionNumber matches it against each source data version of the config.
     */
    private static final String MOEX_SOURCE_CODE = "MOEX";
    /**
     * Prefix of the id given to a result whose document has no database id, as in
     * "NOT_REGISTERED_" followed by a random UUID.
     */
    private static final String NOT_REGISTERED_ID = "NOT_REGISTERED";

    /**
     * Each handle call takes a new context from this factory and closes it when the call ends, so
     * no context is shared between requests.
     */
    private final SanctionsContextFactory contextFactory;

    private static final Logger LOGGER = LogManager.getLogger();

    public CheckRequestHandler(SanctionsContextFactory contextFactory) {
        this.contextFactory = contextFactory;
    }

    /**
     * Checks one document whose type and fields come directly in the request, and reports hits,
     * check status and config version. Any failure, including request validation errors, leaves
     * this method wrapped in SanctionsExceptionWithEnvironment.
     */
    public SRMCheckResponse handle(SRMCheckRequest request) {
        // reqType, and for trace requests also the trace flag and document type, stay in the Log4j
        // thread context until the block closes, so every log line written during the check
        // carries them.
        try (CloseableThreadContext.Instance ltc = CloseableThreadContext.put("reqType", "SRMCheckRequest")) {
            if (request.isTraceLogging()) {
                ltc.put("trace", "true");
                ltc.put("docType", request.getDocumentTypeCode());
            }

            // Declared outside the try so the catch can attach it to the exception; it stays null
            // if obtaining the context or its config version fails.
            String environmentVersionNumber = null;
            try (SanctionsContext context = contextFactory.getContext()) {
                if (LoggingUtils.isTraceEnabled(LOGGER)) {
                    LOGGER.trace(
                            "На проверку поступил документ типа '{}' от системы {}. Значения полей: {}",
                            request.getDocumentTypeCode(),
                            request.getSystemCode(),
                            StringUtils.join(
                                    request
                                            .getFields()
                                            .stream()
                                            .map(field -> field.getCode() + ": " + field.getValue())
                                            .collect(Collectors.toList()),
                                    "; "
                            )
                    );
                }

                environmentVersionNumber = context.getConfigVersion().getVersionNumber();

                // Wraps the request's type and fields in the same SRMDocument shape a batch uses,
                // so both entry points share check; no global id is set here.
                SRMDocument documentFromRequest = new SRMDocument();
                documentFromRequest.setType(request.getDocumentTypeCode());
                documentFromRequest.setFields(request.getFields());

                String moexVersionNumber = obtainMoexVersionNumber(context);
                SRMDocumentCheckResult checkResult = check(context, request.getSystemCode(), documentFromRequest, moexVersionNumber);

                SRMCheckResponse response = new SRMCheckResponse();
                response.setStatus(SRMStatus.SUCCESS);
                response.setId(checkResult.getId());
                response.setConfigVersion(context.getConfigVersion().getVersionNumber());
                // searchResult is true only for POSITIVE; FALSEPOSITIVE and NEGATIVE both give
                // false.
                response.setSearchResult(checkResult.getCheckStatus() == SRMCheckStatus.POSITIVE);
                response.setCheckStatus(checkResult.getCheckStatus());
                response.setHits(checkResult.getHits());
                response.setHitQuantity(checkResult.getHits().size());
                return response;
            } catch (Exception e) {
                throw new SanctionsExceptionWithEnvironment("Ошибка при обработке запроса", e, environmentVersionNumber);
            }
        }
    }

    /**
     * Returns <code>true</code> if stop descriptor that causes hit belongs to relevant sanctions list.
     *
     * @param documentType  document type
     * @param context       sanctions context
     * @param searchHit     search hit
     * @return              <code>true</code> if stop descriptor that causes hit belongs to relevant sanctions list
     */
    private boolean isHitByRelevantList(
            SDTDocumentType documentType,
            SanctionsContext context,
            SearchHit<SanctionsStopDescriptor> searchHit
    ) {
        // Copied into a set, so a list code repeated in the document type is looked up only once.
        final Set<String> listCodes = new HashSet<>(documentType.getSanctionListCodes());
        if (listCodes.isEmpty()) {
            // Незаполнение списков, которым должен принадлежать документ, по идее должно говорить о том, что
            // такой документ должен проверяться по всем имеющимся спискам.
            if (LoggingUtils.isTraceEnabled(LOGGER)) {
                LOGGER.trace(
                        "Не найдено санкционных списков, связанных с переданным типом документа '{}'",
                        documentType.getCode()
                );
            }
            // A document type with no linked lists keeps every hit.
            return true;
        }

        // Each list code's record id set is fetched from the context again for every hit; the
        // first list containing the hit's record decides, and a hit whose record belongs to none
        // of them is dropped.
        for (String listCode : listCodes) {
            Set<Long> recordIds = context.obtainRecordIds(listCode);
            if (recordIds.contains(searchHit.getStopDescriptor().getRecordId())) {
                if (LoggingUtils.isTraceEnabled(LOGGER)) {
                    LOGGER.trace(
                            "Проверяемый тип документа '{}' связан со стоп дескрипторами по " +
                            "санкционному списку '{}'.",
                            documentType.getCode(),
                            listCode
                    );
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Maps the stored check status onto the REST enum; any other value throws, and that failure is
     * caught in check as a processing error.
     */
    private SRMCheckStatus convertCheckStatus(SanctionsDocumentCheckStatus documentCheckStatus) {
        switch (documentCheckStatus) {
            case NEGATIVE:
                return SRMCheckStatus.NEGATIVE;

            case POSITIVE:
                return SRMCheckStatus.POSITIVE;

            case FALSE_POSITIVE:
                return SRMCheckStatus.FALSEPOSITIVE;

            default:
                throw new SanctionsException("Неучтенный статус '" + documentCheckStatus + "'");
        }
    }

    /**
     * Turns the request document into a SanctionsDocument typed by the field metadata of its
     * document type, rejecting duplicate field codes and empty mandatory fields before anything is
     * stored.
     */
    private SanctionsDocument buildDocument(
            SanctionsContext context,
            String consumerSystemCode,
            SRMDocument documentFromRequest
    ) {
        Map<String, String> requestFieldValues = new HashMap<>();
        for (SRMField field : documentFromRequest.getFields()) {
            // The first repeated code aborts the build, so a request never has two values for one
            // field.
            if (requestFieldValues.containsKey(field.getCode())) {
                throw new SanctionsException(
                        "В запросе задублировано поле '" +
                        field.getCode() +
                        "'"
                );
            }

            requestFieldValues.put(field.getCode(), field.getValue());
        }

        Set<String> emptyMandatoryFieldCodes = new HashSet<>();
        SDTDocumentType documentType = context.obtainDocumentType(documentFromRequest.getType());
        for (SDTDocumentField field : documentType.getDocumentFields()) {
            if (field.isMandatory()) {
                // isBlank treats a missing field, a null value and whitespace alike, so a
                // mandatory field absent from the request is also reported.
                if (StringUtils.isBlank(requestFieldValues.get(field.getCode()))) {
                    emptyMandatoryFieldCodes.add(field.getCode());
                }
            }
        }

        // All empty mandatory codes are collected first so the error names every one of them at
        // once, e.g. "[A, B]".
        if (!emptyMandatoryFieldCodes.isEmpty()) {
            throw new SanctionsException("Не заполнены обязательные поля '" + emptyMandatoryFieldCodes + "'");
        }

        SanctionsDocumentMetadata documentMetadata = context.obtainDocumentMetadata(documentType.getCode());

        SanctionsConsumerSystem consumerSystem = context.obtainConsumerSystem(consumerSystemCode);
        SanctionsEnvironmentVersion envVersion = context.getConfigVersion();
        // Creation time is taken from the local clock when the document is built, not when it is
        // persisted.
        Timestamp createdDateTime = Timestamp.valueOf(LocalDateTime.now());

        SanctionsDocument document = new SanctionsDocument(
                documentMetadata,
                envVersion,
                consumerSystem,
                createdDateTime
        );

        document.setDocumentIdExternal(documentFromRequest.getGlobalId());

        // Only fields present in the request are put into the document; metadata fields the
        // request omits are not added.
        for (Map.Entry<String, String> entry : requestFieldValues.entrySet()) {
            String fieldCode = entry.getKey();
            String fieldValue = entry.getValue();

            SanctionsDocumentFieldMetadata fieldMetadata = documentMetadata.obtainFieldMetadata(fieldCode);
            SanctionsDocumentFieldStorageType storageType = fieldMetadata.getType().getStorageType();
            if (storageType == SanctionsDocumentFieldStorageType.STRING) {
                document.put(fieldCode, fieldValue);
            } else if (storageType == SanctionsDocumentFieldStorageType.DATE) {
                // Date.valueOf needs the yyyy-[m]m-[d]d form, e.g. "2020-1-5"; any other text
                // throws IllegalArgumentException, while a blank value is stored as null.
                Date dateFieldValue = StringUtils.isBlank(fieldValue) ? null : Date.valueOf(fieldValue);
                document.put(fieldCode, dateFieldValue);
            } else {
                throw new SanctionsException("Неучтенный тип поля '" + fieldMetadata.getType() + "'");
            }
        }

        return document;
    }

    /**
     * Обобщенная реализация учета документов.
     *
     * @see SanctionsDocumentDAO#persistDocumentCheckResult(SanctionsDocument, boolean, Collection)
     * @param context           контекст
     * @param documentType      тип документа
     * @param document          документ
     * @param hitDataCollection данные по рисковым совпадениям для документа.
     */
    private void persistCheckResult(
            SanctionsContext context,
            SDTDocumentType documentType,
            SanctionsDocument document,
            Collection<SanctionsDocumentHitData> hitDataCollection
    ) {
        // A document type with no registration type behaves as REGISTER_ALL.
        SDTDocumentRegistrationType registrationType = Optional
                .ofNullable(documentType.getDocumentRegistrationType())
                .orElse(SDTDocumentRegistrationType.REGISTER_ALL);
        if (shouldPersist(registrationType, hitDataCollection)) {
            SanctionsDocumentDAO documentDAO = context.getDocumentDAO();
            documentDAO.persistDocumentCheckResult(document, documentType.isReuseDocumentData(), hitDataCollection);
        }
    }

    /**
     * Метод получения признака, что данные надо постоянно хранить в БД.
     *
     * @param registrationType  тип регистрации документа.
     * @param hitDataCollection данные по рисковым совпадениям.
     * @return  <code>true</code> - данные нужно сохранить,
     * <code>false</code> - сохранять не нужно.
     */
    private boolean shouldPersist(
            SDTDocumentRegistrationType registrationType,
            Collection<SanctionsDocumentHitData> hitDataCollection
    ) {
        // Decides from the registration type alone, plus the hit data for the two hit-dependent
        // cases. An empty collection gives false for both of those.
        switch (registrationType) {
            case REGISTER_ALL:
                return true;

            case REGISTER_NONE:
                return false;

            case REGISTER_DOCUMENTS_WITH_ANY_HITS:
                // Counts record entries, not field hits, so an entry whose field hit list is empty
                // still makes this true.
                return !hitDataCollection.isEmpty();

            case REGISTER_DOCUMENTS_WITH_TRUE_HITS:
                // Persists only if at least one field hit across all records was not ignored by a
                // rule; a collection holding only ignored hits gives false.
                return hitDataCollection
                        .stream()
                        .map(SanctionsDocumentHitData::getFieldHitDataList)
                        .flatMap(Collection::stream)
                        .anyMatch(fieldHit -> fieldHit.getIgnoredByRuleId() == null);

            default:
                throw new SanctionsException(
                        "Неучтенный тип регистрации документов '" +
                        registrationType +
                        "'"
                );
        }
    }

    /**
     * Keeps the record ids that belong to at least one private list of the context; the set
     * removes repeats when a record is in several private lists.
     */
    private Set<Long> obtainPrivateRecordIds(SanctionsContext context, Set<Long> recordIds) {
        Set<Long> ret = new HashSet<>();
        for (Long recordId : recordIds) {
            for (String privateListCode : context.obtainPrivateListCodes()) {
                if (context.obtainRecordIds(privateListCode).contains(recordId)) {
                    ret.add(recordId);
                }
            }
        }

        return ret;
    }

    /**
     * Builds the REST description of a private-list record; a null record gives a null entity,
     * which is how buildResponseHits leaves privateEntity empty for system-list records.
     */
    private SRMEntity buildEntity(SanctionsContext context, SDTSanctionListRecord record) {
        if (record == null) {
            return null;
        }

        return new SRMEntity()
                .id(record.getCode())
                .name(record.getName())
                .description(record.getDescription())
                .entType(parseEntityType(record.getType()))
                .sanctionListName(obtainListName(context, record))
                .pob(record.getBirthPlace())
                .dobs(obtainDobs(record))
                .aliases(convertAliases(record.getAliases()))
                .identifiers(obtainIdentifiers(record));
    }

    /**
     * Aliases that produce no usable name are removed, so the list can be shorter than the
     * record's alias list.
     */
    private List<String> convertAliases(List<SDTSanctionListRecordAlias> aliases) {
        return aliases
                .stream()
                .map(this::convertAlias)
                .filter(StringUtils::isNotBlank)
                .collect(Collectors.toList());
    }

    /**
     * Prefers the full name; otherwise joins family, given and patronymic names, stopping at the
     * first blank part. For example, family "X", given "Y" and blank patronymic give "X Y", and a
     * blank family name gives null even when the given name is set.
     */
    private String convertAlias(SDTSanctionListRecordAlias alias) {
        String name = alias.getName();
        if (StringUtils.isNotBlank(name)) {
            return name;
        }

        String familyName = alias.getFamilyName();
        if (StringUtils.isBlank(familyName)) {
            return null;
        }

        String givenName = alias.getGivenName();
        if (StringUtils.isBlank(givenName)) {
            return familyName;
        }

        String patronymic = alias.getPatronymic();
        if (StringUtils.isBlank(patronymic)) {
            return familyName + " " + givenName;
        }

        return familyName + " " + givenName + " " + patronymic;
    }

    /**
     * Person and legal entity map directly; every other record type becomes OTHER instead of
     * failing.
     */
    private SRMEntityType parseEntityType(SDTSanctionListRecordType type) {
        switch (type) {
            case PERSON:
                return SRMEntityType.NATURAL;

            case LEGAL_ENTITY:
                return SRMEntityType.LEGAL;

            default:
                return SRMEntityType.OTHER;
        }
    }

    /**
     * Requires exactly one inclusion. Zero inclusions also throw, with the same message, and the
     * name of the one included list is returned.
     */
    private String obtainListName(SanctionsContext context, SDTSanctionListRecord record) {
        if (record.getInclusions().size() != 1) {
            throw new SanctionsException(
                    "Запись приватного списка включена сразу в несколько списков"
            );
        }

        SDTSanctionListRecordInclusion inclusion = record.getInclusions().get(0);
        SDTSanctionList sanctionList = context.obtainSanctionsList(inclusion.getSanctionListCode());
        return sanctionList.getName();
    }

    /**
     * Builds each birth date from the year and then the month and day that are present, without
     * zero padding. For example, year 1970 and month 3 with no day give "1970-3".
     */
    private List<String> obtainDobs(SDTSanctionListRecord record) {
        List<String> ret = new ArrayList<>();
        for (SDTSanctionListRecordDate dob : record.getBirthDates()) {
            String str = Integer.toString(dob.getYear());
            if (dob.getMonth() != null) {
                str = str + "-" + dob.getMonth();
            }
            if (dob.getDay() != null) {
                str = str + "-" + dob.getDay();
            }

            ret.add(str);
        }

        return ret;
    }

    private List<SRMIdentifier> obtainIdentifiers(SDTSanctionListRecord record) {
        List<SRMIdentifier> ret = new ArrayList<>();
        for (SDTSanctionListRecordIdentifier identifier : record.getIdentifiers()) {
            ret.add(
                    new SRMIdentifier()
                            .identType(parseIdentifierType(identifier.getType()))
                            .value(identifier.getValue())
            );
        }

        return ret;
    }

    /**
     * Passport becomes PERSDOCNUMBER, and identifier types not listed here become OTHER.
     */
    private SRMIdentifierType parseIdentifierType(SDTSanctionListRecordIdentifierType identifierType) {
        switch (identifierType) {
            case INN:
                return SRMIdentifierType.INN;

            case OGRN:
                return SRMIdentifierType.OGRN;

            case SWIFT:
                return SRMIdentifierType.SWIFT;

            case PASSPORT:
                return SRMIdentifierType.PERSDOCNUMBER;

            default:
                return SRMIdentifierType.OTHER;
        }
    }

    /**
     * Функция отбирает самые похожие срабатывания (хиты) для каждой записи из санкционного списка.
     *
     * @param hits  хиты
     * @return самые похожие срабатывания (хиты) для каждой записи из санкционного списка.
     */
    private List<SearchHit<SanctionsStopDescriptor>> obtainMostSimilarHits(
            List<SearchHit<SanctionsStopDescriptor>> hits
    ) {
        // Сохраняем порядок, в котором записи впервые встретились среди хитов.
        Map<Long, List<SearchHit<SanctionsStopDescriptor>>> mostSimilarHitsByRecordId =
                new LinkedHashMap<>();
        // For each record, the list holds every hit sharing the best similarity seen so far. For
        // example, hits on record 7 with 0.8, 0.9, 0.9 and 0.85 leave the two 0.9 hits.
        for (SearchHit<SanctionsStopDescriptor> hit : hits) {
            List<SearchHit<SanctionsStopDescriptor>> mostSimilarHits =
                    mostSimilarHitsByRecordId.computeIfAbsent(
                            hit.getStopDescriptor().getRecordId(),
                            key -> new ArrayList<>()
                    );
            if (mostSimilarHits.isEmpty()) {
                mostSimilarHits.add(hit);
            } else {
                SearchHit<SanctionsStopDescriptor> firstMostSimilarHit = mostSimilarHits.get(0);
                // A strictly higher similarity discards the earlier ties, while an equal one,
                // compared exactly as a double, is kept next to them.
                if (hit.getSimilarity() > firstMostSimilarHit.getSimilarity()) {
                    mostSimilarHits.clear();
                    mostSimilarHits.add(hit);
                } else if (hit.getSimilarity() == firstMostSimilarHit.getSimilarity()) {
                    mostSimilarHits.add(hit);
                }
            }
        }

        // The result lists records in the order they first appeared and, within a record, keeps
        // the hits in arrival order.
        return mostSimilarHitsByRecordId
                .values()
                .stream()
                .flatMap(Collection::stream)
                .collect(Collectors.toList());
    }

    /**
     * Checks all documents of a batch against a single context and reports the MOEX system lists
     * version once for the whole batch. The first document that fails aborts the whole batch, and
     * its exception is wrapped with the environment version.
     */
    public SRMCheckBatchResponse handle(SRMCheckBatchRequest request) {
        String environmentVersionNumber = null;
        try {
            try (SanctionsContext context = contextFactory.getContext()) {
                environmentVersionNumber = context.getConfigVersion().getVersionNumber();
                String moexVersionNumber = obtainMoexVersionNumber(context);
                // Documents are checked on a parallel stream that shares the same context; for an
                // ordered document list, collect returns results in request order.
                List<SRMDocumentCheckResult> results = request
                        .getDocuments()
                        .parallelStream()
                        .map(doc -> check(context, request.getSystemCode(), doc, moexVersionNumber))
                        .collect(Collectors.toList());

                SRMCheckBatchResponse response = new SRMCheckBatchResponse();
                response.setStatus(SRMStatus.SUCCESS);
                response.setConfigVersion(context.getConfigVersion().getVersionNumber());
                response.setDocumentCheckResults(results);
                response.setSystemListsVersion(moexVersionNumber);

                return response;
            }
        } catch (Exception e) {
            throw new SanctionsExceptionWithEnvironment(
                    "Ошибка при обработке запроса",
                    e,
                    environmentVersionNumber
            );
        }
    }

    /**
     * Validates and builds the document, checks it, persists by the type's registration settings
     * and returns the result with an id. Build failures are reported as request validation errors.
     * Check failures are either turned into a POSITIVE result or rethrown, depending on the type's
     * settings.
     */
    private SRMDocumentCheckResult check(
            SanctionsContext context,
            String consumerSystemCode,
            SRMDocument documentFromRequest,
            String moexVersionNumber
    ) {
        SDTDocumentType documentType;
        SanctionsDocument document;
        DocumentCheckResult documentCheckResult;
        SRMDocumentCheckResult result;
        Exception exception;

        // Everything needed before searching happens here, so any failure in it, including an
        // inactive document type, is reported as SanctionsRequestValidationException.
        try {
            documentType = context.obtainDocumentType(documentFromRequest.getType());
            if (!documentType.isActive()) {
                if (LoggingUtils.isTraceEnabled(LOGGER)) {
                    LOGGER.trace(
                            "Обработка документов типа '{}' отключена, " +
                            "проверка производиться не будет.",
                            documentFromRequest.getType()
                    );
                }
                throw new SanctionsException("Обработка документов типа '" + documentType.getCode() + "' отключена");
            }
            document = buildDocument(context, consumerSystemCode, documentFromRequest);
            documentCheckResult = null;
            result = null;
            exception = null;
        } catch (Exception e) {
            String message = "Ошибка при получении документа из запроса";
            // The consumer system's document id is appended when known, so the failing document of
            // a batch can be identified.
            if ((documentFromRequest != null) && (documentFromRequest.getGlobalId() != null)) {
                message += ". ID документа в системе потребителе: '" + documentFromRequest.getGlobalId() + "'";
            }
            throw new SanctionsRequestValidationException(
                    message,
                    e
            );
        }

        // A failure while checking or building the response is kept rather than thrown, so the
        // code below can decide between a forced positive result and an error.
        try {
            documentCheckResult = checkDocument(context, documentType, document);
            result = buildResponseCheckResult(context, moexVersionNumber, document, documentCheckResult);
        } catch (Exception e) {
            exception = e;
        }

        // A null registration type counts as not REGISTER_NONE here. The type also needs a
        // non-blank case document type code and the return-positive-on-error flag.
        boolean shouldReturnPositiveOnError =
                (documentType.getDocumentRegistrationType() != SDTDocumentRegistrationType.REGISTER_NONE) &&
                StringUtils.isNotBlank(documentType.getCaseDocumentTypeCode()) &&
                documentType.isReturnPositiveOnError();

        if (exception == null) {
            SDTDocumentRegistrationType registrationType = Optional
                    .ofNullable(documentType.getDocumentRegistrationType())
                    .orElse(SDTDocumentRegistrationType.REGISTER_ALL);
            // Persistence is decided only after the response result is built, so a failure in
            // either step leaves nothing persisted on this path.
            Collection<SanctionsDocumentHitData> hitDataCollection = documentCheckResult.hitDataByRecordId.values();
            if (shouldPersist(registrationType, hitDataCollection)) {
                SanctionsDocumentDAO documentDAO = context.getDocumentDAO();
                documentDAO.persistDocumentCheckResult(document, documentType.isReuseDocumentData(), hitDataCollection);
            }

            // fillId runs after persisting, so an id the DAO sets on the document is used instead
            // of a generated one.
            return fillId(document, result);
        } else if (shouldReturnPositiveOnError) {
            SanctionsDocumentDAO documentDAO = context.getDocumentDAO();
            // On this path the document is persisted together with the caught exception, not hit
            // data, whatever the registration type.
            documentDAO.persistDocumentCheckResult(document, documentType.isReuseDocumentData(), exception);

            // The forced result is POSITIVE with an empty hit list, so callers treat the document
            // as matching even though no hits are reported.
            result = new SRMDocumentCheckResult();
            result.setCheckStatus(SRMCheckStatus.POSITIVE);
            result.setGlobalId(document.getDocumentIdExternal());
            result.setHits(Collections.emptyList());
            return fillId(document, result);
        } else {
            String message = "Ошибка при обработке документа";
            if (documentFromRequest.getGlobalId() != null) {
                message += ". ID документа в системе потребителе: '" + documentFromRequest.getGlobalId() + "'";
            }

            throw new SanctionsException(message, exception);
        }
    }

    /**
     * Метод добавления ИД документа в результат проверки. Если документ не был зарегистрирован в БД,
     * ИД формируется из признака незарегистрированного документа и сгенерированного UUID.
     *
     * @param document  документ из тела запроса
     * @param result    результат проверки данного документа.
     * @return          результат проверки с ИД документа.
     */
    private SRMDocumentCheckResult fillId(SanctionsDocument document, SRMDocumentCheckResult result) {
        // Each call without a database id generates a new UUID, so the same unregistered document
        // gets a different id every time.
        result.setId(
                document.getId() != null
                        ? Long.toString(document.getId())
                        : NOT_REGISTERED_ID + "_" + UUID.randomUUID()
        );
        return result;
    }

    /**
     * Searches every checkable field of the document, keeps hits from lists linked to the document
     * type, and optionally keeps only the most similar hits per record. It groups the surviving
     * hits by sanctions-list record, with one risk rating per record, and runs the exception rules
     * on each hit.
     */
    private DocumentCheckResult checkDocument(
            SanctionsContext context,
            SDTDocumentType documentType,
            SanctionsDocument document
    ) {
        SanctionsDocumentMetadata documentMetadata = document.getMetadata();

        SanctionsRiskRatingCalculator riskRatingCalculator = context.obtainRiskRatingCalculator(documentMetadata);
        SanctionsRuleEngine ruleEngine = context.obtainRuleEngine(documentMetadata);

        Map<Long, SanctionsStopDescriptor> stopDescriptorById = new HashMap<>();
        Map<Long, SanctionsDocumentHitData> hitDataByRecordId = new HashMap<>();
        for (SanctionsDocumentFieldMetadata fieldMetadata : documentMetadata.obtainFieldsMetadata()) {
            SDTDocumentField fieldDescription = context.obtainDocumentFieldDescription(
                    documentMetadata.getCode(),
                    fieldMetadata.getCode()
            );
            // Fields whose description is not checkable are skipped entirely, with no search and
            // no hits.
            if (fieldDescription.isCheckable()) {
                String fieldValue = document.get(fieldMetadata.getCode());
                if (LoggingUtils.isTraceEnabled(LOGGER)) {
                    LOGGER.trace(
                            "Начинаем проверку поля '{}'. Значение поля - '{}'",
                            fieldMetadata.getCode(),
                            fieldValue
                    );
                }
                SearchEngine<SanctionsStopDescriptor> searchEngine = context.obtainSearchEngine(fieldMetadata);

                SearchResult<SanctionsStopDescriptor> searchResult = searchEngine.search(fieldValue);
                if (LoggingUtils.isTraceEnabled(LOGGER)) {
                    LOGGER.trace(
                            "Фильтруем результаты поиска стоп дескрипторов для поля '{}' по " +
                            "релевантным санкционным спискам.",
                            fieldMetadata.getCode()
                    );
                }
                List<SearchHit<SanctionsStopDescriptor>> hitsByRelevantLists = new ArrayList<>();
                for (SearchHit<SanctionsStopDescriptor> searchHit : searchResult.getHits()) {
                    if (isHitByRelevantList(documentType, context, searchHit)) {
                        hitsByRelevantLists.add(searchHit);
                    }
                }

                List<SearchHit<SanctionsStopDescriptor>> searchHits;
                // Отбор самых похожих хитов для каждой записи санкционного списка.
                if (documentType.isRegisterMostSimilarHitsOnly()) {
                    if (LoggingUtils.isTraceEnabled(LOGGER)) {
                        LOGGER.trace(
                                "Фильтруем результаты поиска стоп дескрипторов для поля '{}' по " +
                                "наибольшей сходности.",
                                fieldMetadata.getCode()
                        );
                    }
                    searchHits = obtainMostSimilarHits(hitsByRelevantLists);
                } else {
                    searchHits = hitsByRelevantLists;
                }

                for (SearchHit<SanctionsStopDescriptor> searchHit : searchHits) {
                    final SanctionsStopDescriptor stopDescriptor = searchHit.getStopDescriptor();
                    // Every hit that passes the filters is recorded here, including hits later
                    // ignored by a rule and not registered, because buildResponseHits looks
                    // descriptors up by id.
                    stopDescriptorById.put(stopDescriptor.getId(), stopDescriptor);

                    if (LoggingUtils.isTraceEnabled(LOGGER)) {
                        LOGGER.trace(
                                "Рассчитываем риск для хитов стоп дескриптора {} для записи " +
                                "санкционного списка с Id = '{}'.",
                                stopDescriptor.getText(),
                                stopDescriptor.getRecordId()
                        );
                    }
                    // The risk rating is calculated once per record, on its first hit in any
                    // field, and reused by the rule engine for later hits on the same record.
                    SanctionsDocumentHitData hitData = hitDataByRecordId.computeIfAbsent(
                            stopDescriptor.getRecordId(),
                            recordId -> {
                                BigDecimal riskRating = riskRatingCalculator.calculateRiskRating(
                                        context,
                                        document,
                                        recordId
                                );

                                return new SanctionsDocumentHitData(recordId, riskRating);
                            }
                    );

                    if (LoggingUtils.isTraceEnabled(LOGGER)) {
                        LOGGER.trace(
                                "Выполняем правила исключений для хитов стоп дескриптора {} для записи " +
                                "санкционного списка с Id = '{}'.",
                                stopDescriptor.getText(),
                                stopDescriptor.getRecordId()
                        );
                    }
                    // A non-null result is the id of the rule that marks the hit as a false
                    // positive; null means the hit stands.
                    Long ignoredByRuleId = ruleEngine.check(
                            document,
                            hitData.getRiskRating(),
                            fieldMetadata.getCode(),
                            searchHit
                    );
                    // Если результат признан ложно-положительным,
                    // то он регистрируется только при соответствующей настройке типа документа.
                    if ((ignoredByRuleId == null) || documentType.isRegisterFalsePositiveHits()) {
                        // The entry for the record is already in the map at this point, so if all
                        // its hits are ignored and not registered it stays with an empty field hit
                        // list.
                        List<SanctionsWordHitData> foundWords = new ArrayList<>();
                        for (SearchHitWord hitWord : searchHit.getWordHits()) {
                            foundWords.add(
                                    new SanctionsWordHitData(
                                            hitWord.getStopDescriptorWordOriginal(),
                                            hitWord.getStopDescriptorWordBeingChecked(),
                                            hitWord.getSearchStringToken(),
                                            hitWord.getSearchStringWordsOriginal(),
                                            hitWord.getSimilarity()
                                    )
                            );
                        }
                        // The field hit stores the ignoring rule id, so persisted data and the
                        // status calculation can tell true hits from false positives.
                        hitData.getFieldHitDataList().add(
                                new SanctionsFieldHitData(
                                        fieldMetadata.getId(),
                                        stopDescriptor.getId(),
                                        BigDecimal.valueOf(searchHit.getSimilarity()),
                                        ignoredByRuleId,
                                        foundWords
                                )
                        );
                    }
                }
            }
        }

        // The maps are wrapped read-only from here on, so later steps only read the collected
        // data.
        return new DocumentCheckResult(stopDescriptorById, hitDataByRecordId);
    }

    /**
     * Combines the status calculated from all hit data with the list of response hits, which
     * covers only hits not ignored by a rule.
     */
    private SRMDocumentCheckResult buildResponseCheckResult(
            SanctionsContext context,
            String moexVersionNumber,
            SanctionsDocument document,
            DocumentCheckResult documentCheckResult
    ) {
        SanctionsDocumentCheckStatus checkStatus = calculateDocumentCheckStatus(context, documentCheckResult);
        List<SRMHit> responseHits = buildResponseHits(context, moexVersionNumber, document, documentCheckResult);

        SRMDocumentCheckResult result = new SRMDocumentCheckResult();
        result.setCheckStatus(convertCheckStatus(checkStatus));
        result.setGlobalId(document.getDocumentIdExternal());
        result.setHits(responseHits);

        return result;
    }

    private SanctionsDocumentCheckStatus calculateDocumentCheckStatus(
            SanctionsContext context,
            DocumentCheckResult documentCheckResult
    ) {
        // Статус документа определяется с помощью DAO по данным о рисковых совпадениях.
        return context.getDocumentDAO().calcDocumentCheckStatus(documentCheckResult.hitDataByRecordId.values());
    }

    /**
     * Builds one SRMHit for every field hit that no rule ignored. Private-list records get a full
     * entity description, and the other records get their source code, source record code and the
     * list codes they are included in.
     */
    private List<SRMHit> buildResponseHits(
            SanctionsContext context,
            String moexVersionNumber,
            SanctionsDocument document,
            DocumentCheckResult documentCheckResult
    ) {
        SanctionsConfigDAO configDAO = context.getConfigDAO();

        SanctionsDocumentMetadata documentMetadata = document.getMetadata();
        Map<Long, SanctionsStopDescriptor> stopDescriptorById = documentCheckResult.stopDescriptorById;
        Map<Long, SanctionsDocumentHitData> hitDataByRecordId = documentCheckResult.hitDataByRecordId;

        // Record ids are split into private ones, described by full records, and system ones,
        // described by composite id and list codes; each group is read from the config DAO in one
        // call.
        Set<Long> privateRecordIds = obtainPrivateRecordIds(context, hitDataByRecordId.keySet());
        Map<Long, SDTSanctionListRecord> privateRecordById = configDAO.readSanctionListRecords(
                context.getConfigVersion(),
                privateRecordIds
        );

        Set<Long> systemRecordIds = new HashSet<>(hitDataByRecordId.keySet());
        systemRecordIds.removeAll(privateRecordIds);
        Map<Long, SanctionsRecordCompositeId> systemRecordCompositeIdByRecordId =
                configDAO.readRecordCompositeIds(systemRecordIds);
        Map<Long, Set<String>> listCodesByRecordId = configDAO.readListCodesWhereRecordsIncluded(systemRecordIds);

        List<SRMHit> responseHits = new ArrayList<>();
        for (SanctionsDocumentHitData hitData : hitDataByRecordId.values()) {
            for (SanctionsFieldHitData fieldHitData : hitData.getFieldHitDataList()) {
                if (fieldHitData.getIgnoredByRuleId() == null) {
                    SanctionsDocumentFieldMetadata fieldMetadata = documentMetadata.obtainFieldMetadata(
                            fieldHitData.getFieldMetadataId()
                    );
                    String fieldCode = fieldMetadata.getCode();
                    String fieldValue = document.get(fieldCode);
                    // Similarity is turned into a whole percentage rounded half up. For example,
                    // 0.876 becomes 87.6 and then 88.
                    int similarity = fieldHitData
                            .getSimilarity()
                            .multiply(new BigDecimal(100))
                            .setScale(0, RoundingMode.HALF_UP)
                            .intValue();
                    SanctionsStopDescriptor stopDescriptor = stopDescriptorById.get(
                            fieldHitData.getStopDescriptorId()
                    );

                    List<SRMFoundWord> foundWords = new ArrayList<>();
                    for (SanctionsWordHitData wordHitData : fieldHitData.getFoundWords()) {
                        foundWords.add(
                                new SRMFoundWord()
                                        .stopDescriptorWordOriginal(wordHitData.getStopDescriptorWordOriginal())
                                        .stopDescriptorWordBeingChecked(
                                                wordHitData.getStopDescriptorWordBeingChecked()
                                        )
                                        .searchStringToken(wordHitData.getSearchStringToken())
                                        .similarity(Math.round(wordHitData.getSimilarity() * 100.0f))
                        );
                    }

                    // Private records have no composite id, so they fall back to one with null
                    // source code and source record code.
                    SanctionsRecordCompositeId recordCompositeId = systemRecordCompositeIdByRecordId
                            .getOrDefault(hitData.getRecordId(), new SanctionsRecordCompositeId(null, null));

                    // A record with no list codes gives null rather than an empty list; otherwise
                    // the codes are copied into a list in the set's iteration order.
                    List<String> systemEntityLists = Optional
                            .ofNullable(listCodesByRecordId.get(hitData.getRecordId()))
                            .map(ArrayList::new)
                            .orElse(null);

                    SRMHit responseHit = new SRMHit()
                            .field(fieldCode)
                            .analyzedString(fieldValue)
                            .stopDescriptor(stopDescriptor.getText())
                            .similarity(similarity)
                            .foundWords(foundWords)
                            .systemListsVersion(moexVersionNumber)
                            .systemEntitySourceCode(recordCompositeId.getSourceCode())
                            .systemEntityId(recordCompositeId.getSourceRecordCode())
                            .systemEntityLists(systemEntityLists)
                            .privateEntity(buildEntity(context, privateRecordById.get(hitData.getRecordId())));

                    responseHits.add(responseHit);
                }
            }
        }

        return responseHits;
    }

    /**
     * Returns the version number of a source data version whose source is MOEX, or null when the
     * config version has none.
     */
    private String obtainMoexVersionNumber(SanctionsContext context) {
        return context
                .getConfigVersion()
                .getSourceDataVersions()
                .stream()
                .filter(dataVersion -> MOEX_SOURCE_CODE.equals(dataVersion.getSource()))
                .findAny()
                .map(SanctionsSourceDataVersion::getVersionNumber)
                .orElse(null);
    }

    /**
     * Carries checkDocument's output to persistence and response building. The outer class reads
     * both fields directly.
     */
    private static final class DocumentCheckResult {
        private final Map<Long, SanctionsStopDescriptor> stopDescriptorById;
        private final Map<Long, SanctionsDocumentHitData> hitDataByRecordId;

        public DocumentCheckResult(
                Map<Long, SanctionsStopDescriptor> stopDescriptorById,
                Map<Long, SanctionsDocumentHitData> hitDataByRecordId
        ) {
            // unmodifiableMap wraps the given maps without copying them, so the maps passed in
            // must not be changed afterwards.
            this.stopDescriptorById = Collections.unmodifiableMap(stopDescriptorById);
            this.hitDataByRecordId = Collections.unmodifiableMap(hitDataByRecordId);
        }
    }
}
