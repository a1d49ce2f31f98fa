package ru.welvatec.sanctions.search.process;

/**
 * Преобразователь строки.
 *
 */
public interface StringProcessor {

    /**
     * Преобразует переданное значение.
     *
     * @param original исходное значение.
     * @return преобразованное значение.
     */
    String process(String original);

}
