/*
 * Builds on TemplateMVD2000 by mapping 'ж' to "g" and 'Ж' to "G" on a copy of its single-character
 * pairs.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedG extends TemplateMVD2000 {
    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        // Copying keeps the parent's returned map unchanged, and put overrides any inherited 'ж'
        // entry.
        Map<Character, String> transliterationPairs = new HashMap<Character, String>(super.obtainTransliterationPairs());

        transliterationPairs.put('ж', "g");
        transliterationPairs.put('Ж', "G");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 ('Ж' на 'G')";
    }
}
