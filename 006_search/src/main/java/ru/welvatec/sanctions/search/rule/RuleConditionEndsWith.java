/*
 * True when the checked string ends with any configured suffix, compared case-insensitively by
 * upper-casing both sides; trace logging follows the other string conditions, including the
 * negation flag set by RuleConditionNot.
 */
package ru.welvatec.sanctions.search.rule;

import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;

import ru.welvatec.sanctions.utils.LoggingUtils;

public class RuleConditionEndsWith extends RuleConditionBase {

    private static final Logger LOGGER = LogManager.getLogger();

    private final Set<String> suffixes;

    public RuleConditionEndsWith(Set<String> suffixes) {
        // Suffixes are upper-cased once at construction, so only the input is converted per check.
        this.suffixes = suffixes.stream().map(String::toUpperCase).collect(Collectors.toSet());
    }

    @Override
    public boolean check(String checkString) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            String invertRule = ThreadContext.get("invertRule");
            LOGGER.trace("Проверяется 'Строковое' правило исключения. Слово '{}' {}заканчивается на {}", checkString, (invertRule == null ? "" : "не "), suffixes.toString());
        }

        // Null or blank input is false; unlike the other outcomes, this one logs no result.
        if (StringUtils.isBlank(checkString)) {
            return false;
        }

        // Example: suffix "ov" is stored as "OV"; "Ivanov" becomes "IVANOV" and matches.
        String upperCaseCheckString = checkString.toUpperCase();
        for (String suffix : suffixes) {
            if (upperCaseCheckString.endsWith(suffix)) {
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
