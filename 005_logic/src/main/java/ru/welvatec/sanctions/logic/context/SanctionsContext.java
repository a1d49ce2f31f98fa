/*
 * Loads one configuration version through the config DAO and turns it into lookup tables and
 * ready-built processing objects for sanctions screening. The constructor does all the work in a
 * fixed order: document types and fields, risk calculation maps, sanction lists, countries,
 * document metadata, consumer systems, record ids per list, then per-field tokenizers and string
 * processors, per-document-type rule engines, and last the fuzzy stop-descriptor index with a
 * similarity calculator built from its synonym data. After construction the class only reads its
 * maps. Most obtain methods throw SanctionsException for an unknown code, but the document
 * metadata, string processor and rule engine lookups return null instead. Field-level objects are
 * keyed by field metadata id, so callers pass SanctionsDocumentFieldMetadata rather than codes.
 */
package ru.welvatec.sanctions.logic.context;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.sanctions.SDTCountry;
import ru.welvatec.sanctions.SDTDocumentField;
import ru.welvatec.sanctions.SDTDocumentType;
import ru.welvatec.sanctions.SDTIgnoredWordGroup;
import ru.welvatec.sanctions.SDTIgnoredWordGroupGroupCode;
import ru.welvatec.sanctions.SDTReplacementTemplate;
import ru.welvatec.sanctions.SDTRiskCalcMap;
import ru.welvatec.sanctions.SDTRule;
import ru.welvatec.sanctions.SDTRuleCondition;
import ru.welvatec.sanctions.SDTRuleConditionFieldApplyType;
import ru.welvatec.sanctions.SDTRulePackage;
import ru.welvatec.sanctions.SDTSanctionList;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.SDTStopDescriptorClassifierSettings;
import ru.welvatec.sanctions.SDTStringConditionOperator;
import ru.welvatec.sanctions.SDTSynonymGroup;
import ru.welvatec.sanctions.SDTTokenizationAlgorithm;
import ru.welvatec.sanctions.SDTTwoPartCondition;
import ru.welvatec.sanctions.SDTTwoPartConditionOccurOperator;
import ru.welvatec.sanctions.SDTTwoPartConditionOperator;
import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.dao.config.SanctionsConfigDAO;
import ru.welvatec.sanctions.dao.config.SanctionsConsumerSystem;
import ru.welvatec.sanctions.dao.config.SanctionsEnvironmentVersion;
import ru.welvatec.sanctions.dao.config.SanctionsStopDescriptor;
import ru.welvatec.sanctions.dao.document.SanctionsDocumentDAO;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentFieldMetadata;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentFieldType;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentMetadata;
import ru.welvatec.sanctions.logic.process.SanctionsStringProcessingHelper;
import ru.welvatec.sanctions.logic.risk.SanctionsRiskRatingCalculator;
import ru.welvatec.sanctions.logic.rule.SanctionsRule;
import ru.welvatec.sanctions.logic.rule.SanctionsRuleCondition;
import ru.welvatec.sanctions.logic.rule.SanctionsRuleEngine;
import ru.welvatec.sanctions.logic.token.TokenBuilderFactory;
import ru.welvatec.sanctions.search.SearchEngine;
import ru.welvatec.sanctions.search.fuzzy.FuzzyIndex;
import ru.welvatec.sanctions.search.fuzzy.FuzzySearchEngine;
import ru.welvatec.sanctions.search.fuzzy.FuzzySimilarityCalculator;
import ru.welvatec.sanctions.search.process.CompositeStringProcessor;
import ru.welvatec.sanctions.search.process.RemoveDuplicatedWordsProcessor;
import ru.welvatec.sanctions.search.process.RemoveExtraSpacesProcessor;
import ru.welvatec.sanctions.search.process.RemoveWordsProcessor;
import ru.welvatec.sanctions.search.process.StringProcessor;
import ru.welvatec.sanctions.search.rule.RuleCondition;
import ru.welvatec.sanctions.search.rule.RuleConditionContains;
import ru.welvatec.sanctions.search.rule.RuleConditionContainsWord;
import ru.welvatec.sanctions.search.rule.RuleConditionEndsWith;
import ru.welvatec.sanctions.search.rule.RuleConditionEquals;
import ru.welvatec.sanctions.search.rule.RuleConditionNot;
import ru.welvatec.sanctions.search.rule.RuleConditionRegex;
import ru.welvatec.sanctions.search.rule.RuleConditionStartsWith;
import ru.welvatec.sanctions.search.rule.RuleConditionTwoWords;
import ru.welvatec.sanctions.search.token.TokenBuilder;
import ru.welvatec.sanctions.search.token.TokenBuilderOriginalWords;
import ru.welvatec.sanctions.srchappexch.SDTSearchAppConfig;

