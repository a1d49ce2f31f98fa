package ru.welvatec.sanctions.logic.risk;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.SDTRiskCalcMap;
import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.dao.config.SanctionsConfigDAO;
import ru.welvatec.sanctions.dao.document.SanctionsDocument;
import ru.welvatec.sanctions.logic.context.SanctionsContext;
import ru.welvatec.sanctions.logic.risk.calc.RiskCalculatorCountry;
import ru.welvatec.sanctions.logic.risk.calc.RiskCalculatorDOB;
import ru.welvatec.sanctions.logic.risk.calc.RiskCalculatorINN;
import ru.welvatec.sanctions.logic.risk.calc.RiskCalculatorName;
import ru.welvatec.sanctions.logic.risk.calc.RiskCalculatorOGRN;
import ru.welvatec.sanctions.logic.risk.calc.RiskCalculatorPersonDoc;
import ru.welvatec.sanctions.logic.risk.calc.RiskCalculatorSWIFT;
import ru.welvatec.sanctions.search.fuzzy.FuzzySimilarityCalculator;
import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Вычисление разыскиваемого поля "Рейтинг риска" - риска данного сотрудника/контрагента по данной записи
 * санкционного списка. Рейтинг вычисляется отдельно для каждой записи санкционного списка.
 * <p>
 * Рейтинг рассчитывается как средневзвешенное от показателей схожести по отдельным полям документа (ФИО, дата
 * рождения и т.д.):
 * 			рейтинг = сумма(поле_1 * вес_1 + поле_2 * вес_2 + ... + поле_n * вес_n) /
 * 					(вес_1 + вес_2 + ... + вес_n)
 * где: поле_i - показатель схожести между данными поля в проверяемом документе и данными в записи санкционного списка,
 * 		вес_i - вес показателя из карты расчета риска
 */
public class SanctionsRiskRatingCalculator {

    private static final Logger LOGGER = LogManager.getLogger();

    private final SanctionsConfigDAO sanctionsConfigDAO;
    /**
     * Holds only calculators with non-zero weight; it is empty when no risk calculation map was
     * given.
     */
    private final List<OneTypeRiskCalculator> oneTypeCalculators;

    public SanctionsRiskRatingCalculator(SDTRiskCalcMap riskCalcMap, SanctionsConfigDAO sanctionsConfigDAO, FuzzySimilarityCalculator similarityCalculator) {
        this.sanctionsConfigDAO = sanctionsConfigDAO;

        oneTypeCalculators = new ArrayList<>();
        // Without a map no calculators are built, and every rating is zero.
        if (riskCalcMap != null) {
            oneTypeCalculators.add(new RiskCalculatorCountry(riskCalcMap.getWeightCountry()));
            oneTypeCalculators.add(new RiskCalculatorDOB(riskCalcMap.getWeightDateOfBirth()));
            oneTypeCalculators.add(new RiskCalculatorName(riskCalcMap.getWeightName(), similarityCalculator));
            oneTypeCalculators.add(new RiskCalculatorINN(riskCalcMap.getWeightInn(), similarityCalculator));
            oneTypeCalculators.add(new RiskCalculatorOGRN(riskCalcMap.getWeightOgrn(), similarityCalculator));
            oneTypeCalculators.add(new RiskCalculatorSWIFT(riskCalcMap.getWeightSwift(), similarityCalculator));
            oneTypeCalculators.add(new RiskCalculatorPersonDoc(riskCalcMap.getWeightPersDoc(), similarityCalculator));
            // Zero-weight checks would contribute nothing anyway; dropping them also lets an
            // all-zero map reach the empty-list shortcut.
            oneTypeCalculators.removeIf(it -> it.getWeight() == 0);
        }
    }

    public BigDecimal calculateRiskRating(SanctionsContext context, SanctionsDocument document, long sanctionsListRecordId) {
        // Returns before the record lookup, so no DAO read happens without calculators.
        if (oneTypeCalculators.isEmpty()) {
            if (LoggingUtils.isTraceEnabled(LOGGER)) {
                LOGGER.trace("Не заданы карты расчета риска. Рассчитанный риск = 0.");
            }
            return BigDecimal.ZERO;
        }

        SDTSanctionListRecord sanctionsListRecord = sanctionsConfigDAO.readSanctionListRecord(context.getConfigVersion(), sanctionsListRecordId);
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Получена запись санкционного списка с Id = {}.", sanctionsListRecordId);
        }

        float dividend = 0;
        float divisor = 0;

        // Each calculator contributes weight * similarity and its weight, or nothing when its
        // field is absent from the document.
        for (OneTypeRiskCalculator calculator : oneTypeCalculators) {
            OneTypeRisk calcResult = calculator.calc(context, document, sanctionsListRecord);
            dividend += calcResult.getDividend();
            divisor += calcResult.getDivisor();
        }

        // Reached when no check found data in the document, so every result was ZERO; dividing by
        // a zero BigDecimal divisor would throw ArithmeticException.
        if (dividend == 0 && divisor == 0) {
            if (LoggingUtils.isTraceEnabled(LOGGER)) {
                LOGGER.trace("Не удалось найти совпадений ни по одному полю карты риска, рассчитанный риск = 0.");
            }
            return BigDecimal.ZERO;
        }

        // The result has six decimals, as rule ratings do. Example: name weight 3 at similarity
        // 0.5 plus birth date weight 2 at similarity 1 gives 3.5 / 5.0 = 0.700000.
        BigDecimal result = BigDecimal.valueOf(dividend).divide(BigDecimal.valueOf(divisor), 6, RoundingMode.HALF_UP);

        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Рассчитанный риск = {}.", result);
        }

        return result;
    }
}
