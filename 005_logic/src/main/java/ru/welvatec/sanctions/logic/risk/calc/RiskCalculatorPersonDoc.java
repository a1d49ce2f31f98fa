/*
 * Scores risk by fuzzy-matching the document's DUL identifier fields against both the passport
 * identifiers and the passport person documents of a sanction list record.
 */
package ru.welvatec.sanctions.logic.risk.calc;

import ru.welvatec.sanctions.SDTIdentifierType;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTSanctionListRecordPersonDocumentType;
import ru.welvatec.sanctions.search.fuzzy.FuzzySimilarityCalculator;

public class RiskCalculatorPersonDoc extends RiskCalculatorIdentifier {

	public RiskCalculatorPersonDoc(int weight, FuzzySimilarityCalculator similarityCalculator) {
		// Person documents are compared as series and number joined by a space, or as whichever of
		// the two is non-blank.
		super(weight, similarityCalculator, SDTSanctionListRecordIdentifierType.PASSPORT, SDTSanctionListRecordPersonDocumentType.PASSPORT, SDTIdentifierType.DUL);
	}
}
