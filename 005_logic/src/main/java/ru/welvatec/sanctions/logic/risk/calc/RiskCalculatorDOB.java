/*
 * Scores the birth-date match as the best similarity found over all pairs of the document's
 * DATE_OF_BIRTH fields and the record's birth dates. Each pair is graded by
 * calcSimilarityBetweenTwoDates, either by year distance or as an exact match depending on the
 * field's accuracy flag. A pair scoring 1 ends the search at once.
 */
package ru.welvatec.sanctions.logic.risk.calc;

import java.sql.Date;
import java.time.LocalDate;
import java.util.Collections;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.SDTDocumentField;
import ru.welvatec.sanctions.SDTDocumentFieldType;
import ru.welvatec.sanctions.SDTDocumentType;
import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.SDTSanctionListRecordDate;
import ru.welvatec.sanctions.dao.document.SanctionsDocument;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentMetadata;
import ru.welvatec.sanctions.logic.context.SanctionsContext;
import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Property type is DATE_OF_BIRTH
 * <p>
 * Dates are compared either exactly or, when the field accuracy is up to a year, by year difference
 */
public class RiskCalculatorDOB extends RiskCalculatorBase {

    private static final Logger LOGGER = LogManager.getLogger();
    private static final Set<SDTDocumentFieldType> FIELD_TYPES = Collections.singleton(
            SDTDocumentFieldType.DATE_OF_BIRTH
    );

    public RiskCalculatorDOB(int weight) {
        super(weight);
    }

    @Override
    protected boolean documentHasDataToCheck(SanctionsContext context, SanctionsDocument document) {
        return hasNonEmptyFieldOfType(context, document, FIELD_TYPES);
    }

    @Override
    protected float calcSimilarity(SanctionsContext context, SanctionsDocument document, SDTSanctionListRecord sanctionsListRecord) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Выполняется расчет риска по дате.");
        }

        SanctionsDocumentMetadata docMetadata = document.getMetadata();
        SDTDocumentType documentType = context.obtainDocumentType(docMetadata.getCode());

        float maxSimilarity = 0;

        for (SDTDocumentField documentField : documentType.getDocumentFields()) {

            if (!FIELD_TYPES.contains(documentField.getType())) {
                continue;
            }

            // Date fields are read as java.sql.Date and converted to LocalDate for comparison; a
            // null value skips the field.
            Date docDate = document.get(documentField.getCode());
            if (docDate == null) {
                continue;
            }

            LocalDate date = docDate.toLocalDate();

            for (SDTSanctionListRecordDate recDate : sanctionsListRecord.getBirthDates()) {

                // A null accuracy flag is treated as false, which selects exact comparison.
                float similarity = calcSimilarityBetweenTwoDates(date, recDate, Boolean.TRUE.equals(documentField.isAccuracyUpYear()));
                if (similarity == 1F) {
                    if (LoggingUtils.isTraceEnabled(LOGGER)) {
                        LOGGER.trace("Найдено полное совпадение по дате между проверяемым документом и записью санкционного списка '{}', код записи '{}'."
                                , sanctionsListRecord.getName(), sanctionsListRecord.getCode());
                    }
                    return 1F;
                } else if (similarity > maxSimilarity) {
                    // Partial scores keep the maximum, so a document year of 1980 against record
                    // years 1983 and 1981 gives max(0, 0.5) = 0.5.
                    maxSimilarity = similarity;
                }
            }
        }

        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("C\u0445одность по дате между проверяемым документом и записью санкционного списка '{}', код записи '{}' составляет {}."
                    , sanctionsListRecord.getName(), sanctionsListRecord.getCode(), maxSimilarity);
        }
        // Is 0 when no field has a date or the record has no birth dates.
        return maxSimilarity;
    }

    private float calcSimilarityBetweenTwoDates(LocalDate date, SDTSanctionListRecordDate recDate, boolean accuracyUpYear) {
        if (accuracyUpYear) {
            // Year-only mode ignores month and day and halves the score for each year of distance
            // up to two years; e.g. 1980 against 1982 gives 0.25, and against 1977 gives 0.
            return switch (Math.abs(recDate.getYear() - date.getYear())) {
                case 0 -> 1;
                case 1 -> 0.5F;
                case 2 -> 0.25F;
                default -> 0;
            };
        }

        // Exact mode needs year, month and day all equal; a record date lacking month or day never
        // matches here, and the null checks come before the comparisons because those unbox the
        // Integer values.
        return recDate.getYear() == date.getYear()
                && recDate.getMonth() != null && recDate.getMonth() == date.getMonthValue()
                && recDate.getDay() != null && recDate.getDay() == date.getDayOfMonth()
                ? 1 : 0;
    }
}
