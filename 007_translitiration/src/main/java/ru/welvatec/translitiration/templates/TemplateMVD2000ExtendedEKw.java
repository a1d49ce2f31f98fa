/*
 * Adds multi-letter replacements to the template without 'е' combination rules. "кв" becomes "kw",
 * all-capital "КВ" becomes "KW", and capitalised "Кв" becomes "Kw".
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

public class TemplateMVD2000ExtendedEKw extends TemplateMVD2000ExtendedE {
    @Override
    protected Map<String, String> obtainTransliterationReplacementPairs() {
        // The inherited replacement map is copied so the parent's map stays unchanged.
        Map<String, String> replacementPairs = new HashMap<String, String>(super.obtainTransliterationReplacementPairs());

        replacementPairs.put("кв", "kw");
        replacementPairs.put("КВ", "KW");
        replacementPairs.put("Кв", "Kw");

        return replacementPairs;
    }

    @Override
    public String getName() {
        return "Расширенный МВД № 995 ('КВ' на 'Kw' и однозначное преобразование 'Е')";
    }
}
