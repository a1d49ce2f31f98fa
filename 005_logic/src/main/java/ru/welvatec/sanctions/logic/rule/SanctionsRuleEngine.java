/*
 * Runs the rules in list order and returns the id of the first one whose check passes, or null
 * when none does. For example, with rules 5 and 7 where only 7 matches, 7 is returned, and any
 * rules after it are not checked.
 */
package ru.welvatec.sanctions.logic.rule;

import java.math.BigDecimal;
import java.util.List;

import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.dao.config.SanctionsStopDescriptor;
import ru.welvatec.sanctions.dao.document.SanctionsDocument;
import ru.welvatec.sanctions.search.SearchHit;

public class SanctionsRuleEngine {

    private final List<SanctionsRule> rules;

    public SanctionsRuleEngine(List<SanctionsRule> rules) {
        this.rules = rules;
    }

    public Long check(
            SanctionsDocument document,
            BigDecimal documentRiskRating,
            String fieldCode,
            SearchHit<SanctionsStopDescriptor> hit
    ) {
        for (SanctionsRule rule : rules) {
            try {
                if (!rule.check(document, documentRiskRating, fieldCode, hit)) {
                    continue;
                }
                return rule.getId();
            } catch (Exception e) {
                throw new SanctionsException("Ошибка при обработке правила. ID правила: '" + rule.getId()
                        + "'. ID ПЭД: '" + document.getId() + "'. Код поля: '" + fieldCode + "'", e);
            }
        }
        return null;
    }
}
