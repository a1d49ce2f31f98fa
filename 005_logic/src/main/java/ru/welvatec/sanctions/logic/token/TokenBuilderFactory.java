/*
 * Maps a tokenization algorithm code to a new TokenBuilder, creating a fresh instance on every
 * call.
 */
package ru.welvatec.sanctions.logic.token;

import ru.welvatec.sanctions.SDTTokenizationAlgorithm;
import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.search.token.TokenBuilder;
import ru.welvatec.sanctions.search.token.TokenBuilderAllWords;
import ru.welvatec.sanctions.search.token.TokenBuilderAllWordsAndSequentialPairs;
import ru.welvatec.sanctions.search.token.TokenBuilderAllWordsAndSequentialWords;
import ru.welvatec.sanctions.search.token.TokenBuilderOriginalWords;

/**
 * Фабрика для создания алгоритма токенизации по коду
 */
public class TokenBuilderFactory {
    /**
     * Private constructor, so the class is used only through its static factory method.
     */
    private TokenBuilderFactory() {
    }
    
    public static TokenBuilder createTokenBuilder(SDTTokenizationAlgorithm tokenizationAlgorithm) {
        // A null code selects TokenBuilderOriginalWords as the default builder.
        if (tokenizationAlgorithm == null) {
            // по умолчанию
            return new TokenBuilderOriginalWords();
        }
        
        switch (tokenizationAlgorithm) {
            case ALL_WORDS:
                return new TokenBuilderAllWords();
            case ALL_WORDS_AND_SEQUENTIAL_PAIRS:
                return new TokenBuilderAllWordsAndSequentialPairs();
            case ALL_WORDS_AND_SEQUENTIAL_WORDS:
                return new TokenBuilderAllWordsAndSequentialWords();
            // Any constant not listed above ends up here and throws SanctionsException instead of
            // returning a builder.
            default:
                throw new SanctionsException("Неучтенный алгоритм токенизации");
        }
    }
}
