/*
 * Builds on the TemplateMVD2015 table by copying it and changing only 'й' and 'Й', which become
 * "j" and "J". getName returns this variant's label.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2015ExtendedBelJ extends TemplateMVD2015 {

    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        // The copy keeps the map returned by the parent unchanged by the puts below.
        Map<Character, String> transliterationPairs = new HashMap<>(super.obtainTransliterationPairs());

        transliterationPairs.put('й', "j");
        transliterationPairs.put('Й', "J");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 (с 2015) под белорусский алфавит ('Й' на 'J')";
    }
}
