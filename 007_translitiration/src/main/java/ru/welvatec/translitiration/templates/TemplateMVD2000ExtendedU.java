/*
 * Builds on TemplateMVD2000 by mapping 'ю' to "u" and 'Ю' to "U" on a copy of its single-character
 * pairs.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedU extends TemplateMVD2000 {
    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        // Copying keeps the parent's returned map unchanged, and put overrides any inherited 'ю'
        // entry.
        Map<Character, String> transliterationPairs = new HashMap<Character, String>(super.obtainTransliterationPairs());

        transliterationPairs.put('ю', "u");
        transliterationPairs.put('Ю', "U");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 ('Ю' на 'U')";
    }
}
