/*
 * Checks TransliterationUtils with the default template and with TEMPLATE_MVD_2000, including an
 * all-capitals input. It also checks that allTransliterations returns the default spelling and
 * other spellings of the same name.
 */
package ru.welvatec.translitiration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.Test;

class TransliterationUtilsTest {

    @Test
    void transliteratesWithDefaultAndMvd2000Templates() {
        assertEquals("Elena Alekseeva", TransliterationUtils.transliterate("Елена Алексеева"));
        // 'Е' в начале слова и после гласной - "ye"
        assertEquals("Yelena Alekseyeva",
                TransliterationUtils.transliterate("Елена Алексеева", TransliterationTemplate.TEMPLATE_MVD_2000));
        assertEquals("YELENA ALEKSEYEVA",
                TransliterationUtils.transliterate("ЕЛЕНА АЛЕКСЕЕВА", TransliterationTemplate.TEMPLATE_MVD_2000));
        assertEquals("Iuliia Zhukova", TransliterationUtils.transliterate("Юлия Жукова"));

        // Variants differ letter by letter: Ю gives Iu or Yu, and Ж gives Zh or J, as Yuliya
        // Jukova shows.
        Set<String> variants = TransliterationUtils.allTransliterations("Юлия Жукова");
        assertTrue(variants.contains("Iuliia Zhukova"));
        assertTrue(variants.contains("Yuliya Zhukova"));
        assertTrue(variants.contains("Yuliya Jukova"));
    }
}
