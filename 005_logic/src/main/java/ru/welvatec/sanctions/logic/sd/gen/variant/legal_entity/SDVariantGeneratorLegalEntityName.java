/*
 * Builds, once per instance, the string processors that the name-based base class applies to
 * company names. It uses the COMPANY_NAME classifier and the same legal-entity word combinations
 * generator as the identifier generators. Text is upper-cased, then optionally stripped of
 * bracketed parts. It then goes through the single default replacement template and the shared
 * after-template steps, with the organisation-name ignored words passed along.
 */
package ru.welvatec.sanctions.logic.sd.gen.variant.legal_entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.welvatec.sanctions.SDTIgnoredWordGroupGroupCode;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.logic.process.SanctionsStringProcessingHelper;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorSharedData;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorStringsProcessor;
import ru.welvatec.sanctions.logic.sd.gen.variant.SDVariantGeneratorNameBase;
import ru.welvatec.sanctions.search.process.StringProcessor;

/**
 * Variants generator for names of legal entities.
 */
public class SDVariantGeneratorLegalEntityName extends SDVariantGeneratorNameBase {
    
    private final List<SDGeneratorStringsProcessor> processors;
    
    /**
     * Constructor.
     *
     * @param sharedData               Shared data for generators.
     * @param removeWordsInBrackets    If true, words in brackets will be removed.
     */
    public SDVariantGeneratorLegalEntityName(SDGeneratorSharedData sharedData, boolean removeWordsInBrackets) {
        super(SDTStopDescriptorClassifier.COMPANY_NAME, sharedData.getWordCombinationsGeneratorLegalEntity());

        List<StringProcessor> beforeTemplateProcessors = new ArrayList<>();
        // Order matters in this list: upper-casing always comes before bracket removal.
        beforeTemplateProcessors.add(sharedData.getProcessorsCache().getToUpperCaseStringProcessor());
        if (removeWordsInBrackets) {
            beforeTemplateProcessors.add(sharedData.getProcessorsCache()
                    .getRemoveInBracketsContentProcessor());
        }

        List<StringProcessor> afterTemplateProcessors = sharedData.getProcessorsCache()
                .getDefaultAfterTemplateProcessors();

        Set<String> ignoredWords = new HashSet<>();
        // Words from every organisation-name group are merged into one set. A group with no entry
        // adds nothing instead of failing, and words repeated across groups collapse into one.
        for (SDTIgnoredWordGroupGroupCode groupCode : SanctionsStringProcessingHelper.ORG_NAME_GROUP_CODES) {
            ignoredWords.addAll(sharedData.getIgnoredWords().getOrDefault(groupCode, Collections.emptySet()));
        }

        // Unlike the identifier generators, names use only the default replacement template rather
        // than the identifier replacement templates.
        processors = SanctionsStringProcessingHelper.buildSanctionsStringsProcessors(
                beforeTemplateProcessors, Collections.singletonList(sharedData.getDefaultReplacementTemplate()),
                afterTemplateProcessors, ignoredWords);
    }

    @Override
    protected List<SDGeneratorStringsProcessor> obtainProcessors() {
        return processors;
    }
}
