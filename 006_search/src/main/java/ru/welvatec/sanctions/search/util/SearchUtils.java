package ru.welvatec.sanctions.search.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SearchUtils {

    /**
     * Разбивает строку на слова по пробельным символам (Character.isWhitespace). Порядок, повторы
     * и регистр слов сохраняются.
     *
     * @return пустой список, если строка null или пустая
     */
    public static List<String> splitStringToWords(String value) {
        if (StringUtils.isBlank(value)) {
            return Collections.emptyList();
        }
        return Arrays.asList(StringUtils.split(value));
    }
}
