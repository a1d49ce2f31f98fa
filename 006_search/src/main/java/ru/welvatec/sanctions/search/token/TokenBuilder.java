package ru.welvatec.sanctions.search.token;

import java.util.Collection;
import java.util.Set;

/**
 * Интерфейс строителя токенов для поиска
 * <p>
 * Имеет один метод {@link #build} получающий на вход коллекцию используемых слов и строящий набор токенов для поиска
 */
public interface TokenBuilder {
    /**
     * Построить набор токенов для поиска по набору слов
     *
     * @param words слова для поиска
     * @return набор токенов
     */
    Set<String> build(Collection<String> words);
}
