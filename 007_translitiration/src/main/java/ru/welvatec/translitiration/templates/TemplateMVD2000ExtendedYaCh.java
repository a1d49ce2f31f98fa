/*
 * Adds 'к' to "ch" and 'К' to "Ch" on top of the Ya template's pairs, keeping its 'я' and 'ь'
 * mappings.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedYaCh extends TemplateMVD2000ExtendedYa {
    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        // Copying keeps the parent's map unchanged, and put overrides the inherited 'к' entry.
        Map<Character, String> transliterationPairs = new HashMap<Character, String>(super.obtainTransliterationPairs());

        transliterationPairs.put('к', "ch");
        transliterationPairs.put('К', "Ch");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 ('Я' на 'Ya', 'К' на 'Ch')";
    }
}
