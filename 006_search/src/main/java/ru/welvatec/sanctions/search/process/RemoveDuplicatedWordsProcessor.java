/*
 * Removes repeated words from a string. The string is split into words by
 * SearchUtils.splitStringToWords, and the words are put into an insertion-ordered set. The
 * surviving words are then joined with single spaces.
 */
package ru.welvatec.sanctions.search.process;

import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.search.util.SearchUtils;
import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Обработчик строк, удаляющий из строки повторные вхождения слов.
 */
public class RemoveDuplicatedWordsProcessor implements StringProcessor {

    private static final Logger LOGGER = LogManager.getLogger();

    @Override
    public String process(String original) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Обрабатываем значение '{}' - разбиваем на отдельные слова и удаляем дубликаты.",
                    original);
        }

        // The LinkedHashSet keeps the first occurrence and its position, and String equality is
        // case-sensitive: a split yielding A, B, a, A becomes A, B, a.
        Set<String> words = new LinkedHashSet<>(SearchUtils.splitStringToWords(original));
        // An empty set joins to an empty string, and the original spacing between words is not
        // preserved.
        String result = StringUtils.join(words, " ");

        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Полученное значение - '{}'.",
                    result);
        }

        return result;
    }
}
