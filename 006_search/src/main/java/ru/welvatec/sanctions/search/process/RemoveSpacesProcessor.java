package ru.welvatec.sanctions.search.process;

/**
 * Обработчик строк, удаляющий все пробельные символы.
 */
public class RemoveSpacesProcessor implements StringProcessor {

    @Override
    public String process(String original) {
        // Removes whitespace everywhere, including between words: "A B" becomes "AB".
        return original.replaceAll("\\s+", "");
    }
}
