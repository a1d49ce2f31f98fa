/*
 * Links each hit's search-string token back to the words of the raw search string it came from,
 * with each word's cleaned text and position. fillOriginalWords first splits the raw string once
 * with obtainSearchStringWords, running each word through the same processor with the
 * word-removing stages taken out. Then, for each distinct token, obtainOriginalWords greedily
 * matches the processed word forms against the token's prefix. Inconsistencies go through
 * throwOrLog, which either throws or logs the error and lets the partial result stand.
 */
package ru.welvatec.sanctions.search.fuzzy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.search.SearchHit;
import ru.welvatec.sanctions.search.SearchHitWord;
import ru.welvatec.sanctions.search.SearchStringWord;
import ru.welvatec.sanctions.search.StopDescriptor;
import ru.welvatec.sanctions.search.process.CompositeStringProcessor;
import ru.welvatec.sanctions.search.process.RemoveDuplicatedWordsProcessor;
import ru.welvatec.sanctions.search.process.RemoveWordsProcessor;
import ru.welvatec.sanctions.search.process.StringProcessor;
import ru.welvatec.sanctions.search.util.SearchUtils;

public class FuzzyOriginalWordsCalculator {

	private static final Logger LOGGER = LogManager.getLogger();

	private final StringProcessor stringProcessor;

	/**
	 * Если false, то логические ошибки только логируются, и используются найденные слова.
	 */
	private final boolean throwLogicExceptions;

	public FuzzyOriginalWordsCalculator(StringProcessor stringProcessor, boolean throwLogicExceptions) {
		this.throwLogicExceptions = throwLogicExceptions;
		// Only a composite is filtered: RemoveWordsProcessor and RemoveDuplicatedWordsProcessor
		// are dropped at any nesting depth, while a non-composite processor is used as given.
		if (stringProcessor instanceof CompositeStringProcessor) {
			this.stringProcessor = ((CompositeStringProcessor) stringProcessor)
					.copyExclude(Arrays.asList(RemoveWordsProcessor.class, RemoveDuplicatedWordsProcessor.class));
		} else {
			this.stringProcessor = stringProcessor;
		}
	}

	public <S extends StopDescriptor> void fillOriginalWords(List<SearchHit<S>> hits, String searchString) {
		List<SearchStringWord> searchStringWords = obtainSearchStringWords(searchString);
		// Keyed by token, so hits sharing a token get the same Set instance and each match is
		// computed once per call.
		Map<String, Set<SearchStringWord>> originalWordsCache = new HashMap<>();

		for (SearchHit<?> hit : hits) {

			for (SearchHitWord wordHit : hit.getWordHits()) {
				String searchStringToken = wordHit.getSearchStringToken();
				// Blank tokens are skipped, so that hit word's original words are never set.
				if (StringUtils.isNotBlank(searchStringToken)) {

					Set<SearchStringWord> originalWords = originalWordsCache.computeIfAbsent(wordHit.getSearchStringToken(),
							token -> obtainOriginalWords(searchStringWords, token));
					wordHit.setSearchStringWordsOriginal(originalWords);
				}

			}
		}
	}

	/**
	 * @return Empty list if originalSearchString is blank
	 */
	public List<SearchStringWord> obtainSearchStringWords(String originalSearchString) {
		if (StringUtils.isBlank(originalSearchString)) {
			return Collections.emptyList();
		}

		List<SearchStringWord> result = new ArrayList<>();
		int index = 0;

		// Words are runs of characters that are not Character.isWhitespace; start is the word's
		// offset in the raw string, so every stored offset is absolute.
		while (index < originalSearchString.length()) {

			// Ищем начало очередного слова (пропускаем пустые символы)
			while (index < originalSearchString.length() && Character.isWhitespace(originalSearchString.charAt(index))) {
				index++;
			}

			int start = index;

			// Ищем конец слова
			while (index < originalSearchString.length() && !Character.isWhitespace(originalSearchString.charAt(index))) {
				index++;
			}

			// Если слово не пустое
			if (start < index) {
				String word = originalSearchString.substring(start, index);
				// Processing runs on the upper-cased word. A result containing a space means one
				// word became several, and each part is then traced back to its own substring.
				String preprocessedWord = stringProcessor.process(word.toUpperCase());
				if (preprocessedWord.contains(" ")) {
					result.addAll(obtainSearchStringWordParts(word, preprocessedWord, start));
				} else {
					CleanOriginalWord cleanOriginalWord = clearOriginalWord(word);
					// Example: the word "(ABC" at offset 2 becomes text "ABC" at offset 3, since
					// one leading symbol was stripped.
					result.add(new SearchStringWord(cleanOriginalWord.data, preprocessedWord, start + cleanOriginalWord.shift));
				}
			}
		}
		return result;
	}

