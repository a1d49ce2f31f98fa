/*
 * Bundles the helpers and dictionaries that SDGenerator builds once and hands, as a single
 * instance, to both the person and the legal-entity variant generators. Fields are set only in the
 * constructor and returned as the same references. Both variant generators therefore work on
 * shared objects and see any change made to a mutable one, such as the ignored-word sets.
 */
package ru.welvatec.sanctions.logic.sd.gen;

import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.welvatec.sanctions.SDTIgnoredWordGroupGroupCode;
import ru.welvatec.sanctions.SDTReplacementTemplate;

public class SDGeneratorSharedData {
    private final SDGeneratorStringProcessorsCache processorsCache;
    /**
     * Both combination generators are kept here, so either variant generator can reach the one
     * configured for the other record type.
     */
    private final SDWordCombinationsGenerator wordCombinationsGeneratorNaturalPerson;
    private final SDWordCombinationsGenerator wordCombinationsGeneratorLegalEntity;
    private final SDTReplacementTemplate defaultReplacementTemplate;
    private final List<SDTReplacementTemplate> identifierReplacementTemplates;
    /**
     * Keyed by ignored-word group code; each set is the union of the words of all groups that have
     * that code, as built by SDGenerator.
     */
    private final Map<SDTIgnoredWordGroupGroupCode, Set<String>> ignoredWords;
    private final SDGeneratorSwiftDictionary swiftDictionary;

    public SDGeneratorSharedData(
            SDGeneratorStringProcessorsCache processorsCache,
            SDWordCombinationsGenerator wordCombinationsGeneratorNaturalPerson,
            SDWordCombinationsGenerator wordCombinationsGeneratorLegalEntity,
            SDTReplacementTemplate defaultReplacementTemplate,
            List<SDTReplacementTemplate> identifierReplacementTemplates,
            Map<SDTIgnoredWordGroupGroupCode, Set<String>> ignoredWords,
            SDGeneratorSwiftDictionary swiftDictionary
    ) {
        this.processorsCache = processorsCache;
        this.wordCombinationsGeneratorNaturalPerson = wordCombinationsGeneratorNaturalPerson;
        this.wordCombinationsGeneratorLegalEntity = wordCombinationsGeneratorLegalEntity;
        this.defaultReplacementTemplate = defaultReplacementTemplate;
        this.identifierReplacementTemplates = identifierReplacementTemplates;
        this.ignoredWords = ignoredWords;
        this.swiftDictionary = swiftDictionary;
    }

    public SDGeneratorStringProcessorsCache getProcessorsCache() {
        return processorsCache;
    }

    public SDWordCombinationsGenerator getWordCombinationsGeneratorNaturalPerson() {
        return wordCombinationsGeneratorNaturalPerson;
    }

    public SDWordCombinationsGenerator getWordCombinationsGeneratorLegalEntity() {
        return wordCombinationsGeneratorLegalEntity;
    }

    public SDTReplacementTemplate getDefaultReplacementTemplate() {
        return defaultReplacementTemplate;
    }

    public List<SDTReplacementTemplate> getIdentifierReplacementTemplates() {
        // Returns the list passed to the constructor, not a copy.
        return identifierReplacementTemplates;
    }

    public Map<SDTIgnoredWordGroupGroupCode, Set<String>> getIgnoredWords() {
        return ignoredWords;
    }

    public SDGeneratorSwiftDictionary getSwiftDictionary() {
        return swiftDictionary;
    }
}
