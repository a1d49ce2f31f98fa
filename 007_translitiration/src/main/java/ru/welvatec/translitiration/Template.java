package ru.welvatec.translitiration;

import java.util.List;
import java.util.Map;

import ru.welvatec.translitiration.items.ReplaceRule;

/**
 * Template for transliteration. Used in {@link ru.welvatec.translitiration.TransliterationTemplate}
 */
public interface Template {
    /**
     * Display friendly name of template.
     * Use it for getting human readable name of the template.
     */
    String getName();

    /**
     * Pairs for simple character exchange
     */
    Map<Character, String> getTransliterationMap();

    /**
     * Replacement.
     * Substrings replaced in the whole text before other replacement.
     */
    Map<String, String> getReplaceableStrings();

    /**
     * Character exchange rule map.
     * Replaces all occurrences depending on the values before.
     */
    Map<Character, List<ReplaceRule>> getExchangeRuleMap();
}
