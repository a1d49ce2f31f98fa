package ru.welvatec.sanctions.search.process;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Обработчик строк, удаляющий заключённые в скобки символы.
 */
public class RemoveInBracketsContentProcessor implements StringProcessor {

    private static final Logger LOGGER = LogManager.getLogger();

    @Override
    public String process(String original) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Обрабатываем значение '{}' - убираем из строки слова в скобках.",
                    original);
        }

        StringBuilder resultBuilder = new StringBuilder();
        boolean insideBrackets = false;

        // Цикл по всем символам в строке
        for (int i = 0; i < original.length(); i++) {
            char currentChar = original.charAt(i);

            // Brackets do not nest, because the first ')' ends skipping. "a (b (c) d) e" gives "a
            // d e". An unclosed '(' drops the rest of the string, and a stray ')' is simply
            // removed. Spaces around removed content are kept.
            if (currentChar == '(') {
                // Открываем скобку - придётся игнорировать все последующие символы
                insideBrackets = true;
            } else if (currentChar == ')') {
                // А при закрытии скобки - игнорировать больше не придётся
                insideBrackets = false;
            } else if (!insideBrackets) {
                // Если мы не внутри скобок - добавляем символ
                resultBuilder.append(currentChar);
            }
        }

        String result = resultBuilder.toString();
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Полученное значение - '{}'.",
                    result);
        }

        return result;
    }
}
