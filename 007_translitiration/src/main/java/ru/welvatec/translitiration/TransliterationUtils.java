/*
 * Converts a string with a Template in two passes. First it applies every whole-substring
 * replacement. Then, for each character, it chooses a context rule keyed on the preceding
 * character, a plain map entry, or the character itself, fixing case as it goes.
 * allTransliterations runs this once per registered template and keeps the distinct results.
 */
package ru.welvatec.translitiration;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.welvatec.translitiration.items.ReplaceRule;

public class TransliterationUtils {
    /**
     * A HashSet collapses templates that yield identical output, so the result holds at most 36
     * strings, in no defined order.
     */
    public static Set<String> allTransliterations(String original) {
        Set<String> allVariantsTransliteration = new HashSet<>();
        for (Template template : TransliterationTemplate.getAllTemplates()) {
            allVariantsTransliteration.add(transliterate(original, template));
        }
        return allVariantsTransliteration;
    }

    public static String transliterate(String original) {
        return transliterate(original, TransliterationTemplate.DEFAULT_TEMPLATE);
    }

    public static String transliterate(String original, Template template) {
        Map<Character, String> mapCh = template.getTransliterationMap();
        StringBuilder builder = new StringBuilder();
        // Applies the substitutions one after another in the map's entry order, so a later pair
        // can match text produced by an earlier one.
        for (Map.Entry<String, String> replacement : template.getReplaceableStrings().entrySet()) {
            original = original.replace(replacement.getKey(), replacement.getValue());
        }

        boolean containsLowerCaseLetters = false;
        for (int ind = 0; ind < original.length(); ind++) {
            char currentChar = original.charAt(ind);
            // A space stands in beyond either end, so a rule listing ' ' among its preceding
            // characters fires at the start of the string as well as after a space.
            char prevChar = ind > 0 ? original.charAt(ind - 1) : ' ';
            char nextChar = ind + 1 < original.length() ? original.charAt(ind + 1) : ' ';

            if (!containsLowerCaseLetters && Character.isLetter(currentChar) && Character.isLowerCase(currentChar))
                containsLowerCaseLetters = true;

            // Characters with no rules get an empty list, so replaceChar goes straight to the
            // plain map.
            List<ReplaceRule> rules = template.getExchangeRuleMap().getOrDefault(currentChar, Collections.emptyList());
            builder.append(replaceChar(prevChar, currentChar, nextChar, rules, mapCh));
        }

        String ret = builder.toString();
        // When the input has no lowercase letter (for example all capitals or digits), the whole
        // output is uppercased, including lowercase rule or map values.
        return containsLowerCaseLetters ? ret : ret.toUpperCase();
    }

    private static String replaceChar(char prevChar, char currentChar, char nextChar,
                                      List<ReplaceRule> rules, Map<Character, String> replacementMap) {
        // The first rule whose preceding-character set contains prevChar wins, so list order
        // decides overlaps; its replacement is returned without any case adjustment.
        for (ReplaceRule replaceRule : rules) {
            if (replaceRule.getCharactersBefore().contains(prevChar))
                return replaceRule.getReplacement();
        }

        String replacement = replacementMap.get(currentChar);
        // Characters missing from the map, such as punctuation, pass through unchanged.
        if (replacement == null)
            return Character.toString(currentChar);
        else if (Character.isUpperCase(currentChar) &&
                (replacement.length() > 1 && (Character.isUpperCase(prevChar) || Character.isUpperCase(nextChar))))
            return replacement.toUpperCase();
        else
            return replacement;
    }
}
