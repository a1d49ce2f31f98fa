/*
 * Immutable holder for one field-level hit: the field metadata id, the stop descriptor id, the
 * field similarity, an optional ignoring rule id and the word hits behind the match.
 */
package ru.welvatec.sanctions.dao.document.data;

import java.math.BigDecimal;
import java.util.List;

public class SanctionsFieldHitData {
    private final long fieldMetadataId;
    private final long stopDescriptorId;
    private final BigDecimal similarity;
    /**
     * This is a boxed Long, so unlike the two primitive ids it may be null.
     */
    private final Long ignoredByRuleId;
    private final List<SanctionsWordHitData> foundWords;

    public SanctionsFieldHitData(long fieldMetadataId, long stopDescriptorId, BigDecimal similarity, Long ignoredByRuleId, List<SanctionsWordHitData> foundWords) {
        this.fieldMetadataId = fieldMetadataId;
        this.stopDescriptorId = stopDescriptorId;
        this.similarity = similarity;
        this.ignoredByRuleId = ignoredByRuleId;
        // The list is stored as passed, so later changes by the caller show through getFoundWords.
        this.foundWords = foundWords;
    }

    public long getFieldMetadataId() {
        return fieldMetadataId;
    }

    public long getStopDescriptorId() {
        return stopDescriptorId;
    }

    public List<SanctionsWordHitData> getFoundWords() {
        return foundWords;
    }

    public BigDecimal getSimilarity() {
        return similarity;
    }

    public Long getIgnoredByRuleId() {
        return ignoredByRuleId;
    }
}
