/*
 * Extends the template without 'е' combination rules and maps 'г' and 'Г' to "h" and "H" on a copy
 * of the inherited single-character pairs.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedEH extends TemplateMVD2000ExtendedE {
    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        // Copying keeps the parent's map unchanged, and put overrides any inherited 'г' entry.
        Map<Character, String> transliterationPairs = new HashMap<Character, String>(super.obtainTransliterationPairs());

        transliterationPairs.put('г', "h");
        transliterationPairs.put('Г', "H");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 ('Г' на 'H' и однозначное преобразование 'Е')";
    }
}
