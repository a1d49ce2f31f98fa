/*
 * One hit of a checked document against a sanctions record: the record's code and risk rating, a
 * mutable list of the field-level hits found, and an ignored flag that is the only value
 * changeable after construction.
 */
package ru.welvatec.sanctions.dao.document;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SanctionsDocumentHit {

    /** Код записи, по которой случилось совпадение */
    private final String recordCode;

    /** Рейтинг риска записи */
    private final BigDecimal riskRating;

    /** Совпадения по полям */
    private final List<SanctionsFieldHit> fieldHits = new ArrayList<>();

    /** Игнорирован ли данный Хит */
    private boolean ignored;

    public SanctionsDocumentHit(String recordCode,
                                BigDecimal riskRating) {
        this.recordCode = recordCode;
        this.riskRating = riskRating;
    }

    public String getRecordCode() {
        return recordCode;
    }

    public BigDecimal getRiskRating() {
        return riskRating;
    }

    /**
     * Returns the live list, which starts empty and is never null, so field hits are added through
     * this getter.
     */
    public List<SanctionsFieldHit> getFieldHits() {
        return fieldHits;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }
}
