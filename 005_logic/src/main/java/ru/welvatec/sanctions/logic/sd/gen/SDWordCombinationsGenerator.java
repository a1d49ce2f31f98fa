package ru.welvatec.sanctions.logic.sd.gen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ru.welvatec.sanctions.search.util.SearchUtils;

/**
 * Класс, генерирующий все возможные варианты СДТ из указанной строки
 *
 * <p>
 * Для генерации используются заданные ограничения для длины слов и вариантов.
 * </p>
 */
public class SDWordCombinationsGenerator {

    public static final int DEFAULT_MIN_LENGTH = 0;

    public static final int DEFAULT_MAX_LENGTH = Integer.MAX_VALUE;

    public static final int DEFAULT_MIN_WORD_LENGTH = 0;

    public static final int DEFAULT_MAX_WORD_LENGTH = Integer.MAX_VALUE;

    public static final int DEFAULT_MAX_WORDS_COUNT = Integer.MAX_VALUE;

    /**
     * Equal to DEFAULT_MAX_WORDS_COUNT, so the constructor check passes when both defaults are
     * used.
     */
    public static final int DEFAULT_WORD_COMBINATION_SIZE = Integer.MAX_VALUE;
    /**
     * минимальная длина фразы (строки)
     */
    private final int minLength;

    /**
     * максимальная длина фразы (строки)
     */
    private final int maxLength;

    /**
     * минимальная длина слова
     */
    private final int minWordLength;

    /**
     * максимальная длина слова
     */
    private final int maxWordLength;

    /**
     * максимальное количество слов для возможности генерации
     */
    private final int maxWordsCount;

    /**
     * Количество слов в комбинации
     */
    private final int wordCombinationSize;

    /**
     * Список запрещённых комбинаций слов. Используется для фильтрации СД после генерации.
     */
    private final Set<Set<String>> bannedWordCombinations;

    /**
     * Если включено, то можно генерировать только последовательные комбинации
     */
    private final boolean generateSequentialCombinationsOnly;

    public SDWordCombinationsGenerator(int minLength, int maxLength, int minWordLength, int maxWordLength,
                                       int maxWordsCount, int wordCombinationSize,
                                       Set<Set<String>> bannedWordCombinations,
                                       boolean generateSequentialCombinationsOnly) {
        if (minWordLength > maxWordLength) {
            throw new IllegalArgumentException("Минимальный размер слова не должен превышать максимальный");
        }
        // With this rule, whenever generate builds combinations there are more valid words than
        // the combination size. The minLength/maxLength pair is not checked here.
        if (wordCombinationSize > maxWordsCount) {
            throw new IllegalArgumentException("Размер комбинации слов не должен превышать ограничение по количеству слов в СД");
        }
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.minWordLength = minWordLength;
        this.maxWordLength = maxWordLength;
        this.maxWordsCount = maxWordsCount;
        this.wordCombinationSize = wordCombinationSize;
        this.bannedWordCombinations = bannedWordCombinations;
        this.generateSequentialCombinationsOnly = generateSequentialCombinationsOnly;
    }

    /**
     * Метод генерации всех возможных для строки комбинаций.
     *
     * <p>
     * Генерируются все возможные комбинации сочетаний
     * слов в строке, и возвращает коллекцию множеств из слов в возможных комбинациях.
     * </p>
     * <p>
     * Если задано {@link SDWordCombinationsGenerator#generateSequentialCombinationsOnly},
     * то генерируются только последовательные комбинации слов.
     * </p>
     *
     * @param value Строка из которой генерируется список вариантов стоп-дескриптора в формате
     *              наборов слов
     * @return множество из коллекций слов для каждой комбинации слов в строке
     */
    public Set<Set<String>> generate(String value) {
        // LinkedHashSet убирает повторяющиеся слова, сохраняя их порядок
        Set<String> words = new LinkedHashSet<>(SearchUtils.splitStringToWords(value));

        // Also reached when the string holds only separators.
        if (words.isEmpty()) {
            return Collections.emptySet();
        }

        // проверяем что слова с ограничением по размеру
        Set<String> validWords = new LinkedHashSet<>();

        for (String token : words) {
            // Words outside the bounds are dropped, and the remaining words still produce
            // variants.
            if ((token.length() >= minWordLength) && (token.length() <= maxWordLength)) {
                validWords.add(token);
            }
        }

        if (validWords.isEmpty()) {
            return Collections.emptySet();
        }

        Set<Set<String>> result = new HashSet<>();

        // Combinations are built only when the valid words exceed maxWordsCount; otherwise the
        // whole word set is the single candidate. Example: maxWordsCount 3 and 5 valid words with
        // combination size 2 gives word pairs instead of the full set.
        if (validWords.size() <= maxWordsCount) {
            if (isValidCombination(validWords)) {
                result.add(validWords);
            }
        } else {
            if (generateSequentialCombinationsOnly) {
                result.addAll(generateSequentialCombinations(validWords, wordCombinationSize));
            } else {
                result.addAll(generateCombinations(validWords, wordCombinationSize));
            }
        }

        return result;
    }

