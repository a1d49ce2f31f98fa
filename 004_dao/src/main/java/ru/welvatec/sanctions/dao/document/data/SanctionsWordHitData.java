/*
 * Immutable holder for one word-level hit inside a field hit. It keeps the stop descriptor word
 * both as given and in the form that was compared, the matched search string token, the original
 * search string words linked to that token, and their similarity.
 */
package ru.welvatec.sanctions.dao.document.data;

import java.util.Set;

import ru.welvatec.sanctions.search.SearchStringWord;

public class SanctionsWordHitData {
    private final String stopDescriptorWordOriginal;
    private final String stopDescriptorWordBeingChecked;
    private final String searchStringToken;
    private final Set<SearchStringWord> searchStringWordsOriginal;
    /**
     * This is a float, whereas field-level similarity is a BigDecimal.
     */
    private final float similarity;

    public SanctionsWordHitData(String stopDescriptorWordOriginal, String stopDescriptorWordBeingChecked, String searchStringToken, Set<SearchStringWord> searchStringWordsOriginal, float similarity) {
        this.stopDescriptorWordOriginal = stopDescriptorWordOriginal;
        this.stopDescriptorWordBeingChecked = stopDescriptorWordBeingChecked;
        this.searchStringToken = searchStringToken;
        // The set is stored as passed, so later changes by the caller show through the getter.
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

    public float getSimilarity() {
        return similarity;
    }
}
