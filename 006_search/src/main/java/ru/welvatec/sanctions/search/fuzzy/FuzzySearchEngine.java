/*
 * Scores a search string against stop descriptors and returns those whose similarity reaches the
 * tolerance. The string is uppercased, run through the configured processor, split into words and
 * turned into a set of tokens. The fuzzy index narrows the candidates to descriptors that share
 * any token. Each candidate is then scored by calcSimilarity, either by exact word containment or
 * by the synonym-aware fuzzy calculator. Hits at or above the tolerance are passed to the
 * original-words calculator together with the unmodified search string.
 */
package ru.welvatec.sanctions.search.fuzzy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.search.SearchEngine;
import ru.welvatec.sanctions.search.SearchHit;
import ru.welvatec.sanctions.search.SearchHitWord;
import ru.welvatec.sanctions.search.SearchResult;
import ru.welvatec.sanctions.search.StopDescriptor;
import ru.welvatec.sanctions.search.process.StringProcessor;
import ru.welvatec.sanctions.search.token.TokenBuilder;
import ru.welvatec.sanctions.search.util.SearchUtils;
import ru.welvatec.sanctions.utils.LoggingUtils;

public class FuzzySearchEngine<S extends StopDescriptor> implements SearchEngine<S> {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Used twice: as the threshold for the index lookup and as the inclusive minimum similarity a
     * candidate needs to become a hit.
     */
    private final float tolerance;
    /**
     * Only forwarded to the index lookup; nothing in this class reads it otherwise.
     */
    private final int prefixLength;
    private final StringProcessor searchStringProcessor;
    private final TokenBuilder tokenBuilder;

    private final FuzzyIndex<S> fuzzyIndex;
    private final FuzzySimilarityCalculator similarityCalculator;
    private final FuzzyOriginalWordsCalculator originalWordsCalculator;

    /**
     * Delegates with exceptions from the original-words calculator enabled.
     */
    public FuzzySearchEngine(float tolerance, int prefixLength, StringProcessor searchStringProcessor,
            TokenBuilder tokenBuilder, FuzzyIndex<S> fuzzyIndex) {
        this(tolerance, prefixLength, searchStringProcessor, tokenBuilder, fuzzyIndex, true);
    }

    public FuzzySearchEngine(float tolerance, int prefixLength, StringProcessor searchStringProcessor,
            TokenBuilder tokenBuilder, FuzzyIndex<S> fuzzyIndex,
            boolean throwLogicExceptionsFromOriginalWordsCalculator) {
        this.tolerance = tolerance;
        this.prefixLength = prefixLength;
        this.searchStringProcessor = searchStringProcessor;
        this.tokenBuilder = tokenBuilder;
        this.fuzzyIndex = fuzzyIndex;
        // The synonym map is read from the index once, here, and the calculator keeps that
        // reference for every later search.
        this.similarityCalculator = new FuzzySimilarityCalculator(fuzzyIndex.getWordAndAllItsSynonymsByWord());
        this.originalWordsCalculator = new FuzzyOriginalWordsCalculator(searchStringProcessor,
                throwLogicExceptionsFromOriginalWordsCalculator);
    }

