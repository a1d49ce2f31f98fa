/*
 * Describes a match on one document field: the field code, the stop descriptor text that matched,
 * the match weight, an optional code of a rule that allows the match to be ignored, and the
 * word-level matches beneath it. The id is not final but has no setter, so every value is fixed at
 * construction while the word hit list stays open for additions.
 */
package ru.welvatec.sanctions.dao.document;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SanctionsFieldHit {

    /** Id совпадения по полю */
    private Long id;

    /** Код поля, на котором обнаружено совпадение */
    private final String fieldCode;

    /** Стоп-дескриптор, по которому случилось совпадение */
    private final String stopDescriptor;

    /** Вес совпадения */
    private final BigDecimal similarity;

    /**
     * Код правила, которое разрешает игнорировать данное совпадение.
     */
    private final String ignoredByRuleCode;

    /** Совпадения по словам */
    private final List<SanctionsWordHit> wordHits = new ArrayList<>();

    public SanctionsFieldHit(Long id,
                             String fieldCode,
                             String stopDescriptor,
                             BigDecimal similarity,
                             String ignoredByRuleCode) {
        this.id = id;
        this.fieldCode = fieldCode;
        this.stopDescriptor = stopDescriptor;
        this.similarity = similarity;
        this.ignoredByRuleCode = ignoredByRuleCode;
    }

    public Long getId() {
        return id;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    public String getStopDescriptor() {
        return stopDescriptor;
    }

    public BigDecimal getSimilarity() {
        return similarity;
    }

    public String getIgnoredByRuleCode() {
        return ignoredByRuleCode;
    }

    /**
     * Returns the live list rather than a copy, so word hits are attached by adding to it.
     */
    public List<SanctionsWordHit> getWordHits() {
        return wordHits;
    }
}
