package ru.welvatec.sanctions.logic.sd.gen.variant.legal_entity;

import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorSharedData;

/**
 * Variants generator for EGRPOU code of a legal entity.
 */
public class SDVariantGeneratorLegalEntityEGRPOU extends SDVariantGeneratorLegalEntityIdentifierBase {

    /**
     * Constructor.
     *
     * @param sharedData Shared data for generators.
     */
    public SDVariantGeneratorLegalEntityEGRPOU(SDGeneratorSharedData sharedData) {
        // Pairs the EGRPOU classifier with the EGRPOU identifier type. The type selects which
        // record identifiers are read and is the key checked against the ignore set.
        super(sharedData, SDTStopDescriptorClassifier.EGRPOU, SDTSanctionListRecordIdentifierType.EGRPOU);
    }
}
