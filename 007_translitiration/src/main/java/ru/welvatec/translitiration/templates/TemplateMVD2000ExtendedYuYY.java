/*
 * Builds on the ExtendedYu table by copying it and sending both 'и' and 'й', in either case, to
 * the same "y" or "Y". The output therefore cannot tell those two letters apart.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedYuYY extends TemplateMVD2000ExtendedYu {

    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        // The copy keeps the parent's map unchanged; put replaces any entry the parent had for
        // these four keys.
        Map<Character, String> transliterationPairs = new HashMap<>(super.obtainTransliterationPairs());

        transliterationPairs.put('й', "y");
        transliterationPairs.put('Й', "Y");
        transliterationPairs.put('и', "y");
        transliterationPairs.put('И', "Y");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 ('Ю' на 'YU', 'И' на 'Y', 'Й' на 'Y')";
    }
}
