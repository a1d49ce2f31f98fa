/*
 * Rewrites a string by applying an ordered list of literal substring replacement rules one after
 * another. Regex syntax has no effect here. Each rule works on the previous rule's output, so
 * rules ("A", "B") then ("B", "C") turn "A" into "C".
 */
package ru.welvatec.sanctions.search.process;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Обработчик строк, заменяющий подстроки в тексте в соответствии с правилами замены.
 */
public class ReplaceStringProcessor implements StringProcessor {

    private static final Logger LOGGER = LogManager.getLogger();

    /** Правила замены искомых строк. */
    private final List<StringReplacementRule> rules;

    public ReplaceStringProcessor(List<StringReplacementRule> rules) {
        // The rules are copied into a new list, so later changes to the caller's list do not
        // affect this processor.
        this.rules = new ArrayList<>(rules);
    }

    @Override
    public String process(String original) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Обрабатываем значение '{}' - выполняем замены согласно списку замещаемых слов.",
                    original);
        }

        String result = original;
        for (StringReplacementRule rule : rules) {
            if (LoggingUtils.isTraceEnabled(LOGGER)) {
                LOGGER.trace("Обрабатываем значение '{}' по правилу: искомая строка - '{}', " +
                                "строка для замещения - '{}'.",
                        result,
                        rule.getTarget(),
                        rule.getReplacement());
            }

            // String.replace scans left to right and replaces each non-overlapping occurrence
            // without re-scanning the output. For example, ("AA", "A") turns "AAAA" into "AA", and
            // an empty target inserts the replacement around every char.
            result = result.replace(rule.getTarget(), rule.getReplacement());
        }

        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Полученное значение - '{}'.",
                    result);
        }

        return result;
    }

    /** Правило замены искомой строки target на replacement. */
    public final static class StringReplacementRule {
        private final String target;
        private final String replacement;

        /**
         * Neither value is checked, so a null target or replacement makes String.replace throw
         * NullPointerException when this rule is applied.
         */
        public StringReplacementRule(String target, String replacement) {
            this.target = target;
            this.replacement = replacement;
        }

        public String getTarget() {
            return target;
        }

        public String getReplacement() {
            return replacement;
        }
    }
}
