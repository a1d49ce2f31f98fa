/*
 * Common abstract supertype for rule conditions; adds nothing to RuleCondition.
 */
package ru.welvatec.sanctions.search.rule;

public abstract class RuleConditionBase implements RuleCondition {
}
