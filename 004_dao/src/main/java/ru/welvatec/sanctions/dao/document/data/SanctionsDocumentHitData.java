/*
 * Carries one matched record: its id and risk rating, fixed at construction, and the list of
 * field-level hits found in it.
 */
package ru.welvatec.sanctions.dao.document.data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SanctionsDocumentHitData {
    private final long recordId;
    private final BigDecimal riskRating;
    /**
     * Starts empty and mutable. The getter hands out this same list, so callers can fill it in
     * place or replace it with the setter.
     */
    private List<SanctionsFieldHitData> fieldHitDataList = new ArrayList<>();

    public SanctionsDocumentHitData(long recordId, BigDecimal riskRating) {
        this.recordId = recordId;
        this.riskRating = riskRating;
    }

    public long getRecordId() {
        return recordId;
    }

    public BigDecimal getRiskRating() {
        return riskRating;
    }

    public List<SanctionsFieldHitData> getFieldHitDataList() {
        return fieldHitDataList;
    }

    public void setFieldHitDataList(List<SanctionsFieldHitData> fieldHitDataList) {
        this.fieldHitDataList = fieldHitDataList;
    }





}
