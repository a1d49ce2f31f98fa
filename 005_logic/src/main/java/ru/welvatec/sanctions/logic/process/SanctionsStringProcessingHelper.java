/*
 * Builds ordered chains of string processors from a replacement template and maps document field
 * types to sets of ignored-word group codes. The class has only static members; the static
 * initializer fills the unmodifiable group sets first, then the maps that reuse them. Replacement
 * rules are grouped by numeric priority in sorted maps. Within each priority, one symbol
 * processor, one string processor and one regex processor are built, each followed by a
 * space-collapsing step. buildSanctionsStringsProcessor splits the resulting chain at the system
 * priority of 100. Lower priorities form the first composite, and the rest plus the
 * post-processors form the second, with the transliteration processors handed over separately.
 */
package ru.welvatec.sanctions.logic.process;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.sanctions.SDTDecimalUnicodeInterval;
import ru.welvatec.sanctions.SDTDocumentFieldType;
import ru.welvatec.sanctions.SDTIgnoredWordGroupGroupCode;
import ru.welvatec.sanctions.SDTReplacementRule;
import ru.welvatec.sanctions.SDTReplacementTemplate;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentFieldType;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorStringsProcessor;
import ru.welvatec.sanctions.search.process.CompositeStringProcessor;
import ru.welvatec.sanctions.search.process.RemoveExtraSpacesProcessor;
import ru.welvatec.sanctions.search.process.RemovePossessiveCaseSuffixProcessor;
import ru.welvatec.sanctions.search.process.ReplaceRegexProcessor;
import ru.welvatec.sanctions.search.process.ReplaceStringProcessor;
import ru.welvatec.sanctions.search.process.ReplaceSymbolProcessor;
import ru.welvatec.sanctions.search.process.StringProcessor;
import ru.welvatec.sanctions.search.process.ToUpperCaseStringProcessor;
import ru.welvatec.sanctions.search.process.TransliterateCyrillicProcessor;
import ru.welvatec.translitiration.Template;
import ru.welvatec.translitiration.TransliterationTemplate;

public class SanctionsStringProcessingHelper {

    /**
     * Unmodifiable. The same instance is stored as the NAME_NATURAL_PERSON value in the
     * config-type map.
     */
    public static final Set<SDTIgnoredWordGroupGroupCode> PERSON_NAME_GROUP_CODES;

    public static final Set<SDTIgnoredWordGroupGroupCode> ORG_NAME_GROUP_CODES;

    /**
     * Only STRING, NAME_LEGAL_ENTITY and NAME_NATURAL_PERSON have entries. Any other type resolves
     * to an empty set through getOrDefault.
     */
    private static final Map<SDTDocumentFieldType, Set<SDTIgnoredWordGroupGroupCode>> IGNORED_WORD_GROUPS_BY_CONFIG_FIELD_TYPE;

    /**
     * Holds the same value sets as the config map, rekeyed through
     * SanctionsDocumentFieldType.fromConfigFieldType.
     */
    private static final Map<SanctionsDocumentFieldType, Set<SDTIgnoredWordGroupGroupCode>> IGNORED_WORD_GROUPS_BY_FIELD_TYPE;

    /**
     * Assigned to any rule whose priority is null, so such rules run before the system bucket.
     */
    private static final int DEFAULT_PRIORITY = 50;
    /**
     * Bucket shared by transliteration and possessive-suffix removal. User rules with exactly this
     * priority are appended to it afterwards, so they run after both.
     */
    private static final int SYSTEM_PRIORITY = 100;

    private SanctionsStringProcessingHelper() {
    }