/**
 * Immutable-after-construction context for one configuration version; every lookup table is filled
 * once in the constructor and shared by all callers.
 */
public class SanctionsContext implements AutoCloseable {

    private final SanctionsConfigDAO configDAO;
    private final SanctionsDocumentDAO documentDAO;
    private final SanctionsContextSettings settings;
    private final SanctionsEnvironmentVersion configVersion;
    private final Map<String, SDTDocumentType> documentTypeByCode;
    /**
     * Two-level index: document type code, then field code within that type, so the same field
     * code may appear in several types without clashing.
     */
    private final Map<String, Map<String, SDTDocumentField>> documentFieldDescriptionByTypeCodeAndFieldCode;
    /**
     * Holds an entry only for document types whose risk calculation map code is not blank; other
     * types have no entry here.
     */
    private final Map<String, SDTRiskCalcMap> riskCalcMapByDocumentTypeCode;
    private final Map<String, SDTSanctionList> sanctionsListByCode;
    /**
     * Each country is stored three times, under its numeric, two-letter and three-letter codes, so
     * any of the three forms finds it.
     */
    private final Map<String, SDTCountry> countryByAnyCode;
    private final Map<String, SanctionsDocumentMetadata> documentMetadataByCode;
    private final Map<String, SanctionsConsumerSystem> consumerSystemByCode;
    private final FuzzyIndex<SanctionsStopDescriptor> fuzzyIndex;
    /**
     * Links a field's metadata id back to its configuration description, which holds the search
     * tolerance used by obtainSearchEngine.
     */
    private final Map<Long, SDTDocumentField> documentFieldDescriptionByFieldMetadataId;
    /**
     * One composite processor per field, built by obtainStringProcessors from the replacement
     * template, ignored words and duplicate removal.
     */
    private final Map<Long, StringProcessor> stringProcessorByFieldMetadataId;
    /**
     * Tokenizer per field, resolved through the field, document type and global default fallback
     * chain in obtainTokenBuilders.
     */
    private final Map<Long, TokenBuilder> tokenBuilderByFieldMetadataId;
    private final Map<String, SanctionsRuleEngine> ruleEngineByDocumentTypeCode;
    /**
     * Record ids grouped by sanction list code, read once from the DAO; obtainRecordIds falls back
     * to an empty set for codes not present.
     */
    private final Map<String, Set<Long>> recordIdsByListCode;
    /**
     * Built from the fuzzy index's word-to-synonyms data, so it must be created after fuzzyIndex;
     * it is handed to every risk rating calculator.
     */
    private final FuzzySimilarityCalculator similarityCalculator;

