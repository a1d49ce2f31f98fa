/*
 * Strips leading and trailing whitespace from a string and collapses internal runs of whitespace
 * to one space.
 */
package ru.welvatec.sanctions.search.process;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Обработчик строк, удаляющий избыточные пробелы (сжимающий несколько пробелов подряд до одного).
 */
public class RemoveExtraSpacesProcessor implements StringProcessor {

    private static final Logger LOGGER = LogManager.getLogger();

    @Override
    public String process(String original) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Обрабатываем значение '{}' - убираем из строки лишние пробелы.",
                    original);
        }

        // trim drops edge chars up to U+0020; only runs of two or more become a space, so "  a
        // b\tc " gives "a b\tc". Null input throws NullPointerException.
        String result = original.trim()
                .replaceAll("\\s\\s+", " ");

        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Полученное значение - '{}'.",
                    result);
        }

        return result;
    }
}
