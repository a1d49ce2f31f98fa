package ru.welvatec.sanctions.logic.rule;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.dao.config.SanctionsStopDescriptor;
import ru.welvatec.sanctions.dao.document.SanctionsDocument;
import ru.welvatec.sanctions.search.SearchHit;

/**
 * A rule matches a search hit only when every check passes: the document's rating is below the
 * rule's rating, the stop descriptor and the field code are allowed, and every condition holds.
 */
public class SanctionsRule {

    private static final Logger LOGGER = LogManager.getLogger();

    private final long id;
    private final Set<String> stopDescriptors;
    private final Set<String> fieldCodes;
    private final BigDecimal riskRating;
    private final List<SanctionsRuleCondition> conditions;

    public SanctionsRule(
            long id,
            Set<String> stopDescriptors,
            Set<String> fieldCodes,
            BigDecimal riskRating,
            List<SanctionsRuleCondition> conditions
    ) {
        this.id = id;
        // Stored upper-cased, and check upper-cases the hit's stop descriptor text too.
        this.stopDescriptors = stopDescriptors.stream().map(String::toUpperCase).collect(Collectors.toSet());
        this.fieldCodes = fieldCodes;
        this.riskRating = riskRating;
        this.conditions = conditions;
    }

    /**
     * Empty stopDescriptors or fieldCodes means no restriction on that attribute, and an empty
     * conditions list passes. A document rating equal to the rule's rating already fails.
     */
    public boolean check(
            SanctionsDocument document,
            BigDecimal documentRiskRating,
            String fieldCode,
            SearchHit<SanctionsStopDescriptor> hit
    ) {
        // По рейтингу
        if (documentRiskRating.compareTo(riskRating) >= 0) {
            // Если рейтинг документа не ниже рейтинга правила, то пропускаем
            return false;
        }
        // По стоп-дескриптору
        if (!stopDescriptors.isEmpty() && !stopDescriptors.contains(hit.getStopDescriptor().getText().toUpperCase())) {
            // Если не совпадает с условием по стоп-дескриптору, то пропускаем
            return false;
        }
        // По коду поля
        if (!fieldCodes.isEmpty() && !fieldCodes.contains(fieldCode)) {
            // Если не совпадает с условием по коду поля, то пропускаем
            return false;
        }
        // По условиям
        for (SanctionsRuleCondition condition : conditions) {
            // Conditions are combined with AND, and the first failing one stops the loop.
            if (!condition.check(document, fieldCode)) {
                // Если не совпадает с условием, то пропускаем
                return false;
            }
        }
        return true;
    }

    public long getId() {
        return id;
    }
}
