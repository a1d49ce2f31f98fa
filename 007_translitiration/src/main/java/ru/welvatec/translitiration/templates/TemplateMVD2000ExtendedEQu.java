/*
 * Adds multi-letter replacements to the template without 'е' combination rules. "кв" becomes "qu",
 * "КВ" becomes "QU", and "Кв" becomes "Qu", so the output follows the source capitalisation.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedEQu extends TemplateMVD2000ExtendedE {
    @Override
    protected Map<String, String> obtainTransliterationReplacementPairs() {
        // The inherited replacement map is copied so the parent's map stays unchanged.
        Map<String, String> replacementPairs = new HashMap<String, String>(super.obtainTransliterationReplacementPairs());

        replacementPairs.put("кв", "qu");
        replacementPairs.put("КВ", "QU");
        replacementPairs.put("Кв", "Qu");

        return replacementPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 ('КВ' на 'Qu' и однозначное преобразование 'Е')";
    }
}
