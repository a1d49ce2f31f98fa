/*
 * Negates the result of a wrapped condition, marking the call in the logging ThreadContext so
 * inner conditions phrase their trace messages as negated.
 */
package ru.welvatec.sanctions.search.rule;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;

/**
 * Сложное условие правила - оборачивает указанное условие и отрицает его истинную оценку.
 *
 */
public class RuleConditionNot extends RuleConditionBase {

    private static final Logger LOGGER = LogManager.getLogger();

    private final RuleCondition originalRuleCondition;

    public RuleConditionNot(RuleCondition originalRuleCondition) {
        this.originalRuleCondition = originalRuleCondition;
    }

    @Override
    public boolean check(String checkString) {
        // The flag lives in the current thread's context, so it is put before the inner check and
        // removed after it.
        ThreadContext.put("invertRule", "true");
        boolean result = !originalRuleCondition.check(checkString);
        ThreadContext.remove("invertRule");
        return result;
    }
}
