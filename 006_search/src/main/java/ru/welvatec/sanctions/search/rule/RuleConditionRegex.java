/*
 * True when the configured regular expression finds a match anywhere in the checked string,
 * ignoring case with Unicode-aware character classes.
 */
package ru.welvatec.sanctions.search.rule;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Регулярное выражение
 *
 */
public class RuleConditionRegex extends RuleConditionBase {

    private static final Logger LOGGER = LogManager.getLogger();

    private final Pattern pattern;

    public RuleConditionRegex(String regex) {
        // Compiled once; an invalid expression throws PatternSyntaxException here, at
        // construction, not during checks.
        pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CHARACTER_CLASS);
    }

    @Override
    public boolean check(String checkString) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Проверяется правило 'Регулярное выражение'. Строка '{}' соответствует регулярному выражению '{}'", checkString, pattern.pattern());
        }

        // Null or blank input is false before the pattern runs.
        if (StringUtils.isBlank(checkString)) {
            if (LoggingUtils.isTraceEnabled(LOGGER)) {
                LOGGER.trace("Проверяемая строка пустая, результат проверки - {}", false);
            }
            return false;
        }

        // find accepts a partial match, so whole-string tests need anchors; for example "\d+"
        // matches "A1" while "^\d+$" does not.
        boolean result = pattern.matcher(checkString).find();
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Результат проверки - {}", result);
        }

        return result;
    }
}
