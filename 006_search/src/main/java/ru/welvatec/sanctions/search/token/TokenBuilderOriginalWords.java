package ru.welvatec.sanctions.search.token;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Строитель токенов для поиска. Возвращает все слова, используемые для поиска.
 * <p>Например "ИП ТОО ТДТ первый вариант" будет разбито на токены ИП, ТОО, ТДТ, первый и вариант</p>
 * <p><strong>не может быть применен во всех случаях. Может использоваться, если в записи все формы названий названы раздельно и по 1 слову</strong></p>
 */
public class TokenBuilderOriginalWords implements TokenBuilder {

    /**
     * Создать новый набор токенов
     *
     * @param words слова для токенизации
     * @return токены для поиска
     */
    @Override
    public Set<String> build(Collection<String> words) {
        // Keeps the first-seen order and drops repeated words. No joined forms are produced, so a
        // name written as one word matches only that exact word.
        return new LinkedHashSet<>(words);
    }
}
