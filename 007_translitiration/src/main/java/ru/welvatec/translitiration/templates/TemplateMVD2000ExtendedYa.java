/*
 * Builds on TemplateMVD2000 by mapping 'ь' and 'Ь' to the empty string and 'я' and 'Я' to "ya" and
 * "Ya". Several templates extend it to change one more letter.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedYa extends TemplateMVD2000 {
    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        // Copying keeps the parent's returned map unchanged, and put overrides inherited entries
        // for these four keys.
        Map<Character, String> transliterationPairs = new HashMap<Character, String>(super.obtainTransliterationPairs());

        transliterationPairs.put('ь', "");
        transliterationPairs.put('Ь', "");
        transliterationPairs.put('я', "ya");
        transliterationPairs.put('Я', "Ya");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 ('Я' на 'Ya')";
    }
}
