/*
 * True when the whole checked string equals one of the configured values, ignoring case; the
 * comparison is a single hash-set lookup rather than a loop.
 */
package ru.welvatec.sanctions.search.rule;

import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;

import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Условие равно одному из указанных значений.
 *
 */
public class RuleConditionEquals extends RuleConditionBase {

    private static final Logger LOGGER = LogManager.getLogger();

    private final Set<String> values;

    public RuleConditionEquals(Set<String> values) {
        // Upper-casing here lets the lookup compare against the upper-cased input; values
        // differing only in case become one entry.
        this.values = values.stream().map(String::toUpperCase).collect(Collectors.toSet());
    }

    @Override
    public boolean check(String checkString) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            String invertRule = ThreadContext.get("invertRule");
            // The invertRule flag only changes the wording of this trace message, not the result.
            LOGGER.trace("Проверяется 'Строковое' правило исключения. \"Слово '{}' {}найдено в {}\"", checkString, (invertRule == null ? "" : "не "), values.toString());
        }

        if (StringUtils.isBlank(checkString)) {
            if (LoggingUtils.isTraceEnabled(LOGGER)) {
                LOGGER.trace("Проверяемая строка пустая, результат проверки - {}", false);
            }
            return false;
        }

        // Example: values {"llc"} store "LLC"; "Llc" matches, while "Acme LLC" does not, because
        // no substring test is made.
        boolean result = values.contains(checkString.toUpperCase());
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Результат проверки - {}", result);
        }
        return result;
    }
}
