/*
 * Supplies Template implementations with their three lookup maps, built once per instance by
 * calling overridable obtain methods that return empty maps by default, and exposes each map
 * through a getter as a read-only view. Subclasses override only the maps they need and still have
 * to provide getName.
 */
package ru.welvatec.translitiration;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.welvatec.translitiration.items.ReplaceRule;

public abstract class BaseTemplate implements Template {
    /**
     * These initializers run inside the BaseTemplate constructor, before any subclass field is
     * initialized, so an overriding obtain method must not read subclass instance fields; a null
     * return makes unmodifiableMap throw.
     */
    private Map<Character, String> transliterationPairs = Collections.unmodifiableMap(obtainTransliterationPairs());
    private Map<Character, List<ReplaceRule>> transliterationCombinationPairs =
        Collections.unmodifiableMap(obtainTransliterationCombinationPairs());
    private Map<String, String> transliterationReplacementPairs =
        Collections.unmodifiableMap(obtainTransliterationReplacementPairs());

    protected Map<Character, List<ReplaceRule>> obtainTransliterationCombinationPairs() {
        return Collections.emptyMap();
    }

    protected Map<Character, String> obtainTransliterationPairs() {
        return Collections.emptyMap();
    }

    protected Map<String, String> obtainTransliterationReplacementPairs() {
        return Collections.emptyMap();
    }

    /**
     * Returns the same read-only view on every call, so callers get UnsupportedOperationException
     * if they try to modify it.
     */
    public Map<String, String> getReplaceableStrings() {
        return transliterationReplacementPairs;
    }

    public Map<Character, String> getTransliterationMap() {
        return transliterationPairs;
    }

    public Map<Character, List<ReplaceRule>> getExchangeRuleMap() {
        return transliterationCombinationPairs;
    }
}
