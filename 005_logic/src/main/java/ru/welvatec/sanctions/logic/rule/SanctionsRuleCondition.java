/*
 * Decides whether one rule condition holds for a document by running a RuleCondition against the
 * string values of a chosen set of fields. obtainFieldCodesToCheck picks those fields from the
 * apply type, and check combines the per-field results in one of two ways, depending on whether
 * the condition is a RuleConditionNot. In both modes, field codes the metadata rejects and fields
 * that are not string fields are skipped.
 */
package ru.welvatec.sanctions.logic.rule;

import java.util.Collections;
import java.util.Set;

import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.dao.document.SanctionsDocument;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentFieldMetadata;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentMetadata;
import ru.welvatec.sanctions.search.rule.RuleCondition;
import ru.welvatec.sanctions.search.rule.RuleConditionNot;

public class SanctionsRuleCondition {

    private final RuleCondition condition;
    private final FieldApplyType fieldApplyType;
    private final Set<String> fieldCodes;

    public SanctionsRuleCondition(RuleCondition condition, FieldApplyType fieldApplyType, Set<String> fieldCodes) {
        this.condition = condition;
        this.fieldApplyType = fieldApplyType;
        this.fieldCodes = fieldCodes;
    }

    /**
     * A RuleConditionNot must hold on every checked string field, while any other condition needs
     * just one field to pass. For example, with fields A and B where B fails, the negated mode
     * returns false, and the plain mode returns true if A passes. With no usable field at all, the
     * negated mode returns true and the plain mode returns false.
     */
    public boolean check(SanctionsDocument document, String hitFieldCode) {
        SanctionsDocumentMetadata metadata = document.getMetadata();
        Set<String> fieldCodes = obtainFieldCodesToCheck(metadata, hitFieldCode);
        if (condition instanceof RuleConditionNot) {
            for (String fieldCode : fieldCodes) {
                if (!metadata.isValidFieldCode(fieldCode)) {
                    continue;
                }
                SanctionsDocumentFieldMetadata fieldMetadata = metadata.obtainFieldMetadata(fieldCode);
                if (fieldMetadata.isStringField()) {
                    // Reading it as a String relies on the string-field flag. The value may be null
                    // and is passed to the condition unchanged.
                    String fieldValue = document.get(fieldCode);
                    if (!condition.check(fieldValue)) {
                        return false;
                    }
                }
            }
            return true;
        }
        for (String fieldCode : fieldCodes) {
            if (!metadata.isValidFieldCode(fieldCode)) {
                continue;
            }
            SanctionsDocumentFieldMetadata fieldMetadata = metadata.obtainFieldMetadata(fieldCode);
            if (fieldMetadata.isStringField()) {
                String fieldValue = document.get(fieldCode);
                if (condition.check(fieldValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * ALL takes every field code in the document metadata, WHERE_WAS_HIT only the field the search
     * hit came from, and SPECIFIED the set given to the constructor.
     */
    private Set<String> obtainFieldCodesToCheck(SanctionsDocumentMetadata metadata, String hitFieldCode) {
        switch (fieldApplyType) {
            case ALL:
                return metadata.obtainFieldCodes();
            case WHERE_WAS_HIT:
                return Collections.singleton(hitFieldCode);
            case SPECIFIED:
                return fieldCodes;
            // Reached only by an enum constant that is not handled above.
            default:
                throw new SanctionsException("Неучтенный тип '" + fieldApplyType + "'");
        }
    }

    public enum FieldApplyType {
        ALL, WHERE_WAS_HIT, SPECIFIED
    }
}
