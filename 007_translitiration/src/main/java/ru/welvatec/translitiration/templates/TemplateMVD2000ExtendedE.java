/*
 * Keeps TemplateMVD2000's single-character pairs but drops the combination rules keyed by 'е' and
 * 'Е'. The Ie, Je and Ye templates extend it and set their own 'е' pairs.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.welvatec.translitiration.items.ReplaceRule;

public class TemplateMVD2000ExtendedE extends TemplateMVD2000 {
    @Override
    protected Map<Character, List<ReplaceRule>> obtainTransliterationCombinationPairs() {
        // Working on a copy leaves the parent's returned map untouched.
        Map<Character, List<ReplaceRule>> rules = new HashMap<Character, List<ReplaceRule>>(super.obtainTransliterationCombinationPairs());

        // Removing a key the copy lacks does nothing and raises no error.
        rules.remove('е');
        rules.remove('Е');

        return rules;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 (однозначное преобразование 'Е')";
    }
}
