/*
 * Measures how alike two phrases are, treating each as a set of words and matching every word of
 * the smaller set to its closest word in the larger set. Closeness comes from Lucene's normalized
 * Levenshtein similarity, where 1 means identical. Synonyms from a shared map can widen one side's
 * words before comparison. Per-word scores are combined into a phrase score weighted by the longer
 * word of each pair.
 */
package ru.welvatec.sanctions.search.fuzzy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.lucene.search.spell.LevenshteinDistance;

import ru.welvatec.sanctions.search.util.SearchUtils;
import ru.welvatec.sanctions.utils.LoggingUtils;

public class FuzzySimilarityCalculator {

    /**
     * Chooses which input phrase has its words expanded through the synonym map; NONE compares
     * words only as given, after uppercasing.
     */
    public enum SynonymsSearchType {
        FIRST_PHRASE_WORDS, SECOND_PHRASE_WORDS, NONE
    };
    
    private static final Logger LOGGER = LogManager.getLogger();

    private final LevenshteinDistance levenshteinDistance = new LevenshteinDistance();
    /**
     * Looked up with uppercased words; a word absent from the map stands for itself alone.
     */
    private final Map<String, Set<String>> wordAndAllItsSynonymsByWord;

    public FuzzySimilarityCalculator(Map<String, Set<String>> wordAndAllItsSynonymsByWord) {
        this.wordAndAllItsSynonymsByWord = wordAndAllItsSynonymsByWord;
    }

    /**
     * Splits both strings into words and drops duplicates before scoring, then returns only the
     * phrase score.
     */
    public float calcSimilarity(String firstPhrase, String secondPhrase, SynonymsSearchType synonymsSearchType) {
        Set<String> firstPhraseWords = new HashSet<>(SearchUtils.splitStringToWords(firstPhrase));
        Set<String> secondPhraseWords = new HashSet<>(SearchUtils.splitStringToWords(secondPhrase));
        return calcSimilarity(firstPhraseWords, secondPhraseWords, synonymsSearchType).getSimilarity();
    }

