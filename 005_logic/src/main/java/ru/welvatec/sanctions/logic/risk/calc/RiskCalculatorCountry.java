/*
 * Scores the country match between a document and a sanctions record as either 1 or 0. Each filled
 * COUNTRY field of the document type is resolved to a country through the context and compared
 * against every country code of the record, also resolved through the context. The check runs only
 * when the document has at least one non-blank country field.
 */
package ru.welvatec.sanctions.logic.risk.calc;

import java.util.Collections;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.SDTCountry;
import ru.welvatec.sanctions.SDTDocumentField;
import ru.welvatec.sanctions.SDTDocumentFieldType;
import ru.welvatec.sanctions.SDTDocumentType;
import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.dao.document.SanctionsDocument;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentMetadata;
import ru.welvatec.sanctions.logic.context.SanctionsContext;
import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * Property type is COUNTRY
 */
public class RiskCalculatorCountry extends RiskCalculatorBase {

    private static final Logger LOGGER = LogManager.getLogger();
    private static final Set<SDTDocumentFieldType> FIELD_TYPES = Collections.singleton(
            SDTDocumentFieldType.COUNTRY
    );

    public RiskCalculatorCountry(int weight) {
        super(weight);
    }

    @Override
    protected boolean documentHasDataToCheck(SanctionsContext context, SanctionsDocument document) {
        return hasNonEmptyFieldOfType(context, document, FIELD_TYPES);
    }

    @Override
    protected float calcSimilarity(SanctionsContext context, SanctionsDocument document, SDTSanctionListRecord sanctionsListRecord) {
        if (LoggingUtils.isTraceEnabled(LOGGER)) {
            LOGGER.trace("Выполняется расчет риска по коду ISO страны.");
        }

        SanctionsDocumentMetadata docMetadata = document.getMetadata();
        SDTDocumentType documentType = context.obtainDocumentType(docMetadata.getCode());

        for (SDTDocumentField documentField : documentType.getDocumentFields()) {

            if (!FIELD_TYPES.contains(documentField.getType())) {
                continue;
            }

            // Country fields must hold String codes; any other value type fails this assignment with
            // ClassCastException.
            String docCountryIsoCode = document.get(documentField.getCode());
            // Blank codes are skipped rather than looked up.
            if (StringUtils.isBlank(docCountryIsoCode)) {
                continue;
            }

            // The comparison is between resolved country objects via equals, not between the raw
            // code strings.
            SDTCountry documentCountry = context.obtainCountry(docCountryIsoCode);

            // A record with no country codes never matches, so the result is 0.
            for (String recCountryIsoCode : sanctionsListRecord.getCountryCodes()) {
                SDTCountry recCountry = context.obtainCountry(recCountryIsoCode);

                if (documentCountry.equals(recCountry)) {
                    if (LoggingUtils.isTraceEnabled(LOGGER)) {
                        LOGGER.trace("Найдено совпадение по стране между проверяемым документом и записью санкционного списка '{}', код записи '{}'."
                                , sanctionsListRecord.getName(), sanctionsListRecord.getCode());
                    }
                    // The first match ends the search, since one hit already gives the top score.
                    return 1F;
                }
            }
        }

        // Reached when no filled field matches any record country, or when all country fields are
        // blank.
        return 0F;
    }
}
