package ru.welvatec.sanctions.search.token;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Строитель токенов для поиска. Возвращает все слова, используемые для поиска, парные слова и все слова слитно
 * <p>
 * Данный строитель токенов позволит поймать совпадения на запись:
 * <p>
 * ИП ТОО ТДТ первый вариант => ИПТООТДТпервыйвариант (все вместе)
 * <p>ИП ТОО => ИПТОО (парное слово)
 * <p>ТОО ТДТ => ТООТДТ (парное слово)
 * <p>ТДТ первый => ТДТпервый (парное слово)
 * <p>первый вариант => первыйвариант (парное слово)
 */
public class TokenBuilderAllWordsAndSequentialPairs implements TokenBuilder {

    /**
     * Создать новый набор токенов
     *
     * @param words слова для токенизации
     * @return токены для поиска
     */
    @Override
    public Set<String> build(Collection<String> words) {
        Set<String> ret = new LinkedHashSet<>(words.size() * 2);
        StringBuilder builder = new StringBuilder();
        String previousWord = "";
        for (String word : words) {
            ret.add(word);
            // On the first word previousWord is empty, so this adds the word itself again and the
            // set drops it. No separate first-word branch is needed.
            ret.add(previousWord + word);
            builder.append(word);
            previousWord = word;
        }
        // The whole phrase joined, e.g. ИП ТОО ТДТ gives ИП, ИПТОО, ТОО, ТООТДТ, ТДТ, ИПТООТДТ.
        ret.add(builder.toString());
        return ret;
    }
}