    /**
     * Returns a weighted mean of each shorter-phrase word's best similarity, weighted by the
     * longer of the two compared words. Example: {IVAN, PETROV} vs {IVAN, PETROVA} gives IVAN with
     * weight 4 and similarity 1, and PETROV with weight 7 and similarity 6/7. That is (4 + 6) /
     * 11, about 0.909.
     */
    public FuzzyPhrasesSimilarityCalcResult calcSimilarity(Set<String> firstPhraseWords, 
            Set<String> secondPhraseWords, SynonymsSearchType synonymsSearchType) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Вычисляем сходность списка слов {} cо списком слов {}.", firstPhraseWords, secondPhraseWords);
        }
        Set<String> shortestPhraseWords;
        Set<String> longestPhraseWords;
        boolean useSynonymsForShortestPhraseWords;
        boolean useSynonymsForLongestPhraseWords;
        boolean firstPhraseIsShortest;
        // On equal sizes the first phrase counts as shortest; the synonym flags follow whichever
        // side ends up shortest.
        if (firstPhraseWords.size() <= secondPhraseWords.size()) {
            shortestPhraseWords = firstPhraseWords;
            longestPhraseWords = secondPhraseWords;
            useSynonymsForShortestPhraseWords = synonymsSearchType == SynonymsSearchType.FIRST_PHRASE_WORDS;
            useSynonymsForLongestPhraseWords = synonymsSearchType == SynonymsSearchType.SECOND_PHRASE_WORDS;
            firstPhraseIsShortest = true;
        } else {
            shortestPhraseWords = secondPhraseWords;
            longestPhraseWords = firstPhraseWords;
            useSynonymsForShortestPhraseWords = synonymsSearchType == SynonymsSearchType.SECOND_PHRASE_WORDS;
            useSynonymsForLongestPhraseWords = synonymsSearchType == SynonymsSearchType.FIRST_PHRASE_WORDS;
            firstPhraseIsShortest = false;
        }
        float dividend = 0.0f;
        int divisor = 0;
        List<FuzzyWordsSimilarityCalcResult> wordResults = new ArrayList<>();
        // Each shorter-phrase word is matched on its own, so several of them can pick the same
        // word from the longer phrase.
        for (String word : shortestPhraseWords) {
            FuzzyWordsSimilarityCalcResult wordResult = searchMostSimilarWord(word, longestPhraseWords, 
                    firstPhraseIsShortest, useSynonymsForShortestPhraseWords, useSynonymsForLongestPhraseWords);
            wordResults.add(wordResult);
            if (LoggingUtils.isTraceEnabled(LOGGER)) {
                LOGGER.trace("Для слова '{}' ('{}') найдено сходное слово '{}' ('{}'), сходность - {}.", 
                        wordResult.getFirstWordOriginal(), 
                        wordResult.getFirstWordBeingChecked(), 
                        wordResult.getSecondWordOriginal(), 
                        wordResult.getSecondWordBeingChecked(),
                        wordResult.getSimilarity());
            }
            // Lengths come from the words actually compared, which may be synonyms. A missing
            // match contributes a null that maxLength counts as 0.
            int longestWordLength = maxLength(wordResult.getFirstWordBeingChecked(), 
                    wordResult.getSecondWordBeingChecked());
            dividend = dividend + longestWordLength * wordResult.getSimilarity();
            divisor = divisor + longestWordLength;
        }
        // If the shorter set is empty, or every weight is 0, this is 0.0f / 0 and gives NaN.
        float similarity = dividend / divisor;
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Рассчитанная сходность двух списков слов - {}.", similarity);
        }
        return new FuzzyPhrasesSimilarityCalcResult(similarity, wordResults);
    }

    /**
     * Tries every combination of the word or its synonyms against every longer-phrase word or its
     * synonyms, keeping the highest Levenshtein similarity. If nothing scores above 0, the
     * longer-side fields can stay null.
     */
    private FuzzyWordsSimilarityCalcResult searchMostSimilarWord(String shortestPhraseWord,
            Set<String> longestPhraseWords, boolean firstPhraseIsShortest, 
            boolean useSynonymsForShortestPhraseWords, boolean useSynonymsForLongestPhraseWords) {
        float resultSimilarity = 0.0f;
        String resultShortestPhraseWordBeingChecked = shortestPhraseWord;
        String resultLongestPhraseWord = null;
        String resultLongestPhraseWordBeingChecked = null;
        Set<String> shortestPhraseWordAndSynonyms = obtainWordAndAllItsSynonyms(shortestPhraseWord, 
                useSynonymsForShortestPhraseWords);
        for (String shortestPhraseWordToCheck : shortestPhraseWordAndSynonyms) {
            for (String longestPhraseWord : longestPhraseWords) {
                Set<String> longestPhraseWordAndSynonyms = obtainWordAndAllItsSynonyms(longestPhraseWord, 
                        useSynonymsForLongestPhraseWords);
                for (String longestPhraseWordToCheck : longestPhraseWordAndSynonyms) {
                    float similarity = levenshteinDistance.getDistance(shortestPhraseWordToCheck, 
                            longestPhraseWordToCheck);
                    // A perfect pair cannot be beaten, so the search stops at the first one found.
                    if (similarity == 1.0f) {
                        return buildWordsSimilarityCalcResult(shortestPhraseWord, 
                                shortestPhraseWordToCheck, 
                                longestPhraseWord,
                                longestPhraseWordToCheck, 
                                similarity,
                                firstPhraseIsShortest);
                    }
                    if (similarity > resultSimilarity) {
                        resultSimilarity = similarity;
                        resultShortestPhraseWordBeingChecked = shortestPhraseWordToCheck;
                        resultLongestPhraseWord = longestPhraseWord;
                        resultLongestPhraseWordBeingChecked = longestPhraseWordToCheck;
                    } else
                    if (similarity == resultSimilarity) {
                        int maxWordLength = maxLength(shortestPhraseWordToCheck, longestPhraseWordToCheck);
                        int resultMaxWordLength = maxLength(resultShortestPhraseWordBeingChecked, 
                                resultLongestPhraseWordBeingChecked);
                        if (maxWordLength < resultMaxWordLength) {
                            resultSimilarity = similarity;
                            resultShortestPhraseWordBeingChecked = shortestPhraseWordToCheck;
                            resultLongestPhraseWord = longestPhraseWord;
                            resultLongestPhraseWordBeingChecked = longestPhraseWordToCheck;
                        }
                    }
                }
            }
        }
        return buildWordsSimilarityCalcResult(shortestPhraseWord, 
                resultShortestPhraseWordBeingChecked, 
                resultLongestPhraseWord,
                resultLongestPhraseWordBeingChecked, 
                resultSimilarity,
                firstPhraseIsShortest);
    }

    /**
     * Null counts as length 0, so an unmatched word pair yields the length of the other word.
     */
    private int maxLength(String first, String second) {
        int firstLength = first == null ? 0 : first.length();
        int secondLength = second == null ? 0 : second.length();
        return Math.max(firstLength, secondLength);
    }

    /**
     * Uppercases in both branches. A word missing from the map gets a singleton of itself even
     * when synonyms are requested.
     */
    private Set<String> obtainWordAndAllItsSynonyms(String word, boolean addSynonyms) {
        String upperCaseWord = word.toUpperCase();
        if (addSynonyms) {
            return wordAndAllItsSynonymsByWord.getOrDefault(upperCaseWord, Collections.singleton(upperCaseWord));
        }
        return Collections.singleton(upperCaseWord);
    }

    /**
     * Swaps the pair back when the second phrase was the shorter one, so "first" fields always
     * describe a word of the firstPhrase argument.
     */
    private FuzzyWordsSimilarityCalcResult buildWordsSimilarityCalcResult(String shortestPhraseWordOriginal, 
            String shortestPhraseWordBeingChecked, String longestPhraseWordOriginal, 
            String longestPhraseWordBeingChecked, float similarity, 
            boolean firstPhraseIsShortest) {
        if (firstPhraseIsShortest) {
            return new FuzzyWordsSimilarityCalcResult(shortestPhraseWordOriginal, 
                    shortestPhraseWordBeingChecked, 
                    longestPhraseWordOriginal,
                    longestPhraseWordBeingChecked, 
                    similarity);            
        }
        return new FuzzyWordsSimilarityCalcResult(longestPhraseWordOriginal, 
                longestPhraseWordBeingChecked, 
                shortestPhraseWordOriginal,
                shortestPhraseWordBeingChecked, 
                similarity);            
    }
}
