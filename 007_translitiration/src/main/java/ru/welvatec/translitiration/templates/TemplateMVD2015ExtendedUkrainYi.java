/*
 * Builds on the TemplateMVD2015 table by copying it and changing only 'й' and 'Й', which become
 * "yi" and "Yi". getName returns this variant's label.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2015ExtendedUkrainYi extends TemplateMVD2015 {

    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        // The copy keeps the map returned by the parent unchanged by the puts below.
        Map<Character, String> transliterationPairs = new HashMap<>(super.obtainTransliterationPairs());

        transliterationPairs.put('й', "yi");
        transliterationPairs.put('Й', "Yi");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 (с 2015) украинский алфавит ('Й' на 'Yi')";
    }
}