    static {
        // The two group sets must be built before the maps below, because the maps store these
        // same set instances.
        Set<SDTIgnoredWordGroupGroupCode> pnGroups = new HashSet<>();
        pnGroups.add(SDTIgnoredWordGroupGroupCode.COMMON_LATIN);
        pnGroups.add(SDTIgnoredWordGroupGroupCode.PERSON_NAME_LATIN);
        pnGroups.add(SDTIgnoredWordGroupGroupCode.PERSON_NAME_PREFIX_LATIN);
        PERSON_NAME_GROUP_CODES = Collections.unmodifiableSet(pnGroups);

        Set<SDTIgnoredWordGroupGroupCode> onGroups = new HashSet<>();
        onGroups.add(SDTIgnoredWordGroupGroupCode.COMMON_LATIN);
        onGroups.add(SDTIgnoredWordGroupGroupCode.ORG_NAME_CYRILLIC);
        onGroups.add(SDTIgnoredWordGroupGroupCode.ORG_NAME_LATIN);
        ORG_NAME_GROUP_CODES = Collections.unmodifiableSet(onGroups);

        Map<SDTDocumentFieldType, Set<SDTIgnoredWordGroupGroupCode>> igwByType = new EnumMap<>(SDTDocumentFieldType.class);
        igwByType.put(SDTDocumentFieldType.STRING, Collections.singleton(SDTIgnoredWordGroupGroupCode.COMMON_LATIN));
        igwByType.put(SDTDocumentFieldType.NAME_LEGAL_ENTITY, ORG_NAME_GROUP_CODES);
        igwByType.put(SDTDocumentFieldType.NAME_NATURAL_PERSON, PERSON_NAME_GROUP_CODES);
        IGNORED_WORD_GROUPS_BY_CONFIG_FIELD_TYPE = Collections.unmodifiableMap(igwByType);
        Map<SanctionsDocumentFieldType, Set<SDTIgnoredWordGroupGroupCode>> igwBySDFType = new EnumMap<>(SanctionsDocumentFieldType.class);
        for (Map.Entry<SDTDocumentFieldType, Set<SDTIgnoredWordGroupGroupCode>> entry : IGNORED_WORD_GROUPS_BY_CONFIG_FIELD_TYPE.entrySet()) {
            // If two config types converted to the same field type, put would keep the later
            // entry's set, in the EnumMap's ordinal order.
            igwBySDFType.put(SanctionsDocumentFieldType.fromConfigFieldType(entry.getKey()), entry.getValue());
        }
        IGNORED_WORD_GROUPS_BY_FIELD_TYPE = Collections.unmodifiableMap(igwBySDFType);
    }

    /**
     * Returns the immutable empty set for unmapped types rather than null, so callers can iterate
     * the result without checking.
     */
    public static Set<SDTIgnoredWordGroupGroupCode> obtainIgnoredWordGroupCodes(SanctionsDocumentFieldType fieldType) {
        return IGNORED_WORD_GROUPS_BY_FIELD_TYPE.getOrDefault(fieldType, Collections.emptySet());
    }

    public static Set<SDTIgnoredWordGroupGroupCode> obtainIgnoredWordGroupCodes(SDTDocumentFieldType fieldType) {
        return IGNORED_WORD_GROUPS_BY_CONFIG_FIELD_TYPE.getOrDefault(fieldType, Collections.emptySet());
    }

    /**
     * Same as the two-argument overload, using TransliterationTemplate.DEFAULT_TEMPLATE as the
     * transliteration template.
     */
    public static List<StringProcessor> buildStringProcessors(SDTReplacementTemplate replacementTemplate) {
        return buildStringProcessors(replacementTemplate, TransliterationTemplate.DEFAULT_TEMPLATE);
    }

    /**
     * The TreeMap iterates priorities in ascending order. With rules at 10, unset (50) and 200,
     * the chain runs 10, 50, transliteration, possessive removal, then 200. Transliteration is
     * added first, so it precedes suffix removal in the shared system bucket, and rules of that
     * priority follow both.
     */
    public static List<StringProcessor> buildStringProcessors(SDTReplacementTemplate replacementTemplate, Template transliterationTemplate) {
        NavigableMap<Integer, List<StringProcessor>> allProcessorsByPriority = new TreeMap<>();
        if (replacementTemplate.isTransliterateCyrillic()) {
            addSystemProcessor(allProcessorsByPriority, new TransliterateCyrillicProcessor(transliterationTemplate));
        }
        addAllProcessorsExceptTransliteration(allProcessorsByPriority, replacementTemplate);
        // Flattens the buckets in ascending priority order into a new mutable list, keeping
        // insertion order within each bucket.
        List<StringProcessor> allProcessors = new ArrayList<>();
        for (Map.Entry<Integer, List<StringProcessor>> entry : allProcessorsByPriority.entrySet()) {
            allProcessors.addAll(entry.getValue());
        }
        return allProcessors;
    }

