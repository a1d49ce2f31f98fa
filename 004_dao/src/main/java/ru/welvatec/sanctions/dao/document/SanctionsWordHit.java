/*
 * Records one word-level match inside a field hit: the stop descriptor word as written, the form
 * of it that was actually compared, the search string token it matched, the original search string
 * words behind that token, and the match weight. All fields are final and set once in the
 * constructor, and there are no setters.
 */
package ru.welvatec.sanctions.dao.document;

import java.math.BigDecimal;
import java.util.Set;

import ru.welvatec.sanctions.search.SearchStringWord;

public class SanctionsWordHit {

    /** Слово в стоп-дескрипторе оригинальное */
    private final String stopDescriptorWordOriginal;

    /** Слово в стоп-дескрипторе, на основе которого велась проверка */
    private final String stopDescriptorWordBeingChecked;

    /** Токен в искомой строке, совпавший со словом */
    private final String searchStringToken;

    /** Оригинальные слова в искомой строке, совпавшие с токеном при матчинге */
    private final Set<SearchStringWord> searchStringWordsOriginal;

    /** Вес совпадения */
    private final BigDecimal similarity;

    public SanctionsWordHit(String stopDescriptorWordOriginal,
                            String stopDescriptorWordBeingChecked,
                            String searchStringToken,
                            Set<SearchStringWord> searchStringWordsOriginal,
                            BigDecimal similarity) {
        this.stopDescriptorWordOriginal = stopDescriptorWordOriginal;
        this.stopDescriptorWordBeingChecked = stopDescriptorWordBeingChecked;
        this.searchStringToken = searchStringToken;
        // The set is stored as given, without a copy, so later changes the caller makes to it show
        // through getSearchStringWordsOriginal.
        this.searchStringWordsOriginal = searchStringWordsOriginal;
        this.similarity = similarity;
    }

    public String getStopDescriptorWordOriginal() {
        return stopDescriptorWordOriginal;
    }

    public String getStopDescriptorWordBeingChecked() {
        return stopDescriptorWordBeingChecked;
    }

    public String getSearchStringToken() {
        return searchStringToken;
    }

    public Set<SearchStringWord> getSearchStringWordsOriginal() {
        return searchStringWordsOriginal;
    }

    public BigDecimal getSimilarity() {
        return similarity;
    }
}
