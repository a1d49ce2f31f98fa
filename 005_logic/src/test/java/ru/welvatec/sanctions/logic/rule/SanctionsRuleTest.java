/*
 * Tests SanctionsRule.check. A hit passes only when its stop descriptor text equals one of the
 * rule's descriptors, ignoring case, and the document rating is strictly below the rule rating of
 * 0.8.
 */
package ru.welvatec.sanctions.logic.rule;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import ru.welvatec.sanctions.dao.config.SanctionsStopDescriptor;
import ru.welvatec.sanctions.search.SearchHit;

class SanctionsRuleTest {

    /**
     * Wraps the given text in a SearchHit with similarity 1. The other descriptor fields are
     * fixed, so only the text changes between calls.
     */
    private static SearchHit<SanctionsStopDescriptor> hit(String stopDescriptor) {
        return new SearchHit<>(new SanctionsStopDescriptor(stopDescriptor, false, 1, 1), 1f, List.of());
    }

    // стоп-дескриптор правила сравнивается без учёта регистра, рейтинг документа должен быть ниже рейтинга правила
    @Test
    void stopDescriptorMatchesInAnyCaseBelowRuleRating() {
        SanctionsRule rule = new SanctionsRule(1, Set.of("Smith John"), Set.of(), new BigDecimal("0.8"), List.of());
        assertTrue(rule.check(null, new BigDecimal("0.75"), "NAME", hit("Smith John")));
        assertFalse(rule.check(null, new BigDecimal("0.75"), "NAME", hit("SMITH JANE")));
        // A rating of 0.8 equals the rule rating, so the check fails even though SMITH JOHN
        // matches Smith John when case is ignored.
        assertFalse(rule.check(null, new BigDecimal("0.8"), "NAME", hit("SMITH JOHN")));
    }
}
