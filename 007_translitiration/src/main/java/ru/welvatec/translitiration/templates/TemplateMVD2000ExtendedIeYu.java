/*
 * Layers 'ю' to "yu" and 'Ю' to "Yu" on top of the Ie template, so the 'е' pairs and the dropped
 * 'е' combination rules are both inherited.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedIeYu extends TemplateMVD2000ExtendedIe {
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
        return "Расширенный МВД № 995 ('Ю' на 'YU' и 'Е' на 'Ie' и однозначное преобразование 'Е')";
    }
}
