package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for this package.
     */
    public ObjectFactory() {
    }

    /** Create an instance of {@link SDTLists } */
    public SDTLists createSDTLists() {
        // Every factory method here only calls the no-argument constructor, so fields marked
        // required stay null until a caller sets them.
        return new SDTLists();
    }

    /** Create an instance of {@link SDTSanctionList } */
    public SDTSanctionList createSDTSanctionList() {
        return new SDTSanctionList();
    }

    /** Create an instance of {@link SDTSanctionListRecord } */
    public SDTSanctionListRecord createSDTSanctionListRecord() {
        return new SDTSanctionListRecord();
    }

    /** Create an instance of {@link SDTStopDescriptorAdjustments } */
    public SDTStopDescriptorAdjustments createSDTStopDescriptorAdjustments() {
        return new SDTStopDescriptorAdjustments();
    }

    /** Create an instance of {@link SDTDocumentType } */
    public SDTDocumentType createSDTDocumentType() {
        return new SDTDocumentType();
    }

    /** Create an instance of {@link SDTDocumentField } */
    public SDTDocumentField createSDTDocumentField() {
        // Mandatory and checkable start false, and every other field starts null, including the
        // required code, name and type.
        return new SDTDocumentField();
    }

    /** Create an instance of {@link SDTSynonymGroup } */
    public SDTSynonymGroup createSDTSynonymGroup() {
        return new SDTSynonymGroup();
    }

    /** Create an instance of {@link SDTIgnoredWordGroup } */
    public SDTIgnoredWordGroup createSDTIgnoredWordGroup() {
        return new SDTIgnoredWordGroup();
    }

    /** Create an instance of {@link SDTRiskCalcMap } */
    public SDTRiskCalcMap createSDTRiskCalcMap() {
        return new SDTRiskCalcMap();
    }

    /** Create an instance of {@link SDTRulePackage } */
    public SDTRulePackage createSDTRulePackage() {
        return new SDTRulePackage();
    }

    /** Create an instance of {@link SDTRule } */
    public SDTRule createSDTRule() {
        return new SDTRule();
    }

    /** Create an instance of {@link SDTRuleCondition } */
    public SDTRuleCondition createSDTRuleCondition() {
        return new SDTRuleCondition();
    }

    /** Create an instance of {@link SDTStringCondition } */
    public SDTStringCondition createSDTStringCondition() {
        return new SDTStringCondition();
    }

    /** Create an instance of {@link SDTTwoPartCondition } */
    public SDTTwoPartCondition createSDTTwoPartCondition() {
        return new SDTTwoPartCondition();
    }

    /** Create an instance of {@link SDTReplacementTemplate } */
    public SDTReplacementTemplate createSDTReplacementTemplate() {
        return new SDTReplacementTemplate();
    }

    /** Create an instance of {@link SDTReplacementRule } */
    public SDTReplacementRule createSDTReplacementRule() {
        return new SDTReplacementRule();
    }

    /** Create an instance of {@link SDTDecimalUnicodeInterval } */
    public SDTDecimalUnicodeInterval createSDTDecimalUnicodeInterval() {
        // From and to are primitive ints, so a new interval spans 0 to 0 until both are set.
        return new SDTDecimalUnicodeInterval();
    }

    /** Create an instance of {@link SDTConsumerSystem } */
    public SDTConsumerSystem createSDTConsumerSystem() {
        // Code and name both start null even though the schema marks them required.
        return new SDTConsumerSystem();
    }

    /** Create an instance of {@link SDTSanctionListSource } */
    public SDTSanctionListSource createSDTSanctionListSource() {
        return new SDTSanctionListSource();
    }

    /** Create an instance of {@link SDTCountry } */
    public SDTCountry createSDTCountry() {
        // All four country fields start null, and nothing here checks their length or format.
        return new SDTCountry();
    }

    /** Create an instance of {@link SDTCaseType } */
    public SDTCaseType createSDTCaseType() {
        // The statuses list starts empty rather than null, so getStatuses().add(x) works at once
        // on a new instance.
        return new SDTCaseType();
    }

    /** Create an instance of {@link SDTCaseStatus } */
    public SDTCaseStatus createSDTCaseStatus() {
        // Code starts null even though the element is marked required.
        return new SDTCaseStatus();
    }

    /** Create an instance of {@link SDTSanctionListRecordList } */
    public SDTSanctionListRecordList createSDTSanctionListRecordList() {
        return new SDTSanctionListRecordList();
    }

    /** Create an instance of {@link SDTSanctionListRecordAddress } */
    public SDTSanctionListRecordAddress createSDTSanctionListRecordAddress() {
        return new SDTSanctionListRecordAddress();
    }

    /** Create an instance of {@link SDTSanctionListRecordAlias } */
    public SDTSanctionListRecordAlias createSDTSanctionListRecordAlias() {
        return new SDTSanctionListRecordAlias();
    }

    /** Create an instance of {@link SDTSanctionListRecordPersonDocument } */
    public SDTSanctionListRecordPersonDocument createSDTSanctionListRecordPersonDocument() {
        return new SDTSanctionListRecordPersonDocument();
    }

    /** Create an instance of {@link SDTSanctionListRecordDate } */
    public SDTSanctionListRecordDate createSDTSanctionListRecordDate() {
        return new SDTSanctionListRecordDate();
    }

    /** Create an instance of {@link SDTSanctionListRecordIdentifier } */
    public SDTSanctionListRecordIdentifier createSDTSanctionListRecordIdentifier() {
        return new SDTSanctionListRecordIdentifier();
    }

    /** Create an instance of {@link SDTSanctionListRecordInclusion } */
    public SDTSanctionListRecordInclusion createSDTSanctionListRecordInclusion() {
        return new SDTSanctionListRecordInclusion();
    }

    /** Create an instance of {@link SDTSanctionListRecordInclusionFiftyPercent } */
    public SDTSanctionListRecordInclusionFiftyPercent createSDTSanctionListRecordInclusionFiftyPercent() {
        return new SDTSanctionListRecordInclusionFiftyPercent();
    }

    /** Create an instance of {@link SDTStopDescriptor } */
    public SDTStopDescriptor createSDTStopDescriptor() {
        return new SDTStopDescriptor();
    }

    /** Create an instance of {@link SDTStopDescriptorClassifierSettings } */
    public SDTStopDescriptorClassifierSettings createSDTStopDescriptorClassifierSettings() {
        return new SDTStopDescriptorClassifierSettings();
    }
}
