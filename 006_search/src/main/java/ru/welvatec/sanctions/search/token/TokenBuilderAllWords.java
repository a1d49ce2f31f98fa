package ru.welvatec.sanctions.search.token;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Строитель токенов для поиска. Возвращает все слова, используемые для поиска и их слитное написание.
 * <p><strong>не может быть применен во всех случаях. Может использоваться, если в записи все формы названий названы раздельно</strong></p>
 * <p>Например "ИП ТОО ТДТ первый вариант" даст токены ИП, ТОО, ТДТ, первый, вариант и ИПТООТДТпервыйвариант</p>
 */
public class TokenBuilderAllWords implements TokenBuilder {

    /**
     * Создать новый набор токенов
     *
     * @param words слова для токенизации
     * @return токены для поиска
     */
    @Override
    public Set<String> build(Collection<String> words) {
        // Holds the words plus their joined form. A single word joins to itself, so the set drops
        // that copy, and repeated words also collapse.
        Set<String> ret = new LinkedHashSet<>(words.size() + 1);
        ret.addAll(words);
        ret.add(String.join("", words));
        return ret;
    }
}
