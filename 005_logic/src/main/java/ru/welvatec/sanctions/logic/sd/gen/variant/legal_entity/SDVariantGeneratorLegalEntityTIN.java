package ru.welvatec.sanctions.logic.sd.gen.variant.legal_entity;

import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorSharedData;

/**
 * Variants generator for TIN identifier of a legal entity.
 */
public class SDVariantGeneratorLegalEntityTIN extends SDVariantGeneratorLegalEntityIdentifierBase {

    /**
     * Constructor.
     *
     * @param sharedData Shared data for generators.
     */
    public SDVariantGeneratorLegalEntityTIN(SDGeneratorSharedData sharedData) {
        // Binds the TIN classifier to TIN identifiers. This generator reads only that type and is
        // dropped when TIN is in the ignore set.
        super(sharedData, SDTStopDescriptorClassifier.TIN, SDTSanctionListRecordIdentifierType.TIN);
    }
}
