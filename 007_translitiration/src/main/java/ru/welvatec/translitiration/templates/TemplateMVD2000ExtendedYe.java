/*
 * Maps 'е' and 'Е' to "ye" and "Ye". Because it extends the template whose 'е' combination rules
 * were removed, those rules are absent here.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedYe extends TemplateMVD2000ExtendedE {
    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        // Copying keeps the parent's map unchanged, and put overrides any inherited 'е' entry.
        Map<Character, String> transliterationPairs = new HashMap<Character, String>(super.obtainTransliterationPairs());

        transliterationPairs.put('е', "ye");
        transliterationPairs.put('Е', "Ye");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 ('Е' на 'Ye')";
    }
}
