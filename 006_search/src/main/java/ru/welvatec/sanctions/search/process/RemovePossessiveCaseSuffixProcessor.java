package ru.welvatec.sanctions.search.process;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Обработчик строк, убирающий из них притяжательный суффикс.
 */
public class RemovePossessiveCaseSuffixProcessor implements StringProcessor {

    private static final Logger LOGGER = LogManager.getLogger();

    @Override
    public String process(String original) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Обрабатываем значение '{}' - убираем из строки притяжательный суффикс ('s в конце слова).",
                    original);
        }

        StringBuilder resultBuilder = new StringBuilder();

        int ind = 0; // Текущая позиция в строке

        while (ind < original.length()) {
            char character = original.charAt(ind);

            boolean isPossessiveCaseSuffixStart = false; // Показатель начала возможного окончания 's

            // Only the ASCII apostrophe counts. "'s" is removed only before the end of the string
            // or a space character, so "John's car" becomes "John car" and "it'sx" stays.
            // Character.isSpaceChar is false for a tab, so "John's\tx" is unchanged.
            if (character == '\'' && ind + 1 < original.length()) {
                // Если текущий символ - апостроф и есть следующий
                char nextCharacter = original.charAt(ind + 1);
                if (nextCharacter == 'S' || nextCharacter == 's') {
                    // следующий символ s или S - вероятно, начался суффикс, убедимся что дальше есть конец строки или пробел
                    isPossessiveCaseSuffixStart = ind + 2 == original.length() // Текущий апостроф + s = это конец строки
                            || Character.isSpaceChar(original.charAt(ind + 2)); // Или следующий за 's' символ - это пробел
                }
            }

            if (isPossessiveCaseSuffixStart) {
                // Мы нашли притяжательный суффикс - пропускаем один символ вперёд, чтобы "съесть" 's' или 'S'
                ind++;
                // В итоговую строку не добавляем
            } else {
                // Суффикса нет - добавляем символ в итоговую строку
                resultBuilder.append(character);
            }

            ind++;
        }

        String result = resultBuilder.toString();
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Полученное значение - '{}'.",
                    result);
        }

        return result;
    }
}