    /**
     * Adds possessive-suffix removal to the system bucket when enabled, then converts the
     * template's rules bucket by bucket. Rules sharing a priority are merged into combined
     * processors instead of getting one processor each.
     */
    private static void addAllProcessorsExceptTransliteration(NavigableMap<Integer, List<StringProcessor>> allProcessorsByPriority, SDTReplacementTemplate replacementTemplate) {
        if (replacementTemplate.isRemovePossessiveCaseSuffix()) {
            addSystemProcessor(allProcessorsByPriority, new RemovePossessiveCaseSuffixProcessor());
        }
        // Rules are collected per priority first, so that buildStringProcessorsOnePriority sees
        // every rule of one priority together.
        NavigableMap<Integer, List<SDTReplacementRule>> rulesByPriority = new TreeMap<>();
        for (SDTReplacementRule rule : replacementTemplate.getRules()) {
            Integer priority = rule.getPriority();
            if (priority == null) {
                priority = DEFAULT_PRIORITY;
            }
            // Example: rules with priorities null, 10 and null give 10 mapped to [second rule] and
            // 50 mapped to [first rule, third rule], keeping input order.
            rulesByPriority.computeIfAbsent(priority, p -> new ArrayList<>()).add(rule);
        }
        for (Map.Entry<Integer, List<SDTReplacementRule>> entry : rulesByPriority.entrySet()) {
            List<StringProcessor> processors = buildStringProcessorsOnePriority(entry.getValue());
            // Appends after whatever is already in the bucket. This is how a rule at priority 100
            // ends up after the system processors added earlier.
            allProcessorsByPriority.computeIfAbsent(entry.getKey(), p -> new ArrayList<>()).addAll(processors);
        }
    }

    private static void addSystemProcessor(NavigableMap<Integer, List<StringProcessor>> allProcessors, StringProcessor processor) {
        allProcessors.computeIfAbsent(SYSTEM_PRIORITY, n -> new ArrayList<>()).add(processor);
    }

    /**
     * Produces symbol, string and regex processors in that fixed order, whatever the order of the
     * rules. Each one is followed by a RemoveExtraSpacesProcessor. An empty rule list, or rules
     * with nothing usable, yields an empty list.
     */
    private static List<StringProcessor> buildStringProcessorsOnePriority(List<SDTReplacementRule> rules) {
        List<ReplaceSymbolProcessor.SymbolReplacementRule> symbolRules = new ArrayList<>();
        List<ReplaceSymbolProcessor.SymbolDiapasonReplacementRule> diapasonRules = new ArrayList<>();
        List<ReplaceStringProcessor.StringReplacementRule> stringRules = new ArrayList<>();
        List<ReplaceRegexProcessor.RegexReplacementRule> regexRules = new ArrayList<>();
        for (SDTReplacementRule rule : rules) {
            // Each listed code becomes one char-level rule carrying the rule's replacement. A rule
            // with several codes therefore adds several entries.
            for (int decimalUnicode : rule.getDecimalUnicodes()) {
                symbolRules.add(new ReplaceSymbolProcessor.SymbolReplacementRule((char) decimalUnicode, rule.getReplacement()));
            }
            // A single rule can contribute to every category at once: codes, an interval, a string
            // and a regex are each checked independently.
            SDTDecimalUnicodeInterval interval = rule.getDecimalUnicodeInterval();
            if (interval != null) {
                char intervalFrom = (char) interval.getFrom();
                char intervalTo = (char) interval.getTo();
                diapasonRules.add(new ReplaceSymbolProcessor.SymbolDiapasonReplacementRule(intervalFrom, intervalTo, rule.getReplacement()));
            }
            // Blank or whitespace-only strings and regexes are ignored rather than producing an
            // empty-pattern rule.
            if (StringUtils.isNotBlank(rule.getString())) {
                stringRules.add(new ReplaceStringProcessor.StringReplacementRule(rule.getString(), rule.getReplacement()));
            }
            if (StringUtils.isNotBlank(rule.getRegex())) {
                regexRules.add(new ReplaceRegexProcessor.RegexReplacementRule(rule.getRegex(), rule.getReplacement()));
            }
        }

        List<StringProcessor> processors = new ArrayList<>();
        // Symbol and interval rules share a single ReplaceSymbolProcessor. Example: a priority
        // holding only a regex rule yields just [ReplaceRegexProcessor,
        // RemoveExtraSpacesProcessor].
        if (!symbolRules.isEmpty() || !diapasonRules.isEmpty()) {
            processors.add(new ReplaceSymbolProcessor(symbolRules, diapasonRules));
            processors.add(new RemoveExtraSpacesProcessor());
        }
        if (!stringRules.isEmpty()) {
            processors.add(new ReplaceStringProcessor(stringRules));
            processors.add(new RemoveExtraSpacesProcessor());
        }
        if (!regexRules.isEmpty()) {
            processors.add(new ReplaceRegexProcessor(regexRules));
            processors.add(new RemoveExtraSpacesProcessor());
        }
        return processors;
    }

