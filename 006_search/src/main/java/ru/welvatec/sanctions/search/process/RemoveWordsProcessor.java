package ru.welvatec.sanctions.search.process;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Обработчик строк, удаляющий исключения (игнорируемые слова) из строк.
 */
public class RemoveWordsProcessor implements StringProcessor {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Индекс исключений-слов (или исключений, возникающих из первого слова исключения).
     * Ключ - первое слово исключения в верхнем регистре, значение - множество исключений (словосочетаний).
     */
    private final Map<String, Set<String>> index = new HashMap<>();

    /**
     * Создаёт обработчик для удаления из строк переданных исключений-слов.
     *
     * @param wordCombinations Исключения в виде перечисленных через пробел слов.
     * @param processor        Обработчик строк, который следует применить к исключениям.
     */
    public RemoveWordsProcessor(Set<String> wordCombinations,
                                StringProcessor processor) {
        // Each phrase is upper-cased and then run through the given processor. Input words are
        // only upper-cased before lookup, so a phrase matches only if that processor leaves such
        // text comparable. Phrases that normalize to blank are dropped.
        for (String value : wordCombinations) {
            // Приводим всё к верхнему регистру
            String upperCaseValue = value.toUpperCase();

            // Нормализуем значения исключений с помощью переданного обработчика
            String preprocessedValue = processor.process(upperCaseValue);

            // Получаем из нормализованного значения первое слово
            String firstWord = obtainFirstWord(preprocessedValue);

            // По первому слову из исключения складываем само исключение в соответствующую запись индекса
            if (StringUtils.isNotBlank(firstWord)) {
                // Phrases sharing a first word go into one set. Phrases that normalize to the same
                // string collapse into one entry.
                index.computeIfAbsent(firstWord, key -> new HashSet<>())
                        .add(preprocessedValue);
            }
        }
    }

    /**
     * Разбивает строку на слова, удаляет слова-исключения.
     *
     * @param original Обрабатываемая строка.
     * @return Обработанная строка.
     */
    @Override
    public String process(String original) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Обрабатываем значение '{}' - убираем из строки игнорируемые слова.",
                    original);
        }

        StringBuilder resultBuilder = new StringBuilder();

        // -1 means no word is currently open.
        int wordStart = -1;

        // Пробегаемся по всем символам входной строки
        for (int ind = 0; ind < original.length(); ind++) {
            if (wordStart < 0) {
                // Если границы текущего слова ещё не определены (значение < 0)
                char character = original.charAt(ind);
                if (Character.isSpaceChar(character)) {
                    // Если это пробел - добавляем сразу в итоговое значение
                    resultBuilder.append(character);
                } else {
                    // Если это символ слова (буква/цифра) - запоминаем начало слова
                    wordStart = ind;
                }
            }

            // A word ends at the last character or before a space character. Tabs and newlines are
            // not space characters here, so they stay part of a word.
            if (ind == original.length() - 1 // Это последний символ в строке или следующий символ пробел
                    || Character.isSpaceChar(original.charAt(ind + 1))) {
                // Мы нашли конец текущего слова
                if (wordStart != -1) {
                    String word = original.substring(wordStart, ind + 1);

                    // По умолчанию добавляем слово из строки в результат без изменений
                    String append = word;

                    // Позиция, с которой продолжится обработка (по умолчанию - конец текущего слова)
                    int newInd = ind;

                    // Проверяем, не является ли слово исключением

                    // Получаем множество исключений, начинающихся с текущего слова
                    Set<String> ignoredWordCombinations = index.get(word.toUpperCase());
                    // Every phrase in the set is tried, and the longest match wins, so with
                    // overlapping phrases such as "LTD" and "LTD CO" the whole "LTD CO" is removed.
                    // Spacing inside a phrase must match the input exactly.
                    if (ignoredWordCombinations != null) {
                        // Для каждого исключения проверяем, начиная с текущего слова
                        for (String ignoredWordCombination : ignoredWordCombinations) {
                            // Получаем текущую позицию в строке, на которой текущее слово+исключение должно закончиться
                            int ignoreEndInd = wordStart + ignoredWordCombination.length();

                            // Сравниваем исключение с имеющимся в строке словосочетанием и проверяем, что
                            //   1. исключение влезает в строку
                            //   2. оно буква в букву совпало со словосочетанием в строке
                            //   3. ignoreEndInd - это либо конец строки, либо следующий символ - пробел
                            //   4. оно длиннее исключения, найденного ранее
                            if (ignoreEndInd <= original.length() && ignoreEndInd > newInd
                                    && ignoredWordCombination.equals(original.substring(wordStart, ignoreEndInd)
                                    .toUpperCase())
                                    && (ignoreEndInd == original.length()
                                    || Character.isSpaceChar(original.charAt(ignoreEndInd)))) {
                                // Нашли в тексте исключение - удаляем (заменяем итогом пустой строкой)
                                append = StringUtils.EMPTY;

                                // Смещаем текущую позицию для обработки на длину найденного исключения
                                newInd = ignoreEndInd;
                            }
                        }
                    }

                    resultBuilder.append(append);

                    // The loop's ind++ then moves past newInd. After a removal, that position is
                    // the space following the phrase, so the space is dropped too. "A LTD B"
                    // becomes "A B". At the end of a string, the space before stays: "A LTD"
                    // becomes "A ".
                    ind = newInd;
                    wordStart = -1;
                }
            }
        }
        String result = resultBuilder.toString();

        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Полученное значение - '{}'.",
                    result);
        }

        return result;
    }

    /**
     * Извлекает из словосочетания первое слово.
     */
    private String obtainFirstWord(String string) {
        int wordStart = -1;
        for (int ind = 0; ind < string.length(); ind++) {
            if (wordStart < 0 && !Character.isSpaceChar(string.charAt(ind))) {
                // Нашли первый символ слова
                wordStart = ind;
            }

            if (wordStart >= 0 && Character.isSpaceChar(string.charAt(ind))) {
                // Если нашли начало и само слово закончилось - возвращаем слово
                return string.substring(wordStart, ind);
            }
        }

        // Returns null for an empty or all-space string. The constructor's isNotBlank check keeps
        // that out of the index.
        return wordStart >= 0 ? string.substring(wordStart) : null;
    }
}
