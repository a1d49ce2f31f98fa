package ru.welvatec.sanctions.logic.risk.calc;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.SDTDocumentField;
import ru.welvatec.sanctions.SDTDocumentFieldType;
import ru.welvatec.sanctions.SDTDocumentType;
import ru.welvatec.sanctions.SDTIdentifierType;
import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifier;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTSanctionListRecordPersonDocument;
import ru.welvatec.sanctions.SDTSanctionListRecordPersonDocumentType;
import ru.welvatec.sanctions.dao.document.SanctionsDocument;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentFieldMetadata;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentMetadata;
import ru.welvatec.sanctions.logic.context.SanctionsContext;
import ru.welvatec.sanctions.search.fuzzy.FuzzySimilarityCalculator;
import ru.welvatec.sanctions.search.process.StringProcessor;
import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Базовый класс для расчета риска по идентификаторам проверяемого документа.
 *
 */
public abstract class RiskCalculatorIdentifier extends RiskCalculatorBase {

	private static final Logger LOGGER = LogManager.getLogger();

	/**
	 * Калькулятор нечеткого сходства строк
	 */
	private final FuzzySimilarityCalculator similarityCalculator;

	/**
	 * Тип идентификатора записи санкционного списка. Если {@code null} - не проверяется.
	 */
	private final SDTSanctionListRecordIdentifierType recordIdentifierType;

	/**
	 * Тип документа лица в записи санкционного списка. Если {@code null} - не проверяется.
	 */
	private final SDTSanctionListRecordPersonDocumentType personDocumentType;

	/**
	 * Тип идентификатора проверяемого документа
	 */
	private final SDTIdentifierType documentIdentifierType;

	/**
	 * Passes no person document type, so only the record's identifiers of recordIdentifierType are
	 * compared and its person documents are ignored.
	 */
	protected RiskCalculatorIdentifier(int weight,
									   FuzzySimilarityCalculator similarityCalculator,
									   SDTSanctionListRecordIdentifierType recordIdentifierType,
									   SDTIdentifierType documentIdentifierType) {
		this(weight, similarityCalculator, recordIdentifierType, null, documentIdentifierType);
	}

	/**
	 * Either record-side type may be null to skip that source; if both are null, calcSimilarity
	 * always returns 0. documentIdentifierType selects which document fields are compared.
	 */
	protected RiskCalculatorIdentifier(int weight,
									   FuzzySimilarityCalculator similarityCalculator,
									   SDTSanctionListRecordIdentifierType recordIdentifierType,
									   SDTSanctionListRecordPersonDocumentType personDocumentType,
									   SDTIdentifierType documentIdentifierType) {
		super(weight);
		this.similarityCalculator = similarityCalculator;
		this.recordIdentifierType = recordIdentifierType;
		this.personDocumentType = personDocumentType;
		this.documentIdentifierType = documentIdentifierType;
	}

	@Override
	protected boolean documentHasDataToCheck(SanctionsContext context, SanctionsDocument document) {
		// Only identifier fields of documentIdentifierType count here, matching the fields that
		// calcSimilarity reads.
		return hasNonEmptyIdentifierOfType(context, document, documentIdentifierType);
	}

