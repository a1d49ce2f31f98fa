/*
 * Tests that SanctionsRiskRatingCalculator turns per-field similarities between a document and a
 * sanction list record into a weighted average. Mocks supply the document type with its field
 * codes and types, the country lookup, the document values and the record that configDAO reads.
 * The test expects a matching country to give similarity 1 and a differing date of birth to give
 * 0.
 */
package ru.welvatec.sanctions.logic.risk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.math.BigDecimal;
import java.sql.Date;

import org.junit.jupiter.api.Test;

import ru.welvatec.sanctions.SDTCountry;
import ru.welvatec.sanctions.SDTDocumentField;
import ru.welvatec.sanctions.SDTDocumentFieldType;
import ru.welvatec.sanctions.SDTDocumentType;
import ru.welvatec.sanctions.SDTRiskCalcMap;
import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.SDTSanctionListRecordDate;
import ru.welvatec.sanctions.dao.config.SanctionsConfigDAO;
import ru.welvatec.sanctions.dao.document.SanctionsDocument;
import ru.welvatec.sanctions.logic.context.SanctionsContext;

class SanctionsRiskRatingCalculatorTest {

    // страна совпала (вес 3), дата рождения нет (вес 1): рейтинг (3 * 1 + 1 * 0) / 4 без округления до десятых
    @Test
    void ratingIsWeightedAverageOfSimilarities() {
        SanctionsContext context = mock(SanctionsContext.class);
        // The field types COUNTRY and DATE_OF_BIRTH tie these codes to the country and
        // date-of-birth weights given to the calculator below. The codes must match the keys
        // stubbed on document.get.
        when(context.obtainDocumentType("PERSON")).thenReturn(new SDTDocumentType().withDocumentFields(
                new SDTDocumentField().withCode("COUNTRY").withType(SDTDocumentFieldType.COUNTRY),
                new SDTDocumentField().withCode("DOB").withType(SDTDocumentFieldType.DATE_OF_BIRTH)));
        when(context.obtainCountry("RU")).thenReturn(new SDTCountry().withCodeTwoLetters("RU"));
        // RETURNS_DEEP_STUBS lets the chained getMetadata().getCode() call be stubbed directly,
        // without a separate metadata mock.
        SanctionsDocument document = mock(SanctionsDocument.class, RETURNS_DEEP_STUBS);
        when(document.getMetadata().getCode()).thenReturn("PERSON");
        when(document.get("COUNTRY")).thenReturn("RU");
        // This date, 2000-01-01, differs from the record's 1970-05-03 in year, month and day, and
        // the expected rating counts it as similarity 0.
        when(document.get("DOB")).thenReturn(Date.valueOf("2000-01-01"));
        SanctionsConfigDAO configDAO = mock(SanctionsConfigDAO.class);
        // The record is returned for any arguments, so the record id 1 passed below needs no exact
        // matcher.
        when(configDAO.readSanctionListRecord(any(), any(Long.class))).thenReturn(new SDTSanctionListRecord()
                .withCountryCodes("RU").withBirthDates(new SDTSanctionListRecordDate().withYear(1970).withMonth(5).withDay(3)));

        SanctionsRiskRatingCalculator calculator = new SanctionsRiskRatingCalculator(
                new SDTRiskCalcMap().withWeightCountry(3).withWeightDateOfBirth(1), configDAO, null);
        // compareTo is used because BigDecimal.equals also compares scale, so 0.75 and 0.750 would
        // not be equal. Expected value: (3 * 1 + 1 * 0) / (3 + 1) = 0.75.
        assertEquals(0, new BigDecimal("0.75").compareTo(calculator.calculateRiskRating(context, document, 1)));
    }
}
