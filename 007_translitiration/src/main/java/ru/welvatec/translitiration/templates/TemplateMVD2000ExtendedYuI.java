/*
 * Builds on the ExtendedYu table by copying it and changing only 'й' and 'Й', which become "i" and
 * "I". getName returns this variant's label.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedYuI extends TemplateMVD2000ExtendedYu {

    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        // The copy keeps the map returned by the parent unchanged by the puts below.
        Map<Character, String> transliterationPairs = new HashMap<>(super.obtainTransliterationPairs());

        transliterationPairs.put('й', "i");
        transliterationPairs.put('Й', "I");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 ('Ю' на 'YU', 'Й' на 'I')";
    }
}
