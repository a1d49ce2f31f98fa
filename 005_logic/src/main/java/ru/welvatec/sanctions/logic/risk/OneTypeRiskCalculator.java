package ru.welvatec.sanctions.logic.risk;

import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.dao.document.SanctionsDocument;
import ru.welvatec.sanctions.logic.context.SanctionsContext;

/**
 * Расчет для одного типа проверки
 */
public interface OneTypeRiskCalculator {

    /**
     * Вес данной проверки
     */
    int getWeight();

    /**
     * Расчет
     */
    OneTypeRisk calc(SanctionsContext context, SanctionsDocument document, SDTSanctionListRecord sanctionsListRecord);
}
