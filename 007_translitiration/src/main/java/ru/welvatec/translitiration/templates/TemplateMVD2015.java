/*
 * Russian-to-Latin per-letter table for BaseTemplate with no combination rules, so each letter
 * gives the same Latin text wherever it stands. Compared with TemplateMVD2000: й gives i, ю and я
 * give iu and ia, ъ gives ie, ь gives nothing, and е never becomes ye. Its output matches the
 * default results in TransliterationUtilsTest, for example Юлия gives Iuliia and Елена gives
 * Elena.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

import ru.welvatec.translitiration.BaseTemplate;
import ru.welvatec.translitiration.Template;

/**
 * Система МВД с 2015 года (ICAO Doc 9303). Правил сочетаний нет, каждая буква передается
 * одинаково в любом месте слова.
 */
public class TemplateMVD2015 extends BaseTemplate implements Template {

    /**
     * Only the pair map is overridden here, so whatever BaseTemplate supplies for combinations is
     * used unchanged.
     */
    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        Map<Character, String> transliterationPairs = new HashMap<>();

        transliterationPairs.put('а', "a");
        transliterationPairs.put('б', "b");
        transliterationPairs.put('в', "v");
        transliterationPairs.put('г', "g");
        transliterationPairs.put('д', "d");
        // е gives e even at the start of a word or after a vowel: Алексеева gives Alekseeva.
        transliterationPairs.put('е', "e");
        transliterationPairs.put('ё', "e");
        transliterationPairs.put('ж', "zh");
        transliterationPairs.put('з', "z");
        transliterationPairs.put('и', "i");
        // й gives i like и, so Май gives Mai.
        transliterationPairs.put('й', "i");
        transliterationPairs.put('к', "k");
        transliterationPairs.put('л', "l");
        transliterationPairs.put('м', "m");
        transliterationPairs.put('н', "n");
        transliterationPairs.put('о', "o");
        transliterationPairs.put('п', "p");
        transliterationPairs.put('р', "r");
        transliterationPairs.put('с', "s");
        transliterationPairs.put('т', "t");
        transliterationPairs.put('у', "u");
        transliterationPairs.put('ф', "f");
        transliterationPairs.put('х', "kh");
        transliterationPairs.put('ц', "ts");
        transliterationPairs.put('ч', "ch");
        transliterationPairs.put('ш', "sh");
        transliterationPairs.put('щ', "shch");
        // ъ gives ie, so объезд gives obiezd.
        transliterationPairs.put('ъ', "ie");
        transliterationPairs.put('ы', "y");
        // ь is dropped, so Ильин gives Ilin.
        transliterationPairs.put('ь', "");
        transliterationPairs.put('э', "e");
        // ю and я start with i: Юлия gives Iuliia.
        transliterationPairs.put('ю', "iu");
        transliterationPairs.put('я', "ia");

        transliterationPairs.put('А', "A");
        transliterationPairs.put('Б', "B");
        transliterationPairs.put('В', "V");
        transliterationPairs.put('Г', "G");
        transliterationPairs.put('Д', "D");
        transliterationPairs.put('Е', "E");
        transliterationPairs.put('Ё', "E");
        transliterationPairs.put('Ж', "Zh");
        transliterationPairs.put('З', "Z");
        transliterationPairs.put('И', "I");
        transliterationPairs.put('Й', "I");
        transliterationPairs.put('К', "K");
        transliterationPairs.put('Л', "L");
        transliterationPairs.put('М', "M");
        transliterationPairs.put('Н', "N");
        transliterationPairs.put('О', "O");
        transliterationPairs.put('П', "P");
        transliterationPairs.put('Р', "R");
        transliterationPairs.put('С', "S");
        transliterationPairs.put('Т', "T");
        transliterationPairs.put('У', "U");
        transliterationPairs.put('Ф', "F");
        transliterationPairs.put('Х', "Kh");
        transliterationPairs.put('Ц', "Ts");
        transliterationPairs.put('Ч', "Ch");
        transliterationPairs.put('Ш', "Sh");
        transliterationPairs.put('Щ', "Shch");
        // Upper-case values capitalise only the first Latin letter, as in Ie, Iu and Ia.
        transliterationPairs.put('Ъ', "Ie");
        transliterationPairs.put('Ы', "Y");
        transliterationPairs.put('Ь', "");
        transliterationPairs.put('Э', "E");
        transliterationPairs.put('Ю', "Iu");
        transliterationPairs.put('Я', "Ia");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        // Display name, told apart from TemplateMVD2000 only by the suffix.
        return "МВД № 995 (с 2015)";
    }
}
