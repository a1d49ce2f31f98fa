/*
 * Value object for one word of the search string: its original text, its processed form and the
 * position where it starts. Equality and hashing use all three fields, so the same text at two
 * different positions stays as two distinct entries in a set or map key.
 */
package ru.welvatec.sanctions.search;

import java.util.Objects;

public final class SearchStringWord {

    private final String original;
    private final String processed;
    private final int startPosition;

    public SearchStringWord(String original, String processed, int startPosition) {
        this.original = original;
        this.processed = processed;
        this.startPosition = startPosition;
    }

    public String getOriginal() {
        return original;
    }

    public String getProcessed() {
        return processed;
    }

    public int getStartPosition() {
        return startPosition;
    }

    @Override
    public boolean equals(Object o) {
        // There is no identity shortcut, and Objects.equals lets a null original or processed
        // value compare equal to another null.
        if (o == null || getClass() != o.getClass()) return false;
        SearchStringWord that = (SearchStringWord) o;
        return startPosition == that.startPosition &&
                Objects.equals(original, that.original) &&
                Objects.equals(processed, that.processed);
    }

    @Override
    public int hashCode() {
        return Objects.hash(original, processed, startPosition);
    }

    @Override
    public String toString() {
        return "SearchStringWord{" +
                "original='" + original + '\'' +
                ", preprocessed='" + processed + '\'' +
                ", startPosition=" + startPosition +
                '}';
    }
}
