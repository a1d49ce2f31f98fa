package ru.welvatec.sanctions.search.process;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Обработчик заменяющий одни символы строки другими в соответствии с заданным списком правил.
 *
 */
public class ReplaceSymbolProcessor implements StringProcessor {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Индекс для быстрой замены символов.
     */
    private final String[] index = new String[Character.MAX_VALUE + 1];

    /**
     * Builds a table with one entry per char value so process does one array read per char. Rules
     * are applied in order: identity, then ranges, then single symbols. So a single-symbol rule
     * overrides a range covering the same char, and a later rule overrides an earlier one.
     */
    public ReplaceSymbolProcessor(List<SymbolReplacementRule> rules, List<SymbolDiapasonReplacementRule> diapasonRules) {
        // Each char starts mapped to itself, so chars named by no rule pass through unchanged.
        for (int c = 0; c <= Character.MAX_VALUE; c++) {
            index[c] = Character.toString((char) c);
        }

        for (SymbolDiapasonReplacementRule rule : diapasonRules) {
            for (char c = rule.getFrom(); c <= rule.getTo(); c++) {
                index[c] = rule.getReplacement();
                // A char counter wraps from MAX_VALUE to 0 after c++, so c <= getTo() would stay
                // true forever for a range ending at MAX_VALUE. The break ends the loop. A range
                // with from greater than to changes nothing.
                if (c == Character.MAX_VALUE) {
                    break;
                }
            }
        }

        // Applied after the ranges so a single symbol wins over a range that contains it.
        for (SymbolReplacementRule rule : rules) {
            index[rule.getSymbol()] = rule.getReplacement();
        }

    }

    /**
     * Заменяет символы строки в соответствии с заданным списком правил.
     *
     * @param original исходная строка.
     * @return преобразованная строка.
     */
    @Override
    public String process(String original) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Обрабатываем значение '{}' - выполняем замены согласно списку заменяемых символов.", original);
        }

        final StringBuilder resultBuilder = new StringBuilder();
        // Each UTF-16 unit is looked up on its own, so surrogate pairs are mapped by their halves.
        // A replacement may be empty or longer than one char, so the output length can differ from
        // the input.
        for (char c : original.toCharArray()) {
            resultBuilder.append(index[c]);
        }

        String result = resultBuilder.toString();

        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Полученное значение - '{}'.", result);
        }

        return result;
    }

    /**
     * Правило замены одного символа другим.
     */
    public static final class SymbolReplacementRule {

        /**
         * Исходный символ.
         */
        private final Character symbol;

        /**
         * Символьная строка которой будет заменен исходный символ.
         */
        private final String replacement;

        public SymbolReplacementRule(Character symbol, String replacement) {
            this.symbol = symbol;
            this.replacement = replacement;
        }

        public Character getSymbol() {
            return symbol;
        }

        public String getReplacement() {
            return replacement;
        }
    }

    /**
     * Правило замены диапазона символов другой символной строкой.
     */
    public static final class SymbolDiapasonReplacementRule {
        /**
         * Начало диапазона. Диапазон включает верхнее значение.
         */
        private final Character from;

        private final Character to;

        /**
         * Символьная строка которой будет заменен исходный символ.
         */
        private final String replacement;

        public SymbolDiapasonReplacementRule(Character from, Character to, String replacement) {
            this.from = from;
            this.to = to;
            this.replacement = replacement;
        }

        public Character getFrom() {
            return from;
        }

        public Character getTo() {
            return to;
        }

        public String getReplacement() {
            return replacement;
        }
    }

}
