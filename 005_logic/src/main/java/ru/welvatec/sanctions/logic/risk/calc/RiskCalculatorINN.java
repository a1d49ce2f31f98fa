/*
 * Configures the identifier-based check for INN: it hands RiskCalculatorIdentifier the record
 * identifier type INN, the person document type TAX_NUMBER and the document identifier type INN,
 * and adds no logic of its own.
 */
package ru.welvatec.sanctions.logic.risk.calc;

import ru.welvatec.sanctions.SDTIdentifierType;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTSanctionListRecordPersonDocumentType;
import ru.welvatec.sanctions.search.fuzzy.FuzzySimilarityCalculator;

/**
 * Identifier type is INN
 */
public class RiskCalculatorINN extends RiskCalculatorIdentifier {

    public RiskCalculatorINN(int weight, FuzzySimilarityCalculator similarityCalculator) {
        super(weight, similarityCalculator, SDTSanctionListRecordIdentifierType.INN,
                SDTSanctionListRecordPersonDocumentType.TAX_NUMBER, SDTIdentifierType.INN);
    }
}