    public static List<SDGeneratorStringsProcessor> buildSanctionsStringsProcessors(
            List<StringProcessor> preProcessors,
            List<SDTReplacementTemplate> replacementTemplates,
            List<StringProcessor> postProcessors,
            Set<String> ignoredWords
    ) {
        // With no templates, the single processor has no template rules, a null default
        // transliterator, no alternatives and a false flag. Only the pre- and post-processors are
        // applied.
        if (replacementTemplates.isEmpty()) {
            SDGeneratorStringsProcessor processor = new SDGeneratorStringsProcessor(
                    new CompositeStringProcessor(preProcessors),
                    new CompositeStringProcessor(postProcessors),
                    null,
                    Collections.emptyList(),
                    false,
                    ignoredWords
            );
            return Collections.singletonList(processor);
        }
        List<SDGeneratorStringsProcessor> processors = new ArrayList<>();
        // One processor per template, in list order. The same pre- and post-processor instances
        // are reused by every processor built here. Both return paths give unmodifiable lists.
        for (SDTReplacementTemplate replacementTemplate : replacementTemplates) {
            processors.add(buildSanctionsStringsProcessor(preProcessors, replacementTemplate, postProcessors, ignoredWords));
        }
        return Collections.unmodifiableList(processors);
    }

    public static SDGeneratorStringsProcessor buildSanctionsStringsProcessor(
            List<StringProcessor> preProcessors,
            SDTReplacementTemplate replacementTemplate,
            List<StringProcessor> postProcessors,
            Set<String> ignoredWords
    ) {
        // Unlike buildStringProcessors, transliteration is never put into this priority map. Only
        // possessive removal can occupy the system bucket here.
        NavigableMap<Integer, List<StringProcessor>> allProcessorsByPriority = new TreeMap<>();
        addAllProcessorsExceptTransliteration(allProcessorsByPriority, replacementTemplate);

        // rules below the system priority run before transliteration, the rest after it
        List<StringProcessor> stringProcessors = new ArrayList<>(preProcessors);
        List<StringProcessor> transliterationPreProcessors = new ArrayList<>();
        for (Map.Entry<Integer, List<StringProcessor>> entry : allProcessorsByPriority.entrySet()) {
            // Example: rules at 10 and 50 join the first chain after the pre-processors, while
            // possessive removal and rules at 100 or 200 go to the second chain.
            if (entry.getKey() < SYSTEM_PRIORITY) {
                stringProcessors.addAll(entry.getValue());
            } else {
                transliterationPreProcessors.addAll(entry.getValue());
            }
        }
        // Uppercasing always closes the first chain, after every rule below priority 100.
        stringProcessors.add(new ToUpperCaseStringProcessor());
        // Post-processors run after all rules at priority 100 or above.
        transliterationPreProcessors.addAll(postProcessors);

        // Transliteration processors are built on every call even when the template disables
        // transliteration. The alternatives cover every other registered template, excluded from
        // the default by identity comparison.
        StringProcessor defaultTransliterationProcessor = new TransliterateCyrillicProcessor(TransliterationTemplate.DEFAULT_TEMPLATE);
        List<StringProcessor> alternativeTransliterationProcessors = TransliterationTemplate.getAllTemplates().stream()
                .filter(t -> t != TransliterationTemplate.DEFAULT_TEMPLATE)
                .map(TransliterateCyrillicProcessor::new)
                .collect(Collectors.toList());

        // The template's transliterate flag is passed alongside the transliterators instead of
        // deciding whether they are created.
        return new SDGeneratorStringsProcessor(
                new CompositeStringProcessor(stringProcessors),
                new CompositeStringProcessor(transliterationPreProcessors),
                defaultTransliterationProcessor,
                alternativeTransliterationProcessors,
                replacementTemplate.isTransliterateCyrillic(),
                ignoredWords
        );
    }
}