	/**
	 * Grows a prefix of the original word one character at a time, starting where the last part
	 * ended, and takes the shortest prefix whose processed, trimmed form equals the next part. A
	 * part that never matches is skipped without moving the start, so the next part is searched
	 * from the same place.
	 */
	private List<SearchStringWord> obtainSearchStringWordParts(String originalString, String preprocessedString, int originalWordStart) {

		List<SearchStringWord> ret = new ArrayList<>();

		List<String> preprocessedStringParts = SearchUtils.splitStringToWords(preprocessedString);
		int startInd = 0;

		for (String preprocessedStringPart : preprocessedStringParts) {

			StringBuilder originalBuilder = new StringBuilder();
			for (int ind = startInd; ind < originalString.length(); ind++) {
				originalBuilder.append(originalString.charAt(ind));
				String preprocessed = stringProcessor.process(originalBuilder.toString().toUpperCase()).trim();

				if (preprocessed.equals(preprocessedStringPart)) {
					CleanOriginalWord cleanOriginalWord = clearOriginalWord(originalBuilder.toString());
					ret.add(new SearchStringWord(cleanOriginalWord.data, preprocessed, originalWordStart + startInd + cleanOriginalWord.shift));
					startInd = ind + 1;
					break;
				}

			}
		}

		// A count mismatch means some part had no matching prefix; when not throwing, the parts
		// that were found are still returned.
		if (ret.size() != preprocessedStringParts.size()) {

			throwOrLog("Не удалось определить все части оригинального слова. Оригинальное слово: '" + originalString
					+ "'. Обработанное слово: '" + preprocessedString + "'");
		}

		return ret;
	}

	private static final class CleanOriginalWord {
		private final String data;
		private final int shift;

		public CleanOriginalWord(String data, int shift) {
			this.data = data;
			this.shift = shift;
		}

	}

	private CleanOriginalWord clearOriginalWord(String originalWord) {
		// Strips leading characters that are not Latin letters, Cyrillic letters in the А-я range,
		// Ё, ё or digits. shift is the number of characters removed, so a word made only of
		// symbols becomes empty text with shift equal to its length.
		String data = originalWord.replaceAll("^[^A-Za-zА-яЁё0-9]+", "");
		return new CleanOriginalWord(data, originalWord.length() - data.length());
	}

	/**
	 * Each pass walks the words from startIndex and consumes a word's processed form whenever it
	 * is a prefix of the rest of the token. Words that don't match are skipped, so matched words
	 * need not be adjacent. The next pass starts one past the first word matched in this pass.
	 * Example: with words "A", "AB", "CD" and token "ABCD", pass one takes "A" and leaves "BCD"
	 * with nothing else fitting; pass two takes "AB", then "CD" empties the token and {AB, CD} is
	 * returned.
	 */
	private Set<SearchStringWord> obtainOriginalWords(List<SearchStringWord> searchStringWords, String searchStringToken) {

		int startIndex = 0;
		// Слова последнего прохода, в котором нашлось хоть одно слово
		Set<SearchStringWord> foundWords = new HashSet<>();
		while (startIndex < searchStringWords.size()) {

			String token = searchStringToken;
			int startIndexCurrentIteration = startIndex;
			Set<SearchStringWord> result = new HashSet<>();

			for (int ind = startIndex; ind < searchStringWords.size(); ind++) {
				SearchStringWord word = searchStringWords.get(ind);
				// Blank processed forms are skipped because an empty prefix would match without
				// consuming anything.
				if (StringUtils.isNotBlank(word.getProcessed()) && token.startsWith(word.getProcessed())) {
					token = token.substring(word.getProcessed().length());
					result.add(word);

					if (token.isEmpty()) {
						return result;
					}

					if (startIndexCurrentIteration == startIndex) {
						startIndex = ind + 1;
					}
				}
			}

			// Если за итерацию не получилось заполнить хоть одно слово
			if (startIndexCurrentIteration == startIndex) {
				// No word matched in this pass, and later passes would start from the same index,
				// so searching stops.
				break;
			}
			foundWords = result;
		}

		// Reached when no pass consumed the whole token, including when the word list is empty;
		// the words of the last pass with any match are returned, or an empty set.
		throwOrLog("Не удалось определить все оригинальные слова из токена '" + searchStringToken + "'");
		return foundWords;
	}

	private void throwOrLog(String message) {
		if (throwLogicExceptions) {
			throw new SanctionsException(message);
		}
		LOGGER.error(message);
	}

}
