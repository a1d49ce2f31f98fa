/*
 * Normalizes a set of strings for stop-descriptor generation. Each string goes through the
 * pre-transliteration processor, then optionally the default and alternative transliterations,
 * then the post-transliteration processor. Finally extra spaces and ignored words are removed. The
 * ignored words are prepared by the same steps in the constructor, so they are compared in the
 * same form as the processed strings.
 */
package ru.welvatec.sanctions.logic.sd.gen;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import ru.welvatec.sanctions.search.process.CompositeStringProcessor;
import ru.welvatec.sanctions.search.process.RemoveExtraSpacesProcessor;
import ru.welvatec.sanctions.search.process.RemoveWordsProcessor;
import ru.welvatec.sanctions.search.process.StringProcessor;

/**
 * Обработчик строк при генерации вариантов для СДТ. В отличии от
 * {@link StringProcessor} на входе имеет набор строк, а на выходе набор строк
 */
public class SDGeneratorStringsProcessor {

    private final StringProcessor preTransliterationProcessor;

    private final StringProcessor postTransliterationProcessor;

    private final StringProcessor defaultTransliterationProcessor;

    private final List<StringProcessor> alternativeTransliterationProcessors;

    /**
     * Chooses which preparation path processStrings and the constructor use.
     */
    private final boolean transliterationRequired;

    private final StringProcessor removeIgnoredWordsProcessor;

    public SDGeneratorStringsProcessor(StringProcessor preTransliterationProcessor,
                                       StringProcessor postTransliterationProcessor,
                                       StringProcessor defaultTransliterationProcessor,
                                       List<StringProcessor> alternativeTransliterationProcessors,
                                       boolean transliterationRequired,
                                       Set<String> ignoredWords) {
        this.preTransliterationProcessor = preTransliterationProcessor;
        this.postTransliterationProcessor = postTransliterationProcessor;
        this.defaultTransliterationProcessor = defaultTransliterationProcessor;
        this.alternativeTransliterationProcessors = alternativeTransliterationProcessors;
        this.transliterationRequired = transliterationRequired;
        // The fields above must be assigned first, because prepareToRemoveIgnoredWords reads them
        // while preparing the ignored words.
        this.removeIgnoredWordsProcessor = CompositeStringProcessor.of(
                new RemoveExtraSpacesProcessor(),
                new RemoveWordsProcessor(
                        prepareToRemoveIgnoredWords(ignoredWords),
                        original -> original
                )
        );
    }

    /**
     * Преобразует список строк, согласно правилам данного обработчика
     *
     * @param strings коллекция строк для преобразования
     * @return результат преобразования
     */
    public Set<String> processStrings(Set<String> strings) {
        // Strings that become equal after ignored words are removed collapse into one entry of the
        // result set.
        return prepareToRemoveIgnoredWords(strings)
                .stream()
                .map(removeIgnoredWordsProcessor::process)
                .collect(Collectors.toSet());
    }

    private Set<String> prepareToRemoveIgnoredWords(Set<String> strings) {
        if (transliterationRequired) {
            return prepareToRemoveIgnoredWordsWithTransliteration(strings);
        } else {
            return prepareToRemoveIgnoredWordsWithoutTransliteration(strings);
        }
    }

    private Set<String> prepareToRemoveIgnoredWordsWithTransliteration(Set<String> strings) {
        // Keys are transliterated strings before post-processing, and values are their
        // post-processed forms. A key already present skips both the post-processing and the
        // alternatives.
        Map<String, String> cache = new HashMap<>();
        for (String original : strings) {
            var preparedForTransliteration = preTransliterationProcessor.process(original);
            var transliteratedUsingDefaultAlgorithm = defaultTransliterationProcessor.process(preparedForTransliteration);
            // If two originals give the same default transliteration, the alternatives are built
            // only for the first one.
            if (!cache.containsKey(transliteratedUsingDefaultAlgorithm)) {
                // результат стандартного транслита в кэш
                cache.put(transliteratedUsingDefaultAlgorithm, postTransliterationProcessor.process(transliteratedUsingDefaultAlgorithm));
                // When the default transliteration leaves the prepared string unchanged, only that
                // single value is kept.
                if (!preparedForTransliteration.equals(transliteratedUsingDefaultAlgorithm)) {
                    // альтернативные транслиты обрабатываются, только если стандартный транслит изменил строку
                    for (var transliterationProcessor : alternativeTransliterationProcessors) {
                        var transliterated = transliterationProcessor.process(preparedForTransliteration);
                        if (!cache.containsKey(transliterated)) {
                            cache.put(transliterated, postTransliterationProcessor.process(transliterated));
                        }
                    }
                }
            }
        }
        // Different keys may post-process to equal values, and the set keeps one of each.
        return new HashSet<>(cache.values());
    }

    private Set<String> prepareToRemoveIgnoredWordsWithoutTransliteration(Set<String> strings) {
        Set<String> result = new HashSet<>();
        for (String original : strings) {
            // Without transliteration, each string only goes through pre- then post-processing.
            result.add(postTransliterationProcessor.process(preTransliterationProcessor.process(original)));
        }
        return result;
    }
}
