/*
 * Upper-cases a string as one step of a StringProcessor chain, logging the input and the output at
 * trace level only when tracing is enabled.
 */
package ru.welvatec.sanctions.search.process;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Обработчик приведения исходной строки к верхнему регистру.
 *
 */
public class ToUpperCaseStringProcessor implements StringProcessor {

    private static final Logger LOGGER = LogManager.getLogger();

    @Override
    public String process(String original) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Обрабатываем значение '{}' - приводим строку к верхнему регистру.", original);
        }

        // Uses the JVM default locale, so some letters can convert differently per locale; a null
        // input throws NullPointerException here.
        String result = original.toUpperCase();

        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Полученное значение - '{}'.", result);
        }

        return result;
    }
}
