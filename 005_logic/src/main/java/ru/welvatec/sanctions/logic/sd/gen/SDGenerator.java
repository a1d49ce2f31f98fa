/*
 * Turns one sanction list record into its full list of stop descriptors. The constructor builds
 * two word-combination generators once, puts them in a shared-data holder and hands that holder to
 * both variant generators, one for persons and one for legal entities. generate picks the
 * generator by record type, produces candidate variants and merges them with the descriptors
 * already stored on the record. Banned and manual descriptors are kept as they are, candidates
 * that clash with them are dropped, and previously generated descriptors are reused when their
 * variant comes out again.
 */
package ru.welvatec.sanctions.logic.sd.gen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.sanctions.SDTIgnoredWordGroup;
import ru.welvatec.sanctions.SDTIgnoredWordGroupGroupCode;
import ru.welvatec.sanctions.SDTReplacementTemplate;
import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.SDTSanctionListRecordType;
import ru.welvatec.sanctions.SDTStopDescriptor;
import ru.welvatec.sanctions.logic.sd.gen.variant.SDVariant;
import ru.welvatec.sanctions.logic.sd.gen.variant.SDVariantGenerator;
import ru.welvatec.sanctions.logic.sd.gen.variant.legal_entity.SDVariantGeneratorLegalEntity;
import ru.welvatec.sanctions.logic.sd.gen.variant.natural_person.SDVariantGeneratorNaturalPerson;
import ru.welvatec.sanctions.search.util.SearchUtils;

public class SDGenerator {

    /**
     * Only stored and returned by getVersion; generation itself never reads it.
     */
    private final long version;
    private final SDVariantGenerator variantGeneratorNaturalPerson;
    private final SDVariantGenerator variantGeneratorLegalEntity;

    public SDGenerator(
            long version,
            SDGeneratorSettings settings,
            Set<String> bannedStopDescriptors,
            SDTReplacementTemplate defaultReplacementTemplate,
            List<SDTReplacementTemplate> identifierReplacementTemplates,
            List<SDTIgnoredWordGroup> ignoredWordGroups,
            SDGeneratorSwiftDictionary swiftDictionary
    ) {
        this.version = version;
        // Banned descriptors become unordered word sets, and the same sets go to both combination
        // generators.
        Set<Set<String>> bannedWordCombinations = obtainBannedWordCombinations(bannedStopDescriptors);
        // The person generator uses the default single-word length bounds, while the legal-entity
        // generator below takes them from the settings. All other limits and the banned
        // combinations are identical for both.
        SDWordCombinationsGenerator wordCombinationsGeneratorNaturalPerson = new SDWordCombinationsGenerator(
                SDWordCombinationsGenerator.DEFAULT_MIN_LENGTH, settings.getMaxSymbols(),
                SDWordCombinationsGenerator.DEFAULT_MIN_WORD_LENGTH, SDWordCombinationsGenerator.DEFAULT_MAX_WORD_LENGTH,
                settings.getMaxWords(),
                settings.getSplitWordsCount(),
                bannedWordCombinations,
                true
        );
        SDWordCombinationsGenerator wordCombinationsGeneratorLegalEntity = new SDWordCombinationsGenerator(
                SDWordCombinationsGenerator.DEFAULT_MIN_LENGTH, settings.getMaxSymbols(),
                settings.getMinSingleWordLengthLegalEntity(), settings.getMaxSingleWordLengthLegalEntity(),
                settings.getMaxWords(),
                settings.getSplitWordsCount(),
                bannedWordCombinations,
                true
        );
        SDGeneratorStringProcessorsCache stringProcessorsCache = new SDGeneratorStringProcessorsCache();
        // Groups that share a code are merged: two groups with code X and words {A} and {B} give X
        // -> {A, B}.
        Map<SDTIgnoredWordGroupGroupCode, Set<String>> ignoredWords = new HashMap<>();
        for (SDTIgnoredWordGroup group : ignoredWordGroups) {
            ignoredWords.computeIfAbsent(group.getCode(), key -> new HashSet<>()).addAll(group.getIgnoredWords());
        }
        SDGeneratorSharedData sharedData = new SDGeneratorSharedData(
                stringProcessorsCache,
                wordCombinationsGeneratorNaturalPerson,
                wordCombinationsGeneratorLegalEntity,
                defaultReplacementTemplate,
                identifierReplacementTemplates,
                ignoredWords,
                swiftDictionary
        );
        SDVariantGeneratorNaturalPerson.Settings settingsPerson = new SDVariantGeneratorNaturalPerson.Settings(
                settings.isGenerateByNaturalPersonNames(),
                settings.isRemoveWordsInBracketsForPersonNames(),
                settings.isGenerateByLastNameAndAndFirstLetterOfName(),
                settings.isGenerateByLastNameAndPatronymic(),
                settings.isGenerateByMoreThanThreeWordsInPersonName(),
                settings.getPersonDocTypesToIgnore()
        );
        this.variantGeneratorNaturalPerson = new SDVariantGeneratorNaturalPerson(sharedData, settingsPerson);
        SDVariantGeneratorLegalEntity.Settings settingsLegalEntity = new SDVariantGeneratorLegalEntity.Settings(
                settings.isGenerateByLegalEntityNames(),
                settings.isRemoveWordsInBracketsForLegalEntityNames(),
                settings.getIdentifierTypesToIgnore(),
                settings.isGenerateBySwiftWithSLetter()
        );
        this.variantGeneratorLegalEntity = new SDVariantGeneratorLegalEntity(sharedData, settingsLegalEntity);
    }

