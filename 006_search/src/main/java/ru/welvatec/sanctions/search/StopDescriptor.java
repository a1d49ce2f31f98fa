package ru.welvatec.sanctions.search;

import java.util.Objects;

/**
 * Абстрактное стоп условие.
 */
public class StopDescriptor {

    private final String text;

    /**
     * Если true, то сработка не по нечеткому, а только по точному вхождению этого стоп дескриптора.
     */
    private final boolean exactMatchOnly;

    /**
     * text is dereferenced by equals and by FuzzyIndex, so it must not be null.
     */
    public StopDescriptor(String text, boolean exactMatchOnly) {
        this.text = text;
        this.exactMatchOnly = exactMatchOnly;
    }

    public String getText() {
        return text;
    }

    public boolean isExactMatchOnly() {
        return exactMatchOnly;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class check: instances of different subclasses are never equal, even with the same
        // text and flag.
        if (o == null || getClass() != o.getClass()) return false;
        StopDescriptor that = (StopDescriptor) o;
        return exactMatchOnly == that.exactMatchOnly && text.equals(that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, exactMatchOnly);
    }
}