    /**
     * Reads the configuration and builds every table in an order the later steps depend on:
     * metadata must be loaded before tokenizers and string processors, which look it up through
     * obtainDocumentMetadata, and the index must exist before the similarity calculator. Any
     * missing reference fails construction with an exception.
     */
    public SanctionsContext(SanctionsContextSettings settings,
                            SanctionsConfigDAO configDAO,
                            SanctionsDocumentDAO documentDAO,
                            SanctionsEnvironmentVersion configVersion) {
        this.settings = settings;
        this.configDAO = configDAO;
        this.documentDAO = documentDAO;
        this.configVersion = configVersion;
        // Single configuration snapshot; all config-derived tables below come from this object,
        // while lists, metadata, consumer systems, record ids and stop descriptors are read
        // separately from the DAO.
        SDTSearchAppConfig config = configDAO.readConfig(configVersion);
        // Типы документов
        documentTypeByCode = new HashMap<>();
        documentFieldDescriptionByTypeCodeAndFieldCode = new HashMap<>();
        for (SDTDocumentType documentType : config.getDocumentTypes()) {
            documentTypeByCode.put(documentType.getCode(), documentType);
            Map<String, SDTDocumentField> documentFieldDescriptionByFieldCode = new HashMap<>();
            // The inner map is registered before being filled, so a type with no fields still gets
            // an empty map and field lookups for it report an unknown field code.
            documentFieldDescriptionByTypeCodeAndFieldCode.put(documentType.getCode(), documentFieldDescriptionByFieldCode);
            for (SDTDocumentField fieldDescription : documentType.getDocumentFields()) {
                documentFieldDescriptionByFieldCode.put(fieldDescription.getCode(), fieldDescription);
            }
        }
        // Карты расчета рейтинга риска
        Map<String, SDTRiskCalcMap> riskCalcMapByCode = new HashMap<>();
        for (SDTRiskCalcMap riskCalcMap : config.getRiskCalcMaps()) {
            riskCalcMapByCode.put(riskCalcMap.getCode(), riskCalcMap);
        }
        riskCalcMapByDocumentTypeCode = new HashMap<>();
        for (SDTDocumentType documentType : config.getDocumentTypes()) {
            String riskCalcMapCode = documentType.getRiskCalcMapCode();
            if (StringUtils.isNotBlank(riskCalcMapCode)) {
                SDTRiskCalcMap riskCalcMap = riskCalcMapByCode.get(riskCalcMapCode);
                if (riskCalcMap == null) {
                    // A document type that names a risk map absent from the configuration stops
                    // construction here.
                    throw new SanctionsException("Не найдена карта расчета риска с кодом '" + riskCalcMapCode + "'");
                }
                riskCalcMapByDocumentTypeCode.put(documentType.getCode(), riskCalcMap);
            }
        }
        // Справочники
        sanctionsListByCode = new HashMap<>();
        for (SDTSanctionList sanctionList : configDAO.readAllSanctionLists(configVersion)) {
            sanctionsListByCode.put(sanctionList.getCode(), sanctionList);
        }
        countryByAnyCode = new HashMap<>();
        for (SDTCountry country : config.getCountries()) {
            // If two countries share a code, the one read later overwrites the earlier entry.
            countryByAnyCode.put(country.getCodeNumber(), country);
            countryByAnyCode.put(country.getCodeTwoLetters(), country);
            countryByAnyCode.put(country.getCodeThreeLetters(), country);
        }
        // Метаданные
        documentMetadataByCode = new HashMap<>();
        for (SanctionsDocumentMetadata documentMetadata : configDAO.readDocumentMetadata()) {
            documentMetadataByCode.put(documentMetadata.getCode(), documentMetadata);
        }
        documentFieldDescriptionByFieldMetadataId = new HashMap<>();
        for (SDTDocumentType documentType : config.getDocumentTypes()) {
            // Relies on every configured document type having metadata under the same code; a null
            // here fails on the next dereference.
            SanctionsDocumentMetadata documentMetadata = documentMetadataByCode.get(documentType.getCode());
            for (SDTDocumentField fieldDescription : documentType.getDocumentFields()) {
                SanctionsDocumentFieldMetadata fieldMetadata = documentMetadata.obtainFieldMetadata(fieldDescription.getCode());
                documentFieldDescriptionByFieldMetadataId.put(fieldMetadata.getId(), fieldDescription);
            }
        }
        // Системы-потребители
        consumerSystemByCode = configDAO.obtainConsumerSystems(configVersion).stream()
                .collect(Collectors.toMap(SanctionsConsumerSystem::getCode, Function.identity()));
        // Идентификаторы записей по коду списка
        recordIdsByListCode = configDAO.obtainRecordIdsByListCode(configVersion);
        // TokenBuilder и StringProcessor для каждого поля
        tokenBuilderByFieldMetadataId = obtainTokenBuilders(config);
        stringProcessorByFieldMetadataId = obtainStringProcessors(config);
        // Движки правил
        ruleEngineByDocumentTypeCode = obtainRuleEngines(config);
        // Нечеткий индекс стоп-дескрипторов
        Map<SDTStopDescriptorClassifier, SDTStopDescriptorClassifierSettings> classifierSettings = config
                .getStopDescriptorClassifierSettings().stream().collect(Collectors.toMap(SDTStopDescriptorClassifierSettings::getClassifier, Function.identity()));
        // The index is created under the work folder from settings, so I/O failures there are
        // rethrown as SanctionsException.
        try {
            fuzzyIndex = new FuzzyIndex<>(settings.getWorkFolderPath(),
                    configDAO.obtainStopDescriptors(configVersion, classifierSettings), obtainSynonyms(config));
        } catch (IOException e) {
            throw new SanctionsException("Ошибка при инициализации индекса", e);
        }
        similarityCalculator = new FuzzySimilarityCalculator(fuzzyIndex.getWordAndAllItsSynonymsByWord());
    }

