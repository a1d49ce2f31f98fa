/*
 * Builds the list of variant generators for legal-entity records once, at construction, from a
 * Settings object. An optional name generator comes first. Identifier generators follow in a set
 * order, and each one is dropped when its identifier type is in the ignore set. The list is then
 * made unmodifiable and returned to the composite base through obtainGenerators.
 */
package ru.welvatec.sanctions.logic.sd.gen.variant.legal_entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorSharedData;
import ru.welvatec.sanctions.logic.sd.gen.variant.SDVariantGenerator;
import ru.welvatec.sanctions.logic.sd.gen.variant.SDVariantGeneratorCompositeBase;

/**
 * Variants generator for legal entities.
 */
public class SDVariantGeneratorLegalEntity extends SDVariantGeneratorCompositeBase {

    private final List<SDVariantGenerator> generators;

    public SDVariantGeneratorLegalEntity(SDGeneratorSharedData sharedData, Settings settings) {
        List<SDVariantGenerator> generators = new ArrayList<>();

        // When names are off, the list holds only identifier generators.
        if (settings.generateByNames) {
            generators.add(new SDVariantGeneratorLegalEntityName(sharedData,
                    settings.removeWordsInBrackets));
        }

        // Every identifier generator is built even if it is later ignored, because its identifier
        // type can only be read from an instance.
        List<SDVariantGeneratorLegalEntityIdentifierBase> generatorsIdentifier = new ArrayList<>();
        generatorsIdentifier.add(new SDVariantGeneratorLegalEntityEGRPOU(sharedData));
        generatorsIdentifier.add(new SDVariantGeneratorLegalEntityINN(sharedData));
        generatorsIdentifier.add(new SDVariantGeneratorLegalEntityOGRN(sharedData));
        generatorsIdentifier.add(new SDVariantGeneratorLegalEntitySWIFT(sharedData,
                settings.shouldAddSwiftCodeWithLetterS));
        generatorsIdentifier.add(new SDVariantGeneratorLegalEntityTIN(sharedData));
        generatorsIdentifier.add(new SDVariantGeneratorLegalEntityOtherIdentifier(sharedData));

        // Filtering keeps the order above. For example, ignoring INN and TIN with names on leaves
        // name, EGRPOU, OGRN, SWIFT, OTHER. A null ignore set fails here with a
        // NullPointerException.
        generatorsIdentifier.stream()
                .filter(logic -> !settings.identifierTypesToIgnore.contains(logic.getIdentifierType()))
                .forEach(generators::add);

        // Wrapping the list stops callers of obtainGenerators from changing it.
        this.generators = Collections.unmodifiableList(generators);
    }

    @Override
    protected List<SDVariantGenerator> obtainGenerators() {
        return generators;
    }

    /**
     * Settings for variants generator object.
     */
    public static final class Settings {

        private final boolean generateByNames;

        private final boolean removeWordsInBrackets;

        /**
         * Kept by reference, not copied, so later changes to the caller's set are seen here.
         */
        private final Set<SDTSanctionListRecordIdentifierType> identifierTypesToIgnore;

        private final boolean shouldAddSwiftCodeWithLetterS;

        public Settings(boolean generateByNames, boolean removeWordsInBrackets,
                Set<SDTSanctionListRecordIdentifierType> identifierTypesToIgnore,
                boolean shouldAddSwiftCodeWithLetterS) {

            this.generateByNames = generateByNames;
            this.removeWordsInBrackets = removeWordsInBrackets;
            this.identifierTypesToIgnore = identifierTypesToIgnore;
            this.shouldAddSwiftCodeWithLetterS = shouldAddSwiftCodeWithLetterS;
        }
    }
}
