/*
 * Shared skeleton for the per-field risk checks: calc asks a subclass whether the document holds
 * data of its kind and, only then, turns the subclass similarity into a weighted pair. The helper
 * methods look up the document type's field list through the context by the metadata code and test
 * field values for emptiness. SanctionsRiskRatingCalculator sums these pairs across checks, so a
 * check that returns ZERO adds nothing to either sum.
 */
package ru.welvatec.sanctions.logic.risk.calc;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.SDTDocumentField;
import ru.welvatec.sanctions.SDTDocumentFieldType;
import ru.welvatec.sanctions.SDTDocumentType;
import ru.welvatec.sanctions.SDTIdentifierType;
import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.dao.document.SanctionsDocument;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentMetadata;
import ru.welvatec.sanctions.logic.context.SanctionsContext;
import ru.welvatec.sanctions.logic.risk.OneTypeRisk;
import ru.welvatec.sanctions.logic.risk.OneTypeRiskCalculator;
import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Base implementation of {@link OneTypeRiskCalculator}
 */
public abstract class RiskCalculatorBase implements OneTypeRiskCalculator {

    private static final Logger LOGGER = LogManager.getLogger();

    private final int weight;

    protected RiskCalculatorBase(int weight) {
        this.weight = weight;
    }

    @Override
    public int getWeight() {
        return weight;
    }

    @Override
    public OneTypeRisk calc(SanctionsContext context, SanctionsDocument document, SDTSanctionListRecord sanctionsListRecord) {
        // A document without data of this kind returns ZERO, so its weight stays out of the
        // divisor and does not lower the average; e.g. weight 3 and similarity 0.5 yield dividend
        // 1.5 and divisor 3, otherwise 0 and 0.
        if (weight != 0 && documentHasDataToCheck(context, document)) {
            if(LoggingUtils.isTraceEnabled(LOGGER)) {
                LOGGER.trace("Для расчета риска задан вес '{}'.", weight);
            }
            return new OneTypeRisk(weight * calcSimilarity(context, document, sanctionsListRecord), weight);
        }
        return OneTypeRisk.ZERO;
    }

    /**
     * Whether the document has fields/identifiers of corresponding field type to check
     */
    protected abstract boolean documentHasDataToCheck(SanctionsContext context, SanctionsDocument document);

    /**
     * Provides similarity between the document and the given record from sanctions list
     */
    protected abstract float calcSimilarity(SanctionsContext context, SanctionsDocument document, SDTSanctionListRecord sanctionsListRecord);

    /**
     * Whether the document has non-empty fields of the specified type(s)
     */
    protected boolean hasNonEmptyFieldOfType(SanctionsContext context, SanctionsDocument document, Set<SDTDocumentFieldType> fieldTypes) {
        SanctionsDocumentMetadata docMetadata = document.getMetadata();
        SDTDocumentType documentType = context.obtainDocumentType(docMetadata.getCode());

        // Returns true on the first field whose type is in the set and whose value is not empty; a
        // document type with no such field gives false.
        for (SDTDocumentField documentField : documentType.getDocumentFields()) {

            if (fieldTypes.contains(documentField.getType()) && !isFieldEmpty(document, documentField.getCode())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Whether the document has non-empty identifiers of the specified type
     */
    protected boolean hasNonEmptyIdentifierOfType(SanctionsContext context, SanctionsDocument document, SDTIdentifierType identifierType) {
        SanctionsDocumentMetadata docMetadata = document.getMetadata();
        SDTDocumentType documentType = context.obtainDocumentType(docMetadata.getCode());

        for (SDTDocumentField documentField : documentType.getDocumentFields()) {

            // Only IDENTIFIER fields count, and only when their identifier type matches; other
            // fields are ignored even if filled.
            if (documentField.getType() == SDTDocumentFieldType.IDENTIFIER && documentField.getIdentifierType() == identifierType
                    && !isFieldEmpty(document, documentField.getCode())
            ) {
                return true;
            }
        }

        return false;
    }

    protected boolean isFieldEmpty(SanctionsDocument document, String documentFieldCode) {
        Object value = document.get(documentFieldCode);
        // Only null and blank strings are empty; any other non-null value, such as a date, counts
        // as filled.
        return value == null || (value instanceof String && StringUtils.isBlank((String) value));
    }
}