    /**
     * The body is empty, so closing the context releases neither the DAOs nor the fuzzy index.
     */
    @Override
    public void close() throws Exception {
    }

    public SanctionsEnvironmentVersion getConfigVersion() {
        return configVersion;
    }

    public SDTDocumentType obtainDocumentType(String code) {
        SDTDocumentType ret = documentTypeByCode.get(code);
        if (ret == null) {
            throw new SanctionsException("Некорректный код типа документов '" + code + "'");
        }
        return ret;
    }

    /**
     * Distinguishes an unknown document type from an unknown field in its error message by
     * checking the outer map first.
     */
    public SDTDocumentField obtainDocumentFieldDescription(String documentTypeCode, String fieldCode) {
        Map<String, SDTDocumentField> documentFieldDescriptionByFieldCode = documentFieldDescriptionByTypeCodeAndFieldCode.get(documentTypeCode);
        if (documentFieldDescriptionByFieldCode == null) {
            throw new SanctionsException("Некорректный код типа документов '" + documentTypeCode + "'");
        }
        SDTDocumentField ret = documentFieldDescriptionByFieldCode.get(fieldCode);
        if (ret == null) {
            throw new SanctionsException("Некорректный код поля '" + fieldCode + "'");
        }
        return ret;
    }

    public SDTSanctionList obtainSanctionsList(String code) {
        SDTSanctionList ret = sanctionsListByCode.get(code);
        if (ret == null) {
            throw new SanctionsException("Некорректный код санкционного списка '" + code + "'");
        }
        return ret;
    }

    public SDTCountry obtainCountry(String code) {
        SDTCountry ret = countryByAnyCode.get(code);
        if (ret == null) {
            throw new SanctionsException("Некорректный код страны '" + code + "'");
        }
        return ret;
    }

    /**
     * Private lists are those not flagged as system lists; a new set is built on each call, so
     * callers may modify it.
     */
    public Set<String> obtainPrivateListCodes() {
        Set<String> ret = new HashSet<>();
        for (SDTSanctionList list : sanctionsListByCode.values()) {
            if (!list.isSystem()) {
                ret.add(list.getCode());
            }
        }
        return ret;
    }

    /**
     * Unlike the other lookups, returns null for an unknown code instead of throwing.
     */
    public SanctionsDocumentMetadata obtainDocumentMetadata(String code) {
        return documentMetadataByCode.get(code);
    }

    public SanctionsConsumerSystem obtainConsumerSystem(String code) {
        SanctionsConsumerSystem ret = consumerSystemByCode.get(code);
        if (ret == null) {
            throw new SanctionsException("Некорректный код системы-потребителя '" + code + "'");
        }
        return ret;
    }

