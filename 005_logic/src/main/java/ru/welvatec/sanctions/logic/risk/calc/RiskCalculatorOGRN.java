/*
 * Scores risk by fuzzy-matching the document's OGRN identifier fields against the record's OGRN
 * identifiers.
 */
package ru.welvatec.sanctions.logic.risk.calc;

import ru.welvatec.sanctions.SDTIdentifierType;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.search.fuzzy.FuzzySimilarityCalculator;

public class RiskCalculatorOGRN extends RiskCalculatorIdentifier {

	public RiskCalculatorOGRN(int weight, FuzzySimilarityCalculator similarityCalculator) {
		// A null person document type is passed on, so the record's person documents are skipped.
		super(weight, similarityCalculator, SDTSanctionListRecordIdentifierType.OGRN, SDTIdentifierType.OGRN);
	}

}
