package ru.welvatec.sanctions.logic.sd.gen.variant.legal_entity;

import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorSharedData;

/**
 * Variants generator for OGRN identifier of a legal entity.
 */
public class SDVariantGeneratorLegalEntityOGRN extends SDVariantGeneratorLegalEntityIdentifierBase {

    /**
     * Constructor.
     *
     * @param sharedData Shared data for generators.
     */
    public SDVariantGeneratorLegalEntityOGRN(SDGeneratorSharedData sharedData) {
        super(sharedData, SDTStopDescriptorClassifier.OGRN, SDTSanctionListRecordIdentifierType.OGRN);
    }
}