    public Set<Long> obtainRecordIds(String listCode) {
        // Unknown list codes yield the shared immutable empty set, so callers must not add to the
        // result.
        return recordIdsByListCode.getOrDefault(listCode, Collections.emptySet());
    }

    public StringProcessor obtainStringProcessor(SanctionsDocumentFieldMetadata documentFieldMetadata) {
        // Returns null when the field metadata id was not among the configured document fields.
        return stringProcessorByFieldMetadataId.get(documentFieldMetadata.getId());
    }

    /**
     * Creates a new search engine on each call, but all engines share the single fuzzy index built
     * in the constructor.
     */
    public SearchEngine<SanctionsStopDescriptor> obtainSearchEngine(SanctionsDocumentFieldMetadata documentFieldMetadata) {
        StringProcessor processor = obtainStringProcessor(documentFieldMetadata);
        TokenBuilder tokenBuilder = tokenBuilderByFieldMetadataId.get(documentFieldMetadata.getId());
        SDTDocumentField documentFieldDescription = documentFieldDescriptionByFieldMetadataId.get(documentFieldMetadata.getId());
        // Tolerance is stored as a percentage and converted to a fraction: 85 becomes 85 / 100f =
        // 0.85. intValue drops any fractional part, and a missing tolerance means 1.0.
        float tolerance = documentFieldDescription.getTolerance() != null ? documentFieldDescription.getTolerance().intValue() / 100f : 1f;
        return new FuzzySearchEngine<>(
                tolerance,
                0,
                processor,
                tokenBuilder,
                fuzzyIndex,
                settings.shouldThrowLogicExceptionsFromOriginalWordsCalculator()
        );
    }

    /**
     * The risk map may be null for document types that name none; it is passed to the calculator
     * as is. A new calculator is created per call.
     */
    public SanctionsRiskRatingCalculator obtainRiskRatingCalculator(SanctionsDocumentMetadata documentMetadata) {
        SDTRiskCalcMap riskCalcMap = riskCalcMapByDocumentTypeCode.get(documentMetadata.getCode());
        return new SanctionsRiskRatingCalculator(riskCalcMap, configDAO, similarityCalculator);
    }

    public SanctionsRuleEngine obtainRuleEngine(SanctionsDocumentMetadata documentMetadata) {
        // Returns null for a metadata code that is not a configured document type.
        return ruleEngineByDocumentTypeCode.get(documentMetadata.getCode());
    }

    /**
     * Builds rules per rule package, then gives each document type an engine over its package's
     * rules. Only active rules are included; a document type with a blank package code gets an
     * engine with an empty rule list.
     */
    private Map<String, SanctionsRuleEngine> obtainRuleEngines(SDTSearchAppConfig config) {
        // Rule ids come from the DAO by rule code, since the configuration objects carry codes
        // only.
        Map<String, Long> ruleIds = configDAO.obtainRuleIds(configVersion);
        // Строим правила
        Map<String, List<SanctionsRule>> rulesByPackageCode = new HashMap<>();
        for (SDTRulePackage rulePackage : config.getRulePackages()) {
            List<SanctionsRule> packageRules = new ArrayList<>();
            rulesByPackageCode.put(rulePackage.getCode(), packageRules);
            for (SDTRule configRule : rulePackage.getRules()) {
                if (configRule.isActive()) {
                    // Unboxing to long means an active rule whose code has no id in the DAO map
                    // throws NullPointerException.
                    long ruleId = ruleIds.get(configRule.getCode());
                    // Stop descriptors and field codes are copied into sets, so duplicates in the
                    // configuration collapse to one entry.
                    Set<String> stopDescriptors = new HashSet<>(configRule.getStopDescriptors());
                    Set<String> fieldCodes = new HashSet<>(configRule.getFieldCodes());
                    BigDecimal riskRating = new BigDecimal(configRule.getRiskRating());
                    // Converts a percentage to a fraction with six decimals, rounding half up: 75
                    // gives 0.750000, and 1 divided this way gives 0.010000.
                    riskRating = riskRating.divide(new BigDecimal(100), 6, RoundingMode.HALF_UP);
                    SanctionsRule rule = new SanctionsRule(ruleId, stopDescriptors, fieldCodes,
                            riskRating, parseConditions(configRule));
                    packageRules.add(rule);
                }
            }
        }
        // Строим движки правил
        Map<String, SanctionsRuleEngine> ret = new HashMap<>();
        for (SDTDocumentType documentType : config.getDocumentTypes()) {
            String rulePackageCode = documentType.getRulePackageCode();
            List<SanctionsRule> rules;
            if (StringUtils.isNotBlank(rulePackageCode)) {
                rules = rulesByPackageCode.get(rulePackageCode);
            } else {
                rules = Collections.emptyList();
            }
            ret.put(documentType.getCode(), new SanctionsRuleEngine(rules));
        }

        return ret;
    }