    /**
     * Генерация только последовательных комбинаций слов
     *
     * @param words набор слов, подлежащий обработке
     * @param size  Размер комбинации в количестве слов
     * @return множество из коллекций слов для каждой комбинации слов в строке
     */
    public Set<Set<String>> generateSequentialCombinations(Set<String> words, int size) {
        // Word order comes from the set's iteration order. Example: [A, B, C, D] with size 2 gives
        // {A,B}, {B,C}, {C,D}. A size larger than the word count gives an empty set.
        List<String> wordList = new ArrayList<>(words);
        Set<Set<String>> result = new HashSet<>();

        // сдвигаем окно из size слов по списку; неполное окно в конце не берётся
        for (int startIndex = 0; startIndex <= wordList.size() - size; startIndex++) {
            Set<String> combination = new LinkedHashSet<>();
            for (int ind = 0; ind < size; ind++) {
                combination.add(wordList.get(startIndex + ind));
            }
            // Windows pass the same length and banned-combination check as in generateCombinations.
            if (isValidCombination(combination)) {
                result.add(combination);
            }
        }

        return result;
    }

    /**
     * Формирование всех возможных комбинаций по заданному размеру комбинации.
     *
     * @param words набор слов, подлежащий обработке
     * @param size  Размер комбинации в количестве слов
     * @return Множество наборов слов для каждой комбинации
     */
    private Set<Set<String>> generateCombinations(Set<String> words, int size) {
        if (size <= 0) throw new IllegalArgumentException("Размер должен быть строго больше 0");
        // The whole set is returned here without the length and ban check.
        if (size > words.size()) return Collections.singleton(words);

        // The combinations enumerate index tuples in lexicographic order. For 4 words and size 2
        // they are (0,1), (0,2), (0,3), (1,2), (1,3), (2,3), which is C(4,2) = 6. The count grows
        // quickly with the number of words.
        String[] wordsArray = words.toArray(new String[]{});

        // количество слов
        int wordsCount = wordsArray.length;

        // номера слов в combination
        int[] wordPositions = new int[size];

        // начальная комбинация: первые size слов по порядку
        for (int ind = 0; ind < size; ind++) {
            wordPositions[ind] = ind;
        }

        Set<Set<String>> result = new HashSet<>();
        while (true) {
            // получаем комбинацию по номерам целиком
            Set<String> combination = new LinkedHashSet<>();
            for (int pos : wordPositions) {
                combination.add(wordsArray[pos]);
            }

            if (isValidCombination(combination)) {
                result.add(combination);
            }

            // ищем с конца позицию, которую можно инкрементировать
            int ind = size - 1;
            // The highest index allowed at slot ind is wordsCount - size + ind. For 4 words and
            // size 2, slot 0 stops at 2 and slot 1 stops at 3.
            while (ind >= 0 && wordPositions[ind] >= wordsCount - size + ind) {
                ind--;
            }

            // Every slot is at its maximum, so the last combination has already been checked.
            if (ind < 0) {
                return result;
            }

            // инкрементируем конкретно это слово
            wordPositions[ind] += 1;
            // а все последующие позиции выставляем подряд за ним
            for (int ord = ind + 1; ord < size; ord++) {
                wordPositions[ord] = wordPositions[ord - 1] + 1;
            }
        }
    }

    /**
     * Проверяет, что длина комбинации в допустимых пределах и комбинация не запрещена
     *
     * @param combination структура, данные которой проверяются на корректность
     * @return true, если комбинация допустима
     */
    private boolean isValidCombination(Set<String> combination) {
        int length = calcCombinationLength(combination);
        // The ban lookup uses Set equality, so word order within a combination does not matter.
        return length >= minLength
                && length <= maxLength
                && !bannedWordCombinations.contains(combination);
    }

    /**
     * Вычисляет длину комбинации
     *
     * <p>
     * Комбинация содержит в себе слова, где каждое слово отделено
     * друг от друга одним пробелом, поэтому суммируем длину всех слов
     * и добавляем количество пробелов
     * </p>
     *
     * @param combination комбинация слов
     * @return длина комбинации
     */
    private int calcCombinationLength(Set<String> combination) {
        int wordLengthSum = combination.stream().mapToInt(String::length).sum();
        // Example: {"AB", "CDE"} gives 2 + 3 + 1 = 5. A single word gives its own length.
        return wordLengthSum + combination.size() - 1;
    }
}
