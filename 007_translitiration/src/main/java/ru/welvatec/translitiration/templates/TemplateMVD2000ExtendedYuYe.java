/*
 * Builds on the ExtendedYu table by copying it and changing only 'е' and 'Е', which become "ye"
 * and "Ye". getName returns this variant's label.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedYuYe extends TemplateMVD2000ExtendedYu {

    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        Map<Character, String> transliterationPairs = new HashMap<>(super.obtainTransliterationPairs());

        transliterationPairs.put('е', "ye");
        // Only the first output letter is capitalised, so 'Е' gives "Ye", not "YE".
        transliterationPairs.put('Е', "Ye");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 ('Ю' на 'YU' и 'Е' на 'Ye')";
    }
}
