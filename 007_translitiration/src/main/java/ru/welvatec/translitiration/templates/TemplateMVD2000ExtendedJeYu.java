/*
 * Layers 'ю' to "yu" and 'Ю' to "Yu" on top of the Je template, so its 'е' pairs and the dropped
 * 'е' combination rules are both inherited.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedJeYu extends TemplateMVD2000ExtendedJe {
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
        return "Расширенный МВД № 995 ('Ю' на 'YU' и 'Е' на 'Je' и однозначное преобразование 'Е')";
    }
}
