package ru.welvatec.sanctions.search.token;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Строитель токенов для поиска. Возвращает все слова, используемые для поиска, и все последовательности подряд идущих слов слитно
 * <p>
 * Данный строитель токенов позволит поймать совпадения на запись:
 * <p>
 * ИП ТОО ТДТ первый вариант => ИПТООТДТпервыйвариант (все вместе)
 * <p>
 * ИП ТОО ТДТ первый => ИПТООТДТпервый (последовательные слова)
 * <p>ТОО ТДТ первый вариант => ТООТДТпервыйвариант (последовательные слова)
 * <p>ТДТ первый => ТДТпервый (последовательные слова)
 * <p>ТДТ первый вариант => ТДТпервыйвариант (последовательные слова)
 * <p>первый вариант => первыйвариант (последовательные слова)
 */
public class TokenBuilderAllWordsAndSequentialWords implements TokenBuilder {

    /**
     * Создать новый набор токенов
     *
     * @param words слова для токенизации
     * @return токены для поиска
     */
    @Override
    public Set<String> build(Collection<String> words) {
        // Sized for n(n+1)/2 runs of adjacent words, e.g. 5 words give 15.
        Set<String> ret = new LinkedHashSet<>((1+words.size())*words.size()/2);
        // Copied for index access, so run order follows the collection's iteration order.
        List<String> wordList = new ArrayList<>(words);
        for(int startInd = 0; startInd < wordList.size(); startInd++){
            StringBuilder builder = new StringBuilder();
            for(int ind = startInd; ind<wordList.size(); ind++){
                builder.append(wordList.get(ind));
                // Every run starting at startInd is added, from the single word up to the joined
                // tail. For A B C this gives A, AB, ABC, B, BC, C. Empty input yields an empty
                // set.
                ret.add(builder.toString());
            }
        }
        return ret;
    }
}
