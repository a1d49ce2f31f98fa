/*
 * Contract for a string test used by search exclusion rules.
 */
package ru.welvatec.sanctions.search.rule;

public interface RuleCondition {
    boolean check(String checkString);
}