    @Override
    public SearchResult<S> search(String searchString) {
        // Blank input is answered without touching the processor or index, and the result echoes
        // the original string.
        if (StringUtils.isBlank(searchString)) {
            return SearchResult.noHitsResult(searchString);
        }
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Нормализуем значение '{}'.", searchString);
        }
        // Uppercasing happens before the processor, so the processor and the token builder only
        // ever see uppercase text.
        String upperCaseSearchString = searchString.toUpperCase();
        String preprocessedSearchString = searchStringProcessor.process(upperCaseSearchString);
        // Processing can strip everything, for example when the input holds only characters the
        // processor removes, so blankness is checked again.
        if (StringUtils.isBlank(preprocessedSearchString)) {
            return SearchResult.noHitsResult(searchString);
        }
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Разбиваем нормализованное значение '{}' на отдельные слова.", preprocessedSearchString);
        }
        List<String> words = SearchUtils.splitStringToWords(preprocessedSearchString);
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Формируем поисковые токены из полученного списка слов: {}.", words);
        }
        // Tokens form a set, so repeated words in the search string count once in the size
        // comparison inside calcSimilarity.
        Set<String> tokens = tokenBuilder.build(words);
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Сформирован следующий набор поисковых токенов: {}.", tokens);
        }
        // 1. Найти все стоп-дескрипторы, содержащие хотя бы один токен
        Set<S> candidates = fuzzyIndex.searchStopDescriptorsThatContainsAnyToken(tokens, tolerance, prefixLength);
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Найдены стоп дескрипторы: {}.",
                    candidates.stream().map(StopDescriptor::getText).collect(Collectors.toList()));
        }
        // 2. Для каждого стоп-дескриптора посчитать сходство по формуле
        List<SearchHit<S>> hits = new ArrayList<>();
        for (S candidate : candidates) {
            SearchHit<S> hit = calcSimilarity(candidate, tokens);
            // The comparison is inclusive. A candidate scoring exactly the tolerance is kept, and
            // one scoring 0 from an early exit in calcSimilarity is dropped unless the tolerance
            // is 0 or below.
            if (hit.getSimilarity() >= tolerance) {
                if (LoggingUtils.isTraceEnabled(LOGGER)) {
                    LOGGER.trace("Сходность по стоп дескриптору '{}' = {}, что превышает пороговое значение {}.",
                            hit.getStopDescriptor().getText(),
                            hit.getSimilarity(),
                            tolerance);
                }
                hits.add(hit);
            }
        }
        if (!hits.isEmpty()) {
            // Runs only when there are hits, and receives the raw search string rather than the
            // uppercased or processed one.
            originalWordsCalculator.fillOriginalWords(hits, searchString);
        }
        return new SearchResult<>(searchString, hits);
    }

    /**
     * Picks one of three paths. It returns zero when the descriptor has more distinct words than
     * there are tokens. It scores an exact-only descriptor as all or nothing. Otherwise it asks
     * the fuzzy calculator for a weighted word-by-word score.
     */
    private SearchHit<S> calcSimilarity(S candidate, Set<String> searchStringTokens) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Выполняется вычисление сходства стоп дескриптора '{}' со списком сформированных токенов.",
                    candidate.getText());
        }
        // The descriptor text is only split, not uppercased or processed; the set removes repeated
        // words.
        Set<String> candidateWords = new HashSet<>(SearchUtils.splitStringToWords(candidate.getText()));
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Разбиваем стоп дескриптор на отдельные слова: {}.", candidateWords);
        }
        // Example: descriptor "A B C" against tokens {A, B} gives 3 > 2, so the score is 0 without
        // any comparison. Passing this check also makes the descriptor the shorter phrase in the
        // fuzzy calculator.
        if (candidateWords.size() > searchStringTokens.size()) {
            if (LoggingUtils.isTraceEnabled(LOGGER)) {
                LOGGER.trace("Количество слов в стоп дескрипторе ({}) превышает количество поисковых токенов ({}), "
                                + "сходность - 0.",
                        candidateWords.size(),
                        searchStringTokens.size());
            }
            return new SearchHit<>(candidate, 0.0f, Collections.emptyList());
        }
        if (candidate.isExactMatchOnly()) {
            // Plain string equality against the tokens: every descriptor word must appear
            // verbatim, with no tolerance or synonyms.
            if (searchStringTokens.containsAll(candidateWords)) {
                if (LoggingUtils.isTraceEnabled(LOGGER)) {
                    LOGGER.trace("Стоп дескриптор поддерживает только точное совпадение, "
                            + "список поисковых токенов содержит все слова стоп дескриптора, сходность - 1.");
                }
                List<SearchHitWord> wordResults = new ArrayList<>(candidateWords.size());
                for (String word : candidateWords) {
                    // On an exact match, the original word, the checked word and the matched token
                    // are the same string.
                    wordResults.add(new SearchHitWord(word, word, word, 1.0f));
                }
                return new SearchHit<>(candidate, 1.0f, wordResults);
            }
            if (LoggingUtils.isTraceEnabled(LOGGER)) {
                LOGGER.trace("Стоп дескриптор поддерживает только точное совпадение, "
                        + "список поисковых токенов содержит не все слова стоп дескриптора, сходность - 0.");
            }
            return new SearchHit<>(candidate, 0.0f, Collections.emptyList());
        }
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Стоп дескриптор поддерживает частичное совпадение, начинаем вычисление сходности.");
        }
        // Because the descriptor has no more words than the tokens, it becomes the shorter phrase.
        // Each descriptor word is then matched to its best token, with synonyms expanded only on
        // the descriptor side.
        FuzzyPhrasesSimilarityCalcResult calcResult = similarityCalculator
                .calcSimilarity(candidateWords, searchStringTokens,
                        FuzzySimilarityCalculator.SynonymsSearchType.FIRST_PHRASE_WORDS);
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Формируем список хитов из рассчитанных сходных слов.");
        }
        // The calculator reports "first" fields for the descriptor word and "second" fields for
        // the token, so each hit word pairs a descriptor word, possibly a synonym of it, with the
        // matched token.
        List<SearchHitWord> wordHits = calcResult.getWordCalcResults().stream()
                .map(itm -> new SearchHitWord(itm.getFirstWordOriginal(), itm.getFirstWordBeingChecked(),
                        itm.getSecondWordBeingChecked(), itm.getSimilarity()))
                .collect(Collectors.toList());
        return new SearchHit<>(candidate, calcResult.getSimilarity(), wordHits);
    }
}