    /**
     * Maps each configured condition to exactly one RuleCondition, checking a string condition
     * first, then a two-part condition, then a non-blank regular expression. A condition with none
     * of these stops construction. Each result is wrapped with its field apply type and field
     * codes.
     */
    private List<SanctionsRuleCondition> parseConditions(SDTRule configRule) {
        List<SanctionsRuleCondition> ret = new ArrayList<>();
        for (SDTRuleCondition configCondition : configRule.getConditions()) {
            RuleCondition ruleCondition;
            if (configCondition.getStringCondition() != null) {
                ruleCondition = buildRuleCondition(
                        configCondition.getStringCondition().getOperator(),
                        new HashSet<>(configCondition.getStringCondition().getParameters())
                );
            } else if (configCondition.getTwoPartCondition() != null) {
                SDTTwoPartCondition twoPartCondition = configCondition.getTwoPartCondition();
                RuleConditionTwoWords.Direction direction = parseDirection(twoPartCondition.getOperator());
                // Only the OCCURS occur operator counts as occurring; any other value produces a
                // condition with occurs set to false.
                boolean occurs = twoPartCondition.getOccurOperator() == SDTTwoPartConditionOccurOperator.OCCURS;
                ruleCondition = new RuleConditionTwoWords(
                        twoPartCondition.getPartOne(),
                        twoPartCondition.getPartTwo(),
                        twoPartCondition.getDistance(),
                        direction,
                        occurs
                );
            } else if (StringUtils.isNotBlank(configCondition.getRegularExpression())) {
                ruleCondition = new RuleConditionRegex(configCondition.getRegularExpression());
            } else {
                throw new SanctionsException("Неучтенный тип условия. Код правила '" + configRule.getCode() + "'.");
            }
            ret.add(new SanctionsRuleCondition(
                    ruleCondition,
                    convertFieldApplyType(configCondition.getApplyType()),
                    new HashSet<>(configCondition.getFieldCodes())
            ));
        }
        return ret;
    }

    private SanctionsRuleCondition.FieldApplyType convertFieldApplyType(SDTRuleConditionFieldApplyType configApplyType) {
        // Conversion by constant name, so both enums must share constant names; a name missing
        // from FieldApplyType makes valueOf throw IllegalArgumentException.
        return SanctionsRuleCondition.FieldApplyType.valueOf(configApplyType.name());
    }

    /**
     * OCCURS has no order, so it maps to ANY; BEFORE and AFTER keep their direction.
     */
    private RuleConditionTwoWords.Direction parseDirection(SDTTwoPartConditionOperator operator) {
        switch (operator) {
            case BEFORE:
                return RuleConditionTwoWords.Direction.BEFORE;
            case AFTER:
                return RuleConditionTwoWords.Direction.AFTER;
            case OCCURS:
                return RuleConditionTwoWords.Direction.ANY;
            default:
                throw new SanctionsException("Неучтенный оператор '" + operator + "'");
        }
    }

