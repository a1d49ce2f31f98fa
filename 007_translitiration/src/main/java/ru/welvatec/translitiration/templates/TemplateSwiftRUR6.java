/*
 * Defines a complete mapping from scratch rather than extending another template: uppercase
 * Cyrillic letters, and then a set of punctuation and symbols, each go to exactly one output
 * character. Because every value has length one, each mapped input character yields one output
 * character. The map is handed to BaseTemplate through obtainTransliterationPairs, and getName
 * supplies the label.
 */
package ru.welvatec.translitiration.templates;

import java.util.HashMap;
import java.util.Map;

import ru.welvatec.translitiration.BaseTemplate;
import ru.welvatec.translitiration.Template;

public class TemplateSwiftRUR6 extends BaseTemplate implements Template {

    @Override
    protected Map<Character, String> obtainTransliterationPairs() {
        // This map starts empty, with no parent entries, so only the keys put below are mapped. No
        // lowercase Cyrillic letter is among them.
        Map<Character, String> transliterationPairs = new HashMap<>();

        // Only uppercase letters are keys here. Some map to uppercase Latin and some to lowercase,
        // so case in the output tells letters apart.
        transliterationPairs.put('А', "A");
        transliterationPairs.put('Б', "B");
        transliterationPairs.put('В', "V");
        transliterationPairs.put('Г', "G");
        transliterationPairs.put('Д', "D");
        transliterationPairs.put('Е', "E");
        // Lowercase values such as 'Ё' to "o" and 'Й' to "i" differ from 'О' to "O" and 'И' to "I"
        // only by case.
        transliterationPairs.put('Ё', "o");
        transliterationPairs.put('Ж', "J");
        transliterationPairs.put('З', "Z");
        transliterationPairs.put('И', "I");
        transliterationPairs.put('Й', "i");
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
        transliterationPairs.put('Х', "H");
        transliterationPairs.put('Ц', "C");
        // 'Ц' gives "C" and 'Ч' gives "c". In the same way, 'Ш' gives "Q" and 'Щ' gives "q".
        transliterationPairs.put('Ч', "c");
        transliterationPairs.put('Ш', "Q");
        transliterationPairs.put('Щ', "q");
        // The hard sign goes to "x" and the soft sign to "X".
        transliterationPairs.put('Ъ', "x");
        transliterationPairs.put('Ы', "Y");
        transliterationPairs.put('Ь', "X");
        transliterationPairs.put('Э', "e");
        transliterationPairs.put('Ю', "u");
        transliterationPairs.put('Я', "a");

        //ДОП
        transliterationPairs.put('\'', "j");
        // Every apostrophe or backtick variant, including the plain quote above, maps to the same
        // "j".
        transliterationPairs.put('’', "j");
        transliterationPairs.put('‘', "j");
        transliterationPairs.put('`', "j");

        // '№' and '#' both become "n", so the output cannot tell which one was in the input.
        transliterationPairs.put('№', "n");
        transliterationPairs.put('#', "n");

        transliterationPairs.put('%', "p");
        transliterationPairs.put('&', "d");

        transliterationPairs.put('!', "b");

        transliterationPairs.put('$', "s");

        transliterationPairs.put(';', "v");

        // Backslash and vertical bar are both turned into a forward slash.
        transliterationPairs.put('\\', "/");
        transliterationPairs.put('|', "/");

        transliterationPairs.put('_', "z");

        transliterationPairs.put('=', "r");

        // All three kinds of bracket pairs fold into round parentheses, opening to "(" and closing
        // to ")".
        transliterationPairs.put('<', "(");
        transliterationPairs.put('>', ")");
        transliterationPairs.put('[', "(");
        transliterationPairs.put(']', ")");
        transliterationPairs.put('{', "(");
        transliterationPairs.put('}', ")");

        transliterationPairs.put('"', "m");

        // Four different symbols all end up as "f".
        transliterationPairs.put('*', "f");
        transliterationPairs.put('@', "f");
        transliterationPairs.put('^', "f");
        transliterationPairs.put('~', "f");

        return transliterationPairs;
    }

    @Override
    public String getName() {
        return "SWIFT-RUR6";
    }
}