    /**
     * Each descriptor is split into words and the words are put into a set, so word order and
     * repeated words are lost. Two descriptors with the same words in a different order therefore
     * collapse into one combination.
     */
    private static Set<Set<String>> obtainBannedWordCombinations(Set<String> bannedStopDescriptors) {
        return bannedStopDescriptors.stream()
                .map(SearchUtils::splitStringToWords)
                .map(HashSet::new)
                .collect(Collectors.toSet());
    }

    public List<SDTStopDescriptor> generate(SDTSanctionListRecord record) {
        SDVariantGenerator logic = obtainGenLogic(record);

        Set<SDVariant> variants = logic.generate(record);

        Set<SDVariant> locallyBannedVariants = new HashSet<>();
        Set<SDTStopDescriptor> locallyBannedStopDescriptors = new HashSet<>();
        Set<SDVariant> manualVariants = new HashSet<>();
        Set<SDTStopDescriptor> manualStopDescriptors = new HashSet<>();
        Map<SDVariant, SDTStopDescriptor> existingGeneratedStopDescriptors = new HashMap<>();

        // Each stored descriptor falls into exactly one group, and a descriptor flagged both
        // banned and manual counts as banned. Matching against candidates relies on SDVariant
        // equality.
        for (SDTStopDescriptor stopDescriptor : record.getStopDescriptors()) {
            SDVariant variant = SDVariant.createFromStopDescriptor(stopDescriptor);
            if (stopDescriptor.isBanned()) {
                locallyBannedVariants.add(variant);
                locallyBannedStopDescriptors.add(stopDescriptor);
            } else if (stopDescriptor.isManual()) {
                manualVariants.add(variant);
                manualStopDescriptors.add(stopDescriptor);
            } else {
                existingGeneratedStopDescriptors.put(variant, stopDescriptor);
            }
        }

        // Filtering happens before any descriptor objects are built, so banned or overlapping
        // candidates never reach the result.
        variants = filter(variants, locallyBannedVariants, manualVariants);

        // The result lists banned descriptors first, then manual ones, then generated ones in set
        // iteration order.
        List<SDTStopDescriptor> result = new ArrayList<>(locallyBannedStopDescriptors);
        result.addAll(manualStopDescriptors);
        // Previously generated descriptors whose variant is not produced again are dropped. Those
        // produced again are reused as the stored objects rather than rebuilt.
        for (SDVariant variant : variants) {
            SDTStopDescriptor stopDescriptor = existingGeneratedStopDescriptors.get(variant);
            if (stopDescriptor == null) {
                // New descriptors join the variant words with single spaces and are flagged
                // neither manual nor banned.
                stopDescriptor = new SDTStopDescriptor()
                        .withClassifier(variant.getClassifier())
                        .withValue(StringUtils.join(variant.getWords(), " "))
                        .withManual(false)
                        .withBanned(false);
            }
            result.add(stopDescriptor);
        }
        return result;
    }

    private SDVariantGenerator obtainGenLogic(SDTSanctionListRecord record) {
        // Any other type, including a null type, goes to the legal-entity generator.
        if (record.getType() == SDTSanctionListRecordType.PERSON) {
            return variantGeneratorNaturalPerson;
        }
        return variantGeneratorLegalEntity;
    }

    public long getVersion() {
        return version;
    }

    /**
     * Drops banned variants, then walks the rest from fewest to most words. A variant is kept only
     * if it overlaps no variant already kept and no manual variant. Shorter variants therefore
     * win: if a two-word variant and a three-word variant overlap, the two-word one is kept. Among
     * variants with equal word counts, set iteration order decides.
     */
    private Set<SDVariant> filter(Set<SDVariant> stopDescriptors, Set<SDVariant> bannedVariants, Set<SDVariant> manualVariants) {
        Set<SDVariant> result = new HashSet<>();
        stopDescriptors.stream()
                .filter(variant -> !bannedVariants.contains(variant))
                .sorted(Comparator.comparingInt(SDVariant::getWordCount))
                .forEach(stopDescriptor -> {
                    if (result.stream().noneMatch(stopDescriptor::isOverlapping)
                            && (manualVariants.isEmpty() || manualVariants.stream().noneMatch(stopDescriptor::isOverlapping))) {
                        result.add(stopDescriptor);
                    }
                });
        return result;
    }
}
