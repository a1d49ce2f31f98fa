/*
 * Scores risk by fuzzy-matching the document's SWIFT identifier fields against the record's SWIFT
 * identifiers; an exact match returns 1.0 at once, otherwise the highest similarity is returned.
 */
package ru.welvatec.sanctions.logic.risk.calc;

import ru.welvatec.sanctions.SDTIdentifierType;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.search.fuzzy.FuzzySimilarityCalculator;

public class RiskCalculatorSWIFT extends RiskCalculatorIdentifier {

	public RiskCalculatorSWIFT(int weight, FuzzySimilarityCalculator similarityCalculator) {
		super(weight, similarityCalculator, SDTSanctionListRecordIdentifierType.SWIFT, SDTIdentifierType.SWIFT);
	}
}
