/*
 * Produces PERSONAL_DOCUMENT_NUMBER source strings from a person record's identity documents, at
 * most one per document. obtainSourceValues builds a "series number" string or a bare number, and
 * skips blank numbers and ignored document types. obtainProcessors supplies the processor chain
 * fixed in the constructor. That chain starts with space removal and upper-casing, then applies
 * the shared identifier replacement templates and then the default after-template processors.
 */
package ru.welvatec.sanctions.logic.sd.gen.variant.natural_person;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.SDTSanctionListRecordPersonDocument;
import ru.welvatec.sanctions.SDTSanctionListRecordPersonDocumentType;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.logic.process.SanctionsStringProcessingHelper;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorSharedData;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorStringsProcessor;
import ru.welvatec.sanctions.logic.sd.gen.variant.SDVariantGeneratorOneTypeBase;
import ru.welvatec.sanctions.search.process.StringProcessor;

/**
 * Генератор дескрипторов для физлиц, для класса PERSONAL_DOCUMENT_NUMBER
 */
public class SDVariantGeneratorNaturalPersonDoc extends SDVariantGeneratorOneTypeBase {
    private final Settings settings;
    /**
     * Built once per instance and returned unchanged by every obtainProcessors call.
     */
    private final List<SDGeneratorStringsProcessor> processors;
    
    public SDVariantGeneratorNaturalPersonDoc(SDGeneratorSharedData sharedData,
                                              Settings settings) {
        super(SDTStopDescriptorClassifier.PERSONAL_DOCUMENT_NUMBER,
                sharedData.getWordCombinationsGeneratorNaturalPerson());
        
        this.settings = settings;
    
        // Space removal is listed before upper-casing in the before-template list.
        List<StringProcessor> beforeTemplateProcessors = new ArrayList<>();
        beforeTemplateProcessors.add(sharedData.getProcessorsCache().getRemoveSpacesProcessor());
        beforeTemplateProcessors.add(sharedData.getProcessorsCache().getToUpperCaseStringProcessor());
        List<StringProcessor> afterTemplateProcessors =
                sharedData.getProcessorsCache().getDefaultAfterTemplateProcessors();

        // Uses the identifier replacement templates rather than the default template, and an empty
        // ignored-word set, so no words are listed to be dropped from document numbers.
        processors = SanctionsStringProcessingHelper.buildSanctionsStringsProcessors(beforeTemplateProcessors,
                sharedData.getIdentifierReplacementTemplates(), afterTemplateProcessors, Collections.emptySet());
    }

    @Override
    protected List<SDGeneratorStringsProcessor> obtainProcessors() {
        return processors;
    }

    @Override
    protected Set<String> obtainSourceValues(SDTSanctionListRecord record) {
        // A set, so two documents with the same series and number yield a single value.
        Set<String> result = new HashSet<>();
        
        for (SDTSanctionListRecordPersonDocument doc : record.getPersonDocuments()) {
            String number = doc.getNumber();
            
            // A document counts only if it has a non-blank number and a type outside the ignore
            // set; a blank series alone never skips it.
            if (StringUtils.isNotBlank(number) && !shouldIgnore(doc.getType())) {
                String series = doc.getSeries();

                // Example: series "45 01" with number "123456" gives "45 01 123456", while a blank
                // series gives just "123456".
                if (StringUtils.isNotBlank(series)) {
                    result.add(series + " " + number);
                } else {
                    result.add(number);
                }
            }
        }
        
        return result;
    }

    private boolean shouldIgnore(SDTSanctionListRecordPersonDocumentType docType) {
        // Requires a non-null ignore set, otherwise contains throws NullPointerException.
        return settings.getDocTypesToIgnore().contains(docType);
    }

    /**
     * Настройки генератора дескрипторов из идентификационных данных документа
     */
    public static class Settings {
        /**
         * Held by reference, so it is the very set the caller built these settings with.
         */
        private final Set<SDTSanctionListRecordPersonDocumentType> docTypesToIgnore;

        public Settings(Set<SDTSanctionListRecordPersonDocumentType> docTypesToIgnore) {
            this.docTypesToIgnore = docTypesToIgnore;
        }

        /**
         * Получить типы документов, номера которых нельзя обрабатывать
         */
        public Set<SDTSanctionListRecordPersonDocumentType> getDocTypesToIgnore() {
            return docTypesToIgnore;
        }
    }
}
