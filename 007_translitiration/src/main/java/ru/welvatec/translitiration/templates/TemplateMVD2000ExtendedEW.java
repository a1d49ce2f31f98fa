/*
 * Maps 'в' and 'В' to "w" and "W" on a copy of the single-character pairs inherited from the
 * template without 'е' combination rules.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedEW extends TemplateMVD2000ExtendedE {
    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        // Copying keeps the parent's map unchanged, and put replaces any inherited 'в' entry.
        Map<Character, String> transliterationPairs = new HashMap<Character, String>(super.obtainTransliterationPairs());

        transliterationPairs.put('в', "w");
        transliterationPairs.put('В', "W");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 ('В' на 'W' и однозначное преобразование 'Е')";
    }
}
