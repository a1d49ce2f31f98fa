/*
 * Rewrites a string by applying an ordered list of regex replacement rules one after another. Each
 * rule runs on the output of the previous one, so a later pattern sees text produced by earlier
 * replacements, and reordering rules can change the result.
 */
package ru.welvatec.sanctions.search.process;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Обработчик строк, заменяющий подстроки в тексте в соответствии с правилами замены,
 * задаваемыми регулярными выражениями (с помощью String.replaceAll).
 */
public class ReplaceRegexProcessor implements StringProcessor {

    private static final Logger LOGGER = LogManager.getLogger();

    private final List<RegexReplacementRule> rules;

    public ReplaceRegexProcessor(List<RegexReplacementRule> rules) {
        // The rules are copied into a new list, so later changes to the caller's list do not
        // affect this processor.
        this.rules = new ArrayList<>(rules);
    }

    @Override
    public String process(String original) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Обрабатываем значение '{}' - выполняем замены согласно списку регулярных выражений.",
                    original);
        }

        String result = original;
        for (RegexReplacementRule rule : rules) {
            if (LoggingUtils.isTraceEnabled(LOGGER)) {
                LOGGER.trace("Обрабатываем значение '{}' по правилу: искомая строка - '{}', " +
                                "строка для замещения - '{}'.",
                        result,
                        rule.getRegex(),
                        rule.getReplacement());
            }

            // String.replaceAll compiles the regex on every call. The replacement treats $ and
            // backslash specially, so "$1" inserts group 1. For example, rule ("\\s+", "_") turns
            // "A  B" into "A_B". An invalid regex throws PatternSyntaxException only here, not at
            // construction.
            result = result.replaceAll(rule.getRegex(), rule.getReplacement());
        }

        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Полученное значение - '{}'.",
                    result);
        }

        return result;
    }

    /** Правило замены String.replaceAll(String, String). */
    public final static class RegexReplacementRule {
        private final String regex;
        private final String replacement;

        /**
         * Neither value is checked, so a null regex or replacement fails only later, when process
         * applies this rule.
         */
        public RegexReplacementRule(String regex, String replacement) {
            this.regex = regex;
            this.replacement = replacement;
        }

        public String getRegex() {
            return regex;
        }

        public String getReplacement() {
            return replacement;
        }
    }
}
