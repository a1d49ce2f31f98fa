package ru.welvatec.sanctions.logic.risk.calc;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.SDTDocumentField;
import ru.welvatec.sanctions.SDTDocumentFieldType;
import ru.welvatec.sanctions.SDTDocumentType;
import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.SDTSanctionListRecordAlias;
import ru.welvatec.sanctions.dao.document.SanctionsDocument;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentFieldMetadata;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentMetadata;
import ru.welvatec.sanctions.logic.context.SanctionsContext;
import ru.welvatec.sanctions.search.fuzzy.FuzzySimilarityCalculator;
import ru.welvatec.sanctions.search.process.StringProcessor;
import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Класс для расчета риска по наименованию.
 *
 */
public class RiskCalculatorName extends RiskCalculatorBase {

	private static final Logger LOGGER = LogManager.getLogger();

	/**
	 * Fields of both name types are compared, so a legal-entity name field can match a
	 * natural-person record and the reverse.
	 */
	private static final Set<SDTDocumentFieldType> FIELD_TYPES =
			new HashSet<>(Arrays.asList(SDTDocumentFieldType.NAME_LEGAL_ENTITY, SDTDocumentFieldType.NAME_NATURAL_PERSON));

	private final FuzzySimilarityCalculator similarityCalculator;

	public RiskCalculatorName(int weight, FuzzySimilarityCalculator similarityCalculator) {
		super(weight);
		this.similarityCalculator = similarityCalculator;
	}

	@Override
	protected boolean documentHasDataToCheck(SanctionsContext context, SanctionsDocument document) {
		return hasNonEmptyFieldOfType(context, document, FIELD_TYPES);
	}

	@Override
	protected float calcSimilarity(SanctionsContext context, SanctionsDocument document, SDTSanctionListRecord record) {
		if (LoggingUtils.isTraceEnabled(LOGGER)) {
			LOGGER.trace("Выполняется расчет риска по наименованию.");
		}

		//формирование списка возможных наименований записи санкционного списка для поиска
		Set<String> recordNames = new HashSet<>();
		//добавление наименования записи
		recordNames.add(record.getName());
		//добавление транслитерации наименования записи
		recordNames.addAll(record.getTransliteratedNames());
		//добавление алиасов записи
		recordNames.addAll(obtainAliases(record));

		SanctionsDocumentMetadata documentMetadata = document.getMetadata();
		SDTDocumentType documentType = context.obtainDocumentType(documentMetadata.getCode());

		float maxSimilarity = 0.0F;
		for (SDTDocumentField field : documentType.getDocumentFields()) {
			//если поле не является искомым типом, то пропускаем поле
			if (!FIELD_TYPES.contains(field.getType())) {
				continue;
			}

			//получение значения из проверяемого поля
			String documentName = document.get(field.getCode());

			//если значение пустое, то поле пропускается
			if (!StringUtils.isNotBlank(documentName)) {
				continue;
			}

			SanctionsDocumentFieldMetadata fieldMetadata = documentMetadata.obtainFieldMetadata(field.getCode());
			// The same processor normalizes both the document value and every record name, so the
			// comparison uses the settings of the document field.
			StringProcessor fieldProcessor = context.obtainStringProcessor(fieldMetadata);

			//расчет коэффициента сходства между значением из проверяемого поля и каждым возможным наименованием записи санкционного списка
			for (String recordName : recordNames) {
				//если значение записи пустое, то оно пропускается
				if (!StringUtils.isNotBlank(recordName)) {
					continue;
				}

				//расчет коэффициента сходства между строковым значением поля(преобразованными согласно настройкам поля) и преобразованным наименованием записи
				String processedDocumentName = fieldProcessor.process(documentName);
				String processedRecordName = fieldProcessor.process(recordName);
				// Unlike identifiers, names are compared with synonym search on the first phrase
				// words.
				float similarity = similarityCalculator.calcSimilarity(processedRecordName, processedDocumentName,
						FuzzySimilarityCalculator.SynonymsSearchType.FIRST_PHRASE_WORDS);

				//если результат сходства 100%(полное совпадение), то возвращается результат, так как он заведомо является максимальным
				if (similarity == 1.0F) {
					if (LoggingUtils.isTraceEnabled(LOGGER)) {
						LOGGER.trace("Найдено полное совпадение по наименованию между проверяемым документом и записью санкционного списка '{}', код записи '{}'.",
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

		//возвращается максимальное сходство
		if (LoggingUtils.isTraceEnabled(LOGGER)) {
			LOGGER.trace("Cходность по наименованию между проверяемым документом и записью санкционного списка '{}', код записи '{}' составляет {}.",
					record.getName(), record.getCode(), maxSimilarity);
		}
		return maxSimilarity;
	}

	/**
	 * Collects the name variants of all aliases into one set, with duplicates across aliases
	 * removed.
	 */
	private Set<String> obtainAliases(SDTSanctionListRecord record) {
		return record.getAliases().stream()
				.map(this::parseAlias)
				.flatMap(Collection::stream)
				.collect(Collectors.toSet());
	}

	/**
	 * Yields up to two variants: the alias's own name and a composed full name. For example,
	 * family "Family", given "Given" and patronymic "Patr" give "Family Given Patr". A given name
	 * without a family name is ignored, as is a patronymic without a given name.
	 */
	private Set<String> parseAlias(SDTSanctionListRecordAlias alias) {
		Set<String> result = new HashSet<>();
		String name = alias.getName();
		if (StringUtils.isNotBlank(name)) {
			result.add(alias.getName());
		}

		String familyName = alias.getFamilyName();
		if (StringUtils.isNotBlank(familyName)) {
			String givenName = alias.getGivenName();
			if (StringUtils.isNotBlank(givenName)) {
				String patronymic = alias.getPatronymic();
				if (StringUtils.isNotBlank(patronymic)) {
					result.add(familyName + ' ' + givenName + ' ' + patronymic);
				} else {
					result.add(familyName + ' ' + givenName);
				}
			} else {
				result.add(familyName);
			}
		}

		return result;
	}

}
