/*
 * Extends the search StopDescriptor with its own id and the id of the record it belongs to, while
 * the text and exactMatchOnly flag go to the superclass constructor. Equality first requires the
 * superclass's equality and then matching id and recordId, and the hash combines the superclass
 * hash with both ids, keeping equals and hashCode consistent.
 */
package ru.welvatec.sanctions.dao.config;

import java.util.Objects;

import ru.welvatec.sanctions.search.StopDescriptor;

public class SanctionsStopDescriptor extends StopDescriptor {

    private final long id;

    /** Id записи, к которой относится стоп-дескриптор */
    private final long recordId;

    public SanctionsStopDescriptor(String text,
                                   boolean exactMatchOnly,
                                   long id,
                                   long recordId) {

        super(text, exactMatchOnly);
        this.id = id;
        this.recordId = recordId;
    }

    public long getId() {
        return id;
    }

    public long getRecordId() {
        return recordId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SanctionsStopDescriptor that = (SanctionsStopDescriptor) o;
        return id == that.id && recordId == that.recordId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), id, recordId);
    }
}