	@Override
	protected float calcSimilarity(SanctionsContext context, SanctionsDocument document, SDTSanctionListRecord record) {
		if (LoggingUtils.isTraceEnabled(LOGGER)) {
			LOGGER.trace("Выполняется расчет риска по номеру документа.");
		}

		SanctionsDocumentMetadata documentMetadata = document.getMetadata();
		SDTDocumentType documentType = context.obtainDocumentType(documentMetadata.getCode());

		float maxSimilarity = 0.0F;
		for (SDTDocumentField field : documentType.getDocumentFields()) {
			//если поле не является идентификатором искомого типа, то пропускаем поле
			if (field.getType() != SDTDocumentFieldType.IDENTIFIER || field.getIdentifierType() != documentIdentifierType) {
				continue;
			}

			//получение значения поля типа идентификатора из проверяемого документа
			String fieldValue = document.get(field.getCode());
			// Null, empty and whitespace-only values are skipped.
			if (!StringUtils.isNotBlank(fieldValue)) {
				continue;
			}

			SanctionsDocumentFieldMetadata fieldMetadata = documentMetadata.obtainFieldMetadata(field.getCode());
			// The processor is taken from the document field's metadata and applied to both sides,
			// so they are normalized the same way before comparison.
			StringProcessor fieldProcessor = context.obtainStringProcessor(fieldMetadata);

			if (recordIdentifierType != null) {
				//расчет коэффициента сходства между строковым значением поля документа и каждым идентификатором указанного типа в записи санкционного списка
				for (SDTSanctionListRecordIdentifier identifier : record.getIdentifiers()) {
					//если это не идентификатор допустимого типа, то пропускаем идентификатор
					if (identifier.getType() != recordIdentifierType) {
						continue;
					}

					if (!StringUtils.isNotBlank(identifier.getValue())) {
						//пропуск пустого идентификатора санкционного списка
						continue;
					}

					//расчет коэффициента сходства между строковым значением поля(преобразованными согласно настройкам поля) и преобразованным значением идентификатора записи
					String processedFieldValue = fieldProcessor.process(fieldValue);
					String processedRecordIdentifier = fieldProcessor.process(identifier.getValue());
					// The record value goes first and the document value second. Synonyms are off,
					// because identifiers are compared literally.
					float similarity = similarityCalculator.calcSimilarity(processedRecordIdentifier, processedFieldValue,
							FuzzySimilarityCalculator.SynonymsSearchType.NONE);

					//если результат сходства 100%(полное совпадение), то возвращается результат, так как он заведомо является максимальным
					if (similarity == 1.0F) {
						if (LoggingUtils.isTraceEnabled(LOGGER)) {
							LOGGER.trace("Найдено полное совпадение по номеру документа между проверяемым документом и записью санкционного списка '{}', код записи '{}'.",
									record.getName(), record.getCode());
						}
						return 1.0F;
					}

					//если результат сходства больше текущего максимального, то устанавливается текущее значение как максимальное значение
					if (similarity > maxSimilarity) {
						maxSimilarity = similarity;
					}
				}
			}

			// When both record-side types are set, person documents are searched after
			// identifiers, and maxSimilarity carries the best value across both sources.
			if (personDocumentType != null) {
				//расчет коэффициента сходства между строковым значением поля документа и каждым документом лица указанного типа в записи санкционного списка
				for (SDTSanctionListRecordPersonDocument personDocument : record.getPersonDocuments()) {
					//если это не документ допустимого типа, то пропускаем документ
					if (personDocumentType != personDocument.getType()) {
						continue;
					}

					//получение значения документа лица из записи
					String personDocumentValue = obtainPersonDocumentValue(personDocument);
					if (!StringUtils.isNotBlank(personDocumentValue)) {
						//пропуск пустого документа записи санкционного списка
						continue;
					}

					//расчет коэффициента сходства между строковым значением поля(преобразованными согласно настройкам поля) и преобразованным значением документа записи
					String processedFieldValue = fieldProcessor.process(fieldValue);
					String processedPersonDocumentValue = fieldProcessor.process(personDocumentValue);
					float similarity = similarityCalculator.calcSimilarity(processedPersonDocumentValue, processedFieldValue,
							FuzzySimilarityCalculator.SynonymsSearchType.NONE);

					//если результат сходства 100%(полное совпадение), то возвращается результат, так как он заведомо является максимальным
					if (similarity == 1.0F) {
						if (LoggingUtils.isTraceEnabled(LOGGER)) {
							LOGGER.trace("Найдено полное совпадение по номеру документа между проверяемым документом и записью санкционного списка '{}', код записи '{}'.",
									record.getName(), record.getCode());
						}
						return 1.0F;
					}

					//если результат сходства больше текущего максимального, то устанавливается текущее значение как максимальное значение
					if (similarity > maxSimilarity) {
						maxSimilarity = similarity;
					}
				}
			}
		}

		if (LoggingUtils.isTraceEnabled(LOGGER)) {
			LOGGER.trace("Cходность по номеру документа между проверяемым документом и записью санкционного списка '{}', код записи '{}' составляет {}.",
					record.getName(), record.getCode(), maxSimilarity);
		}
		return maxSimilarity;
	}

	/**
	 * Joins series and number with one space; for example, series "12 34" and number "567890" give
	 * "12 34 567890". If only one part is non-blank, that part is returned. It returns null when
	 * both are blank, and the caller skips it.
	 */
	private String obtainPersonDocumentValue(SDTSanctionListRecordPersonDocument personDocument) {
		String series = personDocument.getSeries();
		String number = personDocument.getNumber();
		if (StringUtils.isNotBlank(series) && StringUtils.isNotBlank(number)) {
			return series + ' ' + number;
		}
		if (StringUtils.isNotBlank(series)) {
			return series;
		}
		if (StringUtils.isNotBlank(number)) {
			return number;
		}
		return null;
	}

}
