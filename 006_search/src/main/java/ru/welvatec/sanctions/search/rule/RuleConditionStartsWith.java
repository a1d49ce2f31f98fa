/*
 * True when the checked string starts with any configured prefix, compared case-insensitively by
 * upper-casing both the prefixes and the input; each outcome is logged at trace level, worded as
 * negated when RuleConditionNot has set its flag.
 */
package ru.welvatec.sanctions.search.rule;

import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;

import ru.welvatec.sanctions.utils.LoggingUtils;

public class RuleConditionStartsWith extends RuleConditionBase {

    private static final Logger LOGGER = LogManager.getLogger();

    private final Set<String> prefixes;

    public RuleConditionStartsWith(Set<String> prefixes) {
        // Prefixes are upper-cased once here; prefixes differing only in case collapse into one
        // set entry.
        this.prefixes = prefixes.stream().map(String::toUpperCase).collect(Collectors.toSet());
    }

    @Override
    public boolean check(String checkString) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            String invertRule = ThreadContext.get("invertRule");
            LOGGER.trace("Проверяется 'Строковое' правило исключения. Слово '{}' {}начинается с {}", checkString, (invertRule == null ? "" : "не "), prefixes.toString());
        }

        // Null or blank input is false before any prefix is compared.
        if (StringUtils.isBlank(checkString)) {
            if (LoggingUtils.isTraceEnabled(LOGGER)) {
                LOGGER.trace("Проверяемая строка пустая, результат проверки - {}", false);
            }
            return false;
        }

        // Example: prefix "un" is stored as "UN"; "Unknown" becomes "UNKNOWN" and matches, while
        // "Fun" does not.
        String upperCaseCheckString = checkString.toUpperCase();
        for (String prefix : prefixes) {
            if (upperCaseCheckString.startsWith(prefix)) {
                if (LoggingUtils.isTraceEnabled(LOGGER)) {
                    LOGGER.trace("Результат проверки - {}", true);
                }
                return true;
            }
        }
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Результат проверки - {}", false);
        }
        return false;
    }
}
