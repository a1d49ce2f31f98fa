package ru.welvatec.sanctions.search.fuzzy;

import java.util.List;

/**
 * Результат приближенного расчета: степень похожести найденного выражения на искомое и
 * результаты сравнения отдельных слов
 */
public class FuzzyPhrasesSimilarityCalcResult {
    private final float similarity;
    private final List<FuzzyWordsSimilarityCalcResult> wordCalcResults;

    /**
     * @param similarity      степень похожести найденного выражения на искомое
     * @param wordCalcResults результаты сравнения отдельных слов
     */
    public FuzzyPhrasesSimilarityCalcResult(float similarity, List<FuzzyWordsSimilarityCalcResult> wordCalcResults) {
        this.similarity = similarity;
        // The list is kept as passed, with no copy and no null check, so later changes to it show
        // through getWordCalcResults.
        this.wordCalcResults = wordCalcResults;
    }

    public float getSimilarity() {
        return similarity;
    }

    public List<FuzzyWordsSimilarityCalcResult> getWordCalcResults() {
        return wordCalcResults;
    }

}