    /**
     * Negated operators reuse the positive form through one recursive call and wrap it in
     * RuleConditionNot, so NOT_CONTAINS with parameters {a, b} becomes Not(Contains({a, b})).
     */
    private RuleCondition buildRuleCondition(SDTStringConditionOperator operator, Set<String> parameters) {
        switch (operator) {
            case EQUALS:
                return new RuleConditionEquals(parameters);
            case CONTAINS:
                return new RuleConditionContains(parameters);
            case OCCURS:
                return new RuleConditionContainsWord(parameters);
            case STARTS_WITH:
                return new RuleConditionStartsWith(parameters);
            case ENDS_WITH:
                return new RuleConditionEndsWith(parameters);
            case NOT_EQUALS:
                return new RuleConditionNot(buildRuleCondition(SDTStringConditionOperator.EQUALS, parameters));
            case NOT_CONTAINS:
                return new RuleConditionNot(buildRuleCondition(SDTStringConditionOperator.CONTAINS, parameters));
            case NOT_OCCURS:
                return new RuleConditionNot(buildRuleCondition(SDTStringConditionOperator.OCCURS, parameters));
            case NOT_STARTS_WITH:
                return new RuleConditionNot(buildRuleCondition(SDTStringConditionOperator.STARTS_WITH, parameters));
            case NOT_ENDS_WITH:
                return new RuleConditionNot(buildRuleCondition(SDTStringConditionOperator.ENDS_WITH, parameters));
            default:
                throw new SanctionsException("Неучтенный оператор '" + operator + "'");
        }
    }

    /**
     * Builds one composite processor per field, applied in this order: the field's replacement
     * template (or the main template), removal of ignored words for the field type with a
     * following extra-space cleanup, then removal of duplicated words.
     */
    private Map<Long, StringProcessor> obtainStringProcessors(SDTSearchAppConfig config) {
        // Шаблоны замены
        String defaultReplacementTemplateCode = null;
        Map<String, List<StringProcessor>> templateProcessors = new HashMap<>();
        for (SDTReplacementTemplate template : config.getReplacementTemplates()) {
            templateProcessors.put(template.getCode(), SanctionsStringProcessingHelper.buildStringProcessors(template));
            // If more than one template is flagged as main, the last one in configuration order
            // becomes the default.
            if (template.isMainTemplate()) {
                defaultReplacementTemplateCode = template.getCode();
            }
        }
        // Группы игнорируемых слов
        Map<SDTIgnoredWordGroupGroupCode, Set<String>> ignoredWordsByGroup = new EnumMap<>(SDTIgnoredWordGroupGroupCode.class);
        for (SDTIgnoredWordGroup group : config.getIgnoredWordGroups()) {
            ignoredWordsByGroup.put(group.getCode(), new HashSet<>(group.getIgnoredWords()));
        }
        // Билдим алгоритмы для отдельных видов полей
        Map<Long, StringProcessor> ret = new HashMap<>();
        for (SDTDocumentType documentType : config.getDocumentTypes()) {
            SanctionsDocumentMetadata documentMetadata = obtainDocumentMetadata(documentType.getCode());
            for (SDTDocumentField documentField : documentType.getDocumentFields()) {
                // Шаблон замены для поля
                String templateCode = documentField.getStringTemplateCode();
                // A field without its own template falls back to the main template; if none exists
                // either, no replacement processors are added.
                if (StringUtils.isBlank(templateCode)) {
                    templateCode = defaultReplacementTemplateCode;
                }
                List<StringProcessor> processors = new ArrayList<>();
                if (StringUtils.isNotBlank(templateCode)) {
                    // A template code that names no configured template makes get return null,
                    // which addAll rejects.
                    processors.addAll(templateProcessors.get(templateCode));
                }
                // Удаляем игнорируемые слова
                SanctionsDocumentFieldMetadata documentFieldMetadata = documentMetadata.obtainFieldMetadata(documentField.getCode());
                SanctionsDocumentFieldType fieldType = documentFieldMetadata.getType();
                Set<String> ignoredWords = new HashSet<>();
                // The field type decides which ignored-word groups apply; groups absent from the
                // configuration are skipped, and words from several groups are merged into one
                // set.
                for (SDTIgnoredWordGroupGroupCode groupCode : SanctionsStringProcessingHelper.obtainIgnoredWordGroupCodes(fieldType)) {
                    Set<String> ignoredWordsOneGroup = ignoredWordsByGroup.get(groupCode);
                    if (ignoredWordsOneGroup != null) {
                        ignoredWords.addAll(ignoredWordsOneGroup);
                    }
                }
                if (!ignoredWords.isEmpty()) {
                    // The remover receives a composite over a copy of the processors collected so
                    // far, so the processors appended afterwards are not part of it.
                    processors.add(new RemoveWordsProcessor(ignoredWords, new CompositeStringProcessor(new ArrayList<>(processors))));
                    // Added only together with word removal, to clean up the spacing that removal
                    // can leave.
                    processors.add(new RemoveExtraSpacesProcessor());
                }
                // Удаляем повторения
                processors.add(new RemoveDuplicatedWordsProcessor());
                ret.put(documentFieldMetadata.getId(), new CompositeStringProcessor(processors));
            }
        }

        return ret;
    }

