package ru.welvatec.sanctions.logic.sd.gen.variant.legal_entity;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorSharedData;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorSwiftDictionary;

/**
 * Variants generator for SWIFT identifier of a legal entity.
 */
public class SDVariantGeneratorLegalEntitySWIFT extends SDVariantGeneratorLegalEntityIdentifierBase {

    /**
     * SWIFT dictionary.
     */
    private final SDGeneratorSwiftDictionary swiftDictionary;

    private final boolean shouldAddSwiftCodeWithLetterS;

    /**
     * Constructor.
     *
     * @param sharedData                    Shared data for generators.
     * @param shouldAddSwiftCodeWithLetterS If true, variants with letter S in front of the code will be generated.
     */
    public SDVariantGeneratorLegalEntitySWIFT(SDGeneratorSharedData sharedData,
            boolean shouldAddSwiftCodeWithLetterS) {

        // SWIFT values come from identifiers of the SWIFT type only, then are expanded in
        // obtainSourceValues.
        super(sharedData, SDTStopDescriptorClassifier.SWIFT_CODE, SDTSanctionListRecordIdentifierType.SWIFT);
        swiftDictionary = sharedData.getSwiftDictionary();

        this.shouldAddSwiftCodeWithLetterS = shouldAddSwiftCodeWithLetterS;
    }

    /**
     * Expands each SWIFT identifier and merges the results, so codes shared by several identifiers
     * appear once.
     */
    @Override
    protected Set<String> obtainSourceValues(SDTSanctionListRecord record) {

        Set<String> result = new HashSet<>();
        for (String identifier : super.obtainSourceValues(record)) {
            result.addAll(obtainSwiftCodes(identifier));
        }

        return result;
    }

    /**
     * Obtain SWIFT codes for the given identifier value.
     *
     * @param identifier Identifier value.
     * @return The set of SWIFT codes.
     */
    private Set<String> obtainSwiftCodes(String identifier) {

        // For example, "ABCDEFGHXXX" yields itself, "ABCD" and "ABCDEFGH", plus the dictionary
        // codes of its institution.
        Set<String> result = new HashSet<>();
        addSwiftCodeToResult(result, identifier);

        // Values shorter than 4 characters add no prefix. A value of exactly 8 characters repeats
        // itself as the 8-character prefix, which the set absorbs.
        Stream.of(4, 8).forEach(size -> {
            if (identifier.length() >= size) {
                addSwiftCodeToResult(result, identifier.substring(0, size));
            }
        });

        for (String swiftCode : swiftDictionary.obtainSwiftCodesOfInstitution(identifier)) {
            addSwiftCodeToResult(result, swiftCode);
        }

        return result;
    }

    /**
     * Add the given SWIFT code to variants.
     *
     * @param result    Result set.
     * @param swiftCode SWIFT code.
     */
    private void addSwiftCodeToResult(Set<String> result, String swiftCode) {

        // Each added code also gets an "S"-prefixed form when the flag is set, e.g. "ABCD" also
        // gives "SABCD". This doubles the variants per code.
        result.add(swiftCode);
        if (shouldAddSwiftCodeWithLetterS) {
            result.add("S" + swiftCode);
        }
    }
}
