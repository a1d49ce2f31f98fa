package ru.welvatec.sanctions.logic.risk;

/**
 * Результат расчета для одного поля документа по одному типу проверки.
 */
public class OneTypeRisk {

    /**
     * Adds nothing to either sum, so a skipped check does not lower the weighted average.
     */
    public static final OneTypeRisk ZERO = new OneTypeRisk(0, 0);

    private final float dividend; // weight * (max)similarity
    private final float divisor; // weight

    public OneTypeRisk(float dividend, float divisor) {
        this.dividend = dividend;
        this.divisor = divisor;
    }

    public float getDividend() {
        return dividend;
    }

    public float getDivisor() {
        return divisor;
    }

}
