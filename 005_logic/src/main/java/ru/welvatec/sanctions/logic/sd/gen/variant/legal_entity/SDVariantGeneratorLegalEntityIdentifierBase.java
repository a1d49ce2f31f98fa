package ru.welvatec.sanctions.logic.sd.gen.variant.legal_entity;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifier;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.logic.process.SanctionsStringProcessingHelper;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorSharedData;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorStringsProcessor;
import ru.welvatec.sanctions.logic.sd.gen.SDWordCombinationsGenerator;
import ru.welvatec.sanctions.logic.sd.gen.variant.SDVariantGeneratorOneTypeBase;
import ru.welvatec.sanctions.search.process.StringProcessor;

/**
 * Base class for variants generators, which generate variants using one identifier type as source.
 */
public abstract class SDVariantGeneratorLegalEntityIdentifierBase extends SDVariantGeneratorOneTypeBase {

    /**
     * Selects which identifiers of a record are used as sources. It is also exposed through
     * getIdentifierType so the composite generator can skip this generator.
     */
    private final SDTSanctionListRecordIdentifierType identifierType;

    private final List<SDGeneratorStringsProcessor> processors;

    /**
     * Constructor.
     *
     * @param sharedData     Shared data for generators.
     * @param classifier     Stop descriptor classifier for the variants generator object.
     * @param identifierType Identifier type, which will be used as source.
     */
    protected SDVariantGeneratorLegalEntityIdentifierBase(SDGeneratorSharedData sharedData,
            SDTStopDescriptorClassifier classifier, SDTSanctionListRecordIdentifierType identifierType) {
        // Identifier generators share the legal-entity word combinations generator and a processor
        // chain built around the identifier replacement templates.
        this(classifier, sharedData.getWordCombinationsGeneratorLegalEntity(), identifierType,
                obtainDefaultProcessors(sharedData));
    }

    /**
     * Constructor.
     *
     * @param classifier                  Stop descriptor classifier for the variants generator object.
     * @param wordCombinationsGenerator   Words combinations generator.
     * @param identifierType              Identifier type, which will be used as source.
     * @param processors                  Processors list.
     */
    protected SDVariantGeneratorLegalEntityIdentifierBase(SDTStopDescriptorClassifier classifier,
            SDWordCombinationsGenerator wordCombinationsGenerator,
            SDTSanctionListRecordIdentifierType identifierType,
            List<SDGeneratorStringsProcessor> processors) {

        super(classifier, wordCombinationsGenerator);

        this.identifierType = identifierType;
        // The processor list is stored as given and returned unchanged by obtainProcessors.
        this.processors = processors;
    }

    /**
     * Obtain default processors list.
     *
     * @param sharedData Shared data for generators.
     * @return Processors list.
     */
    private static List<SDGeneratorStringsProcessor> obtainDefaultProcessors(SDGeneratorSharedData sharedData) {

        List<StringProcessor> beforeTemplateProcessors =
                sharedData.getProcessorsCache().getDefaultBeforeTemplateProcessors();

        List<StringProcessor> afterTemplateProcessors =
                sharedData.getProcessorsCache().getDefaultAfterTemplateProcessors();

        // The default before and after processors wrap the identifier replacement templates. The
        // ignored-words set is empty here, unlike the name generator.
        return SanctionsStringProcessingHelper.buildSanctionsStringsProcessors(beforeTemplateProcessors,
                sharedData.getIdentifierReplacementTemplates(), afterTemplateProcessors, Collections.emptySet());
    }

    @Override
    protected Set<String> obtainSourceValues(SDTSanctionListRecord record) {
        // Values are gathered into a set, so the same value on two identifiers of this type is
        // used once. A record with no such identifier yields an empty set.
        return record.getIdentifiers().stream()
                .filter(identifier -> identifier.getType() == identifierType)
                .map(SDTSanctionListRecordIdentifier::getValue)
                .collect(Collectors.toSet());
    }

    public SDTSanctionListRecordIdentifierType getIdentifierType() {
        return identifierType;
    }

    @Override
    protected List<SDGeneratorStringsProcessor> obtainProcessors() {
        return processors;
    }
}
