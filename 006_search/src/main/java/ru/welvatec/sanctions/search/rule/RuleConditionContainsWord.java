/*
 * True when any configured value occurs in the checked string as a whole word, matched
 * case-insensitively through one precompiled regex per value; the first pattern that finds a match
 * ends the check.
 */
package ru.welvatec.sanctions.search.rule;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;

import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Условие содержит целиком слово.
 *
 */
public class RuleConditionContainsWord extends RuleConditionBase {

    private static final Logger LOGGER = LogManager.getLogger();

    private final List<Pattern> patterns;

    public RuleConditionContainsWord(Set<String> values) {
        patterns = new ArrayList<>();
        for (String value : values) {
            // Pattern.quote makes the value literal, and \b with UNICODE_CHARACTER_CLASS treats
            // Cyrillic letters as word characters; for example "AG" matches in "Siemens AG" but
            // not in "AGENCY".
            patterns.add(Pattern.compile("\\b" + Pattern.quote(value) + "\\b", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CHARACTER_CLASS));
        }
    }

    @Override
    public boolean check(String checkString) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            // RuleConditionNot sets this flag around its inner check, so the trace wording shows
            // the negated form.
            String invertRule = ThreadContext.get("invertRule");
            LOGGER.trace("Проверяется 'Строковое' правило исключения. Строка '{}' {}содержит слово целиком {}", checkString, (invertRule == null ? "" : "не "), patterns.toString());
        }

        // Null or blank input is false without running any pattern.
        if (StringUtils.isBlank(checkString)) {
            if (LoggingUtils.isTraceEnabled(LOGGER)) {
                LOGGER.trace("Проверяемая строка пустая, результат проверки - {}", false);
            }
            return false;
        }
        for (Pattern pattern : patterns) {
            Matcher matcher = pattern.matcher(checkString);
            if (matcher.find()) {
                if (LoggingUtils.isTraceEnabled(LOGGER)) {
                    LOGGER.trace("Результат проверки - {}", true);
                }
                return true;
            }
        }

        return false;
    }

}
