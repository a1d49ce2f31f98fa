package ru.welvatec.sanctions.dao.document;

import ru.welvatec.sanctions.commons.exception.SanctionsException;

public enum SanctionsDocumentCheckStatus {

    /** Совпадений в Санкциях нет */
    NEGATIVE(0),

    /** Есть совпадения и они валидные */
    POSITIVE(1),

    /** Есть совпадения, но они False positive */
    FALSE_POSITIVE(2),

    /** Проверка завершилась ошибкой */
    ERROR(3);

    private final int ind;

    SanctionsDocumentCheckStatus(int ind) {
        this.ind = ind;
    }

    /**
     * Use this code, not ordinal(), for storage; reordering the constants leaves it unchanged.
     */
    public int getInd() {
        return ind;
    }

    /**
     * Null maps to null; any code other than 0 to 3 throws.
     */
    public static SanctionsDocumentCheckStatus fromInd(Integer ind) {
        if(ind == null) {
            return null;
        }
        for(SanctionsDocumentCheckStatus status : SanctionsDocumentCheckStatus.values()) {
            if(ind == status.ind) {
                return status;
            }
        }
        throw new SanctionsException(String.format("Неучтенный код статуса '%s'", ind));
    }
}
