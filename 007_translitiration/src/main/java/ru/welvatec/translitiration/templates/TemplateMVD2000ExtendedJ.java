/*
 * Builds on TemplateMVD2000 by mapping 'ж' to "j" and 'Ж' to "J" on a copy of its single-character
 * pairs.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedJ extends TemplateMVD2000 {
    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        // Copying keeps the parent's returned map unchanged, and put overrides any inherited 'ж'
        // entry.
        Map<Character, String> transliterationPairs = new HashMap<Character, String>(super.obtainTransliterationPairs());

        transliterationPairs.put('ж', "j");
        transliterationPairs.put('Ж', "J");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 ('Ж' на 'J')";
    }
}
