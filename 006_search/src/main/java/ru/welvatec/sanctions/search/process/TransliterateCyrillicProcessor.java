/*
 * Transliterates Cyrillic text through TransliterationUtils according to a Template fixed at
 * construction, as one StringProcessor step; the template's name goes into the trace log so each
 * result can be tied to the rules that produced it.
 */
package ru.welvatec.sanctions.search.process;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.utils.LoggingUtils;
import ru.welvatec.translitiration.Template;
import ru.welvatec.translitiration.TransliterationTemplate;
import ru.welvatec.translitiration.TransliterationUtils;

/**
 * Транслитератор кириллицы.
 *
 */
public class TransliterateCyrillicProcessor implements StringProcessor {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Set once in a constructor and shared by every process call on this instance.
     */
    private final Template transliterationTemplate;

    /**
     * Конструктор.
     *
     * @param transliterationTemplate шаблон.
     */
    public TransliterateCyrillicProcessor(Template transliterationTemplate) {
        this.transliterationTemplate = transliterationTemplate;
    }

    /**
     * Конструктор по умолчанию - используется шаблон по умолчанию.
     */
    public TransliterateCyrillicProcessor() {
        // Delegates to the main constructor with TransliterationTemplate.DEFAULT_TEMPLATE.
        this(TransliterationTemplate.DEFAULT_TEMPLATE);
    }

    @Override
    public String process(String original) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Обрабатываем значение '{}' - транслитерируем строку согласно указанному шаблону '{}'.", original, transliterationTemplate.getName());
        }

        // The whole conversion is done by TransliterationUtils; this class only supplies the
        // template and logs.
        String result = TransliterationUtils.transliterate(original, transliterationTemplate);

        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Полученное значение - '{}'.", result);
        }

        return result;
    }
}
