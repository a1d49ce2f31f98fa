/*
 * Records one word-level match: the stop descriptor word as written, the form of it that was
 * actually compared, the search string token it was compared with, and their similarity. The link
 * back to the original search string words is the only mutable part and is attached after
 * construction through the setter.
 */
package ru.welvatec.sanctions.search;

import java.util.Set;

public class SearchHitWord {

    private final String stopDescriptorWordOriginal;
    private final String stopDescriptorWordBeingChecked;
    private final String searchStringToken;
    private final float similarity;

    /**
     * Stays null until setSearchStringWordsOriginal is called, so readers must handle a missing
     * value.
     */
    private Set<SearchStringWord> searchStringWordsOriginal;

    public SearchHitWord(String stopDescriptorWordOriginal, String stopDescriptorWordBeingChecked, String searchStringToken, float similarity) {
        this.stopDescriptorWordOriginal = stopDescriptorWordOriginal;
        this.stopDescriptorWordBeingChecked = stopDescriptorWordBeingChecked;
        this.searchStringToken = searchStringToken;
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

    public float getSimilarity() {
        return similarity;
    }

    public Set<SearchStringWord> getSearchStringWordsOriginal() {
        return searchStringWordsOriginal;
    }

    /**
     * Stores the given set itself, without copying it.
     */
    public void setSearchStringWordsOriginal(Set<SearchStringWord> searchStringWordsOriginal) {
        this.searchStringWordsOriginal = searchStringWordsOriginal;
    }
}
