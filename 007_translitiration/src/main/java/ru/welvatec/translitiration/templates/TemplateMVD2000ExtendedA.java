/*
 * Builds on TemplateMVD2000 by mapping 'ь' and 'Ь' to the empty string and 'я' and 'Я' to "a" and
 * "A".
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedA extends TemplateMVD2000 {
    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        // The parent's map is copied first so these puts never write into the map it returned, and
        // each put replaces any inherited entry for the same key.
        Map<Character, String> transliterationPairs = new HashMap<Character, String>(super.obtainTransliterationPairs());

        transliterationPairs.put('ь', "");
        transliterationPairs.put('Ь', "");
        transliterationPairs.put('я', "a");
        transliterationPairs.put('Я', "A");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 ('Я' на 'A')";
    }
}
