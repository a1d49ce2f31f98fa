package ru.welvatec.sanctions.logic.sd.gen.variant.legal_entity;

import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorSharedData;

/**
 * Variants generator for other (undefined) identifiers of a legal entity.
 */
public class SDVariantGeneratorLegalEntityOtherIdentifier extends SDVariantGeneratorLegalEntityIdentifierBase {

    /**
     * Constructor.
     *
     * @param sharedData Shared data for generators.
     */
    public SDVariantGeneratorLegalEntityOtherIdentifier(SDGeneratorSharedData sharedData) {
        super(sharedData, SDTStopDescriptorClassifier.OTHER, SDTSanctionListRecordIdentifierType.OTHER);
    }
}
