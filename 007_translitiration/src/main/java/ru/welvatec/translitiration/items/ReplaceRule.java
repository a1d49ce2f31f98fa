/*
 * Pairs a set of characters with a replacement string; lists of these rules are the values of the
 * templates' combination-rule maps keyed by a single character.
 */
package ru.welvatec.translitiration.items;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ReplaceRule {
    private Set<Character> charactersBefore;
    private String replacement;

    public ReplaceRule(Character[] charactersBefore, String replacement) {
        // Copying into a HashSet drops duplicate characters, and a null array throws
        // NullPointerException.
        this.charactersBefore = new HashSet<Character>(Arrays.asList(charactersBefore));
        this.replacement = replacement;
    }

    /**
     * Returns the stored set itself, so changes made by a caller change this rule.
     */
    public Set<Character> getCharactersBefore() {
        return charactersBefore;
    }

    public String getReplacement() {
        return replacement;
    }
}
