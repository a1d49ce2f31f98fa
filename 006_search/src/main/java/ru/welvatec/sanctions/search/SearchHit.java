/*
 * Pairs one matched stop descriptor with its overall similarity and the word-level hits behind
 * that score; all three values are set once in the constructor.
 */
package ru.welvatec.sanctions.search;

import java.util.List;

public class SearchHit<S extends StopDescriptor> {

    private final S stopDescriptor;
    private final float similarity;
    /**
     * The list is stored as passed in, not copied, so later changes by the caller show through
     * getWordHits.
     */
    private final List<SearchHitWord> wordHits;

    public SearchHit(S stopDescriptor, float similarity, List<SearchHitWord> wordHits) {
        this.stopDescriptor = stopDescriptor;
        this.similarity = similarity;
        this.wordHits = wordHits;
    }

    public S getStopDescriptor() {
        return stopDescriptor;
    }

    public float getSimilarity() {
        return similarity;
    }

    public List<SearchHitWord> getWordHits() {
        return wordHits;
    }
}
