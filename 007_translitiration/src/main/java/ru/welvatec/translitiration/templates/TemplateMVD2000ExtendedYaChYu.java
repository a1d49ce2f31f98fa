/*
 * Adds 'ю' to "yu" and 'Ю' to "Yu" on top of the YaCh template, so the 'к', 'я' and 'ь' mappings
 * are all inherited.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedYaChYu extends TemplateMVD2000ExtendedYaCh {
    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        // Copying keeps the parent's map unchanged, and put overrides the inherited 'ю' entry.
        Map<Character, String> transliterationPairs = new HashMap<Character, String>(super.obtainTransliterationPairs());

        transliterationPairs.put('ю', "yu");
        transliterationPairs.put('Ю', "Yu");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 ('Я' на 'Ya', 'К' на 'Ch', 'Ю' на 'YU')";
    }
}
