/*
 * True when the checked string contains any configured value as a substring, ignoring case by
 * upper-casing both sides.
 */
package ru.welvatec.sanctions.search.rule;

import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Условие содержит в строке.
 *
 */
public class RuleConditionContains extends RuleConditionBase {

    private static final Logger LOGGER = LogManager.getLogger();

    private final Set<String> values;

    public RuleConditionContains(Set<String> values) {
        // Values are upper-cased once here so check need only upper-case the input; values
        // differing only in case collapse into one.
        this.values = values.stream().map(String::toUpperCase).collect(Collectors.toSet());
    }

    @Override
    public boolean check(String checkString) {
        // Null, empty or whitespace-only input is false.
        if (StringUtils.isBlank(checkString)) {
            return false;
        }
        // Example: value "ltd" is stored as "LTD"; "Acme Ltd." becomes "ACME LTD." and contains
        // it, so the result is true.
        String upperCaseCheckString = checkString.toUpperCase();
        for (String value : values) {
            if (upperCaseCheckString.contains(value)) {
                return true;
            }
        }
        return false;
    }
}
