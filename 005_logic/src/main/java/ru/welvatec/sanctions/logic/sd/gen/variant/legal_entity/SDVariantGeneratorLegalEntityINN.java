package ru.welvatec.sanctions.logic.sd.gen.variant.legal_entity;

import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorSharedData;

/**
 * Variants generator for INN code (taxpayer identification number) of a legal entity.
 */
public class SDVariantGeneratorLegalEntityINN extends SDVariantGeneratorLegalEntityIdentifierBase {

    /**
     * Constructor.
     *
     * @param sharedData Shared data for generators.
     */
    public SDVariantGeneratorLegalEntityINN(SDGeneratorSharedData sharedData) {
        // The INN classifier goes with the INN identifier type. Only identifiers of that type feed
        // this generator, and the type can be excluded through the settings.
        super(sharedData, SDTStopDescriptorClassifier.INN, SDTSanctionListRecordIdentifierType.INN);
    }
}