    /**
     * Resolves each field's tokenizer through a three-level fallback: the field's own algorithm,
     * else its document type's, else the global default, else TokenBuilderOriginalWords. Example:
     * a field without an algorithm in a type that defines one uses the type's tokenizer.
     */
    private Map<Long, TokenBuilder> obtainTokenBuilders(SDTSearchAppConfig config) {
        // Алгоритм разбиения на слова по умолчанию
        TokenBuilder defaultTokenBuilder = createTokenBuilder(config.getDefaultTokenizationAlgorithm());
        // The global default itself may be absent, so the original-words tokenizer is the last
        // fallback.
        if (defaultTokenBuilder == null) {
            defaultTokenBuilder = new TokenBuilderOriginalWords();
        }
        // Билдим алгоритмы для отдельных видов полей
        Map<Long, TokenBuilder> ret = new HashMap<>();
        for (SDTDocumentType documentType : config.getDocumentTypes()) {
            SanctionsDocumentMetadata documentMetadata = obtainDocumentMetadata(documentType.getCode());
            // алгоритм для вида документов
            TokenBuilder documentTypeTokenBuilder = createTokenBuilder(documentType.getTokenizationAlgorithm());
            if (documentTypeTokenBuilder == null) {
                documentTypeTokenBuilder = defaultTokenBuilder;
            }
            for (SDTDocumentField field : documentType.getDocumentFields()) {
                SanctionsDocumentFieldMetadata fieldMetadata = documentMetadata.obtainFieldMetadata(field.getCode());
                // алгоритм для поля
                TokenBuilder fieldTokenBuilder = createTokenBuilder(field.getTokenizationAlgorithm());
                if (fieldTokenBuilder == null) {
                    fieldTokenBuilder = documentTypeTokenBuilder;
                }
                ret.put(fieldMetadata.getId(), fieldTokenBuilder);
            }
        }

        return ret;
    }

    /**
     * The null return is the signal for the caller to move to the next fallback level.
     */
    private TokenBuilder createTokenBuilder(SDTTokenizationAlgorithm tokenizationAlgorithm) {
        // Алгоритм не задан: null, чтобы сработал алгоритм уровнем выше
        return tokenizationAlgorithm == null ? null : TokenBuilderFactory.createTokenBuilder(tokenizationAlgorithm);
    }

    /**
     * Groups with the same head word are merged, so two groups for one word yield one set holding
     * both groups' synonyms.
     */
    private Map<String, Set<String>> obtainSynonyms(SDTSearchAppConfig config) {
        Map<String, Set<String>> ret = new HashMap<>();
        for (SDTSynonymGroup group : config.getSynonymGroups()) {
            ret.computeIfAbsent(group.getWord(), key -> new HashSet<>()).addAll(group.getSynonyms());
        }
        return ret;
    }

    public SanctionsConfigDAO getConfigDAO() {
        return configDAO;
    }

    public SanctionsDocumentDAO getDocumentDAO() {
        return documentDAO;
    }

}
