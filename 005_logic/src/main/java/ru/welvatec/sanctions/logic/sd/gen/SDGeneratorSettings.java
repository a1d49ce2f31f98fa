/*
 * Immutable holder for the generation options that SDGenerator reads once, in its constructor. The
 * first three limits feed both word-combination generators. The legal-entity group goes to the
 * legal-entity combination generator and its variant settings, and the natural-person group goes
 * to the person variant settings. Values are stored as given, with no range or null checks, and
 * the two sets are kept by reference.
 */
package ru.welvatec.sanctions.logic.sd.gen;

import java.util.Set;

import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTSanctionListRecordPersonDocumentType;

public class SDGeneratorSettings {
    /**
     * Passed as the split-words count to both word-combination generators.
     */
    private final int splitWordsCount;
    /**
     * Upper bound on symbols for both combination generators; their lower bound is the generator's
     * default minimum length.
     */
    private final int maxSymbols;
    /**
     * Maximum number of words per combination, with the same value used by both generators.
     */
    private final int maxWords;

    /**
     * Together with the SWIFT, bracket and identifier fields below, this forms the legal-entity
     * variant generator settings.
     */
    private final boolean generateByLegalEntityNames;
    /**
     * Single-word length bounds for legal entities only; person combinations use the generator
     * defaults instead.
     */
    private final int minSingleWordLengthLegalEntity;
    private final int maxSingleWordLengthLegalEntity;
    private final boolean generateBySwiftWithSLetter;
    private final boolean removeWordsInBracketsForLegalEntityNames;
    /**
     * The identifier types listed here are passed on to the legal-entity variant settings.
     */
    private final Set<SDTSanctionListRecordIdentifierType> identifierTypesToIgnore;

    /**
     * Together with the five fields below, this forms the person variant generator settings, in
     * the same order.
     */
    private final boolean generateByNaturalPersonNames;
    private final boolean generateByLastNameAndAndFirstLetterOfName;
    private final boolean generateByLastNameAndPatronymic;
    private final boolean generateByMoreThanThreeWordsInPersonName;
    private final boolean removeWordsInBracketsForPersonNames;
    private final Set<SDTSanctionListRecordPersonDocumentType> personDocTypesToIgnore;

    /**
     * Argument order mirrors the field order. Adjacent int and boolean parameters share a type, so
     * the compiler cannot catch them being swapped at a call site.
     */
    public SDGeneratorSettings(
            int splitWordsCount,
            int maxSymbols,
            int maxWords,
            boolean generateByLegalEntityNames,
            int minSingleWordLengthLegalEntity,
            int maxSingleWordLengthLegalEntity,
            boolean generateBySwiftWithSLetter,
            boolean removeWordsInBracketsForLegalEntityNames,
            Set<SDTSanctionListRecordIdentifierType> identifierTypesToIgnore,
            boolean generateByNaturalPersonNames,
            boolean generateByLastNameAndAndFirstLetterOfName,
            boolean generateByLastNameAndPatronymic,
            boolean generateByMoreThanThreeWordsInPersonName,
            boolean removeWordsInBracketsForPersonNames,
            Set<SDTSanctionListRecordPersonDocumentType> personDocTypesToIgnore
    ) {
        this.splitWordsCount = splitWordsCount;
        this.maxSymbols = maxSymbols;
        this.maxWords = maxWords;
        this.generateByLegalEntityNames = generateByLegalEntityNames;
        this.minSingleWordLengthLegalEntity = minSingleWordLengthLegalEntity;
        this.maxSingleWordLengthLegalEntity = maxSingleWordLengthLegalEntity;
        this.generateBySwiftWithSLetter = generateBySwiftWithSLetter;
        this.removeWordsInBracketsForLegalEntityNames = removeWordsInBracketsForLegalEntityNames;
        this.identifierTypesToIgnore = identifierTypesToIgnore;
        this.generateByNaturalPersonNames = generateByNaturalPersonNames;
        this.generateByLastNameAndAndFirstLetterOfName = generateByLastNameAndAndFirstLetterOfName;
        this.generateByLastNameAndPatronymic = generateByLastNameAndPatronymic;
        this.generateByMoreThanThreeWordsInPersonName = generateByMoreThanThreeWordsInPersonName;
        this.removeWordsInBracketsForPersonNames = removeWordsInBracketsForPersonNames;
        this.personDocTypesToIgnore = personDocTypesToIgnore;
    }

    public int getSplitWordsCount() {
        return splitWordsCount;
    }

    public int getMaxSymbols() {
        return maxSymbols;
    }

    public int getMaxWords() {
        return maxWords;
    }

    public boolean isGenerateByLegalEntityNames() {
        return generateByLegalEntityNames;
    }

    public int getMinSingleWordLengthLegalEntity() {
        return minSingleWordLengthLegalEntity;
    }

    public int getMaxSingleWordLengthLegalEntity() {
        return maxSingleWordLengthLegalEntity;
    }

    public boolean isGenerateBySwiftWithSLetter() {
        return generateBySwiftWithSLetter;
    }

    public boolean isRemoveWordsInBracketsForLegalEntityNames() {
        return removeWordsInBracketsForLegalEntityNames;
    }

    /**
     * Returns the stored set itself, so any change made through it is seen by every holder of this
     * settings object.
     */
    public Set<SDTSanctionListRecordIdentifierType> getIdentifierTypesToIgnore() {
        return identifierTypesToIgnore;
    }

    public boolean isGenerateByNaturalPersonNames() {
        return generateByNaturalPersonNames;
    }

    public boolean isGenerateByLastNameAndAndFirstLetterOfName() {
        return generateByLastNameAndAndFirstLetterOfName;
    }

    public boolean isGenerateByLastNameAndPatronymic() {
        return generateByLastNameAndPatronymic;
    }

    public boolean isGenerateByMoreThanThreeWordsInPersonName() {
        return generateByMoreThanThreeWordsInPersonName;
    }

    public boolean isRemoveWordsInBracketsForPersonNames() {
        return removeWordsInBracketsForPersonNames;
    }

    /**
     * Returns the stored set itself, and SDGenerator passes this same set on to the person variant
     * settings.
     */
    public Set<SDTSanctionListRecordPersonDocumentType> getPersonDocTypesToIgnore() {
        return personDocTypesToIgnore;
    }
}
