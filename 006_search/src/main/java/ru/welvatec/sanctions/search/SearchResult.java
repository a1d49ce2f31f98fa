/*
 * Holds the searched string together with its hits; the found or not-found status is derived from
 * the hit list each time rather than stored.
 */
package ru.welvatec.sanctions.search;

import java.util.Collections;
import java.util.List;

public class SearchResult<S extends StopDescriptor> {

    private final String searchString;
    private final List<SearchHit<S>> hits;

    public SearchResult(String searchString, List<SearchHit<S>> hits) {
        this.searchString = searchString;
        this.hits = hits;
    }

    /**
     * Backed by the shared immutable empty list, so trying to add to getHits() on this result
     * throws.
     */
    public static <T extends StopDescriptor> SearchResult<T> noHitsResult(String searchString) {
        return new SearchResult<>(searchString, Collections.emptyList());
    }

    public String getSearchString() {
        return searchString;
    }

    public List<SearchHit<S>> getHits() {
        return hits;
    }

    /**
     * FOUND as soon as at least one hit exists; a null hit list would throw NullPointerException
     * here.
     */
    public Status getStatus() {
        return hits.size() > 0 ? Status.FOUND : Status.NOT_FOUND;
    }

    public enum Status {
        FOUND,
        NOT_FOUND
    }
}
