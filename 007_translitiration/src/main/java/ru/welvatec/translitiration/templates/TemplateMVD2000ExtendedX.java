/*
 * Adds two-letter replacements to TemplateMVD2000. "кс" becomes "x", and both capitalised forms
 * "КС" and "Кс" become the same "X".
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedX extends TemplateMVD2000 {
    @Override
    protected Map<String, String> obtainTransliterationReplacementPairs() {
        // The inherited replacement map is copied so the parent's map stays unchanged, and put
        // overrides any entry already present for these keys.
        Map<String, String> replacementPairs = new HashMap<String, String>(super.obtainTransliterationReplacementPairs());

        replacementPairs.put("кс", "x");
        replacementPairs.put("КС", "X");
        replacementPairs.put("Кс", "X");

        return replacementPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 ('КС' на 'X')";
    }
}
