/*
 * Assembles the natural-person generators into one fixed list, all built over the same shared
 * data. A name generator is included when names are enabled, and a document-number generator is
 * always included. The constructor turns the flat Settings into each child's own Settings.
 * obtainGenerators hands the finished list to the composite base.
 */
package ru.welvatec.sanctions.logic.sd.gen.variant.natural_person;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import ru.welvatec.sanctions.SDTSanctionListRecordPersonDocumentType;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorSharedData;
import ru.welvatec.sanctions.logic.sd.gen.variant.SDVariantGenerator;
import ru.welvatec.sanctions.logic.sd.gen.variant.SDVariantGeneratorCompositeBase;

/**
 * Генератор дескрипторов для физлиц: по ФИО и по номерам документов
 */
public class SDVariantGeneratorNaturalPerson extends SDVariantGeneratorCompositeBase {
    /**
     * Holds one or two generators, with the name generator first when it is present; the list does
     * not change after construction.
     */
    private final List<SDVariantGenerator> generators;

    public SDVariantGeneratorNaturalPerson(SDGeneratorSharedData sharedData, 
                                           Settings settings) {
        List<SDVariantGenerator> generators = new ArrayList<>();
        
        // With generateByNames off, the other three name flags are never read, so they have no
        // effect.
        if (settings.generateByNames) {
            SDVariantGeneratorNaturalPersonName.Settings settingsName =
                    new SDVariantGeneratorNaturalPersonName.Settings(settings.removeWordsInBrackets,
                            settings.generateByLastNameAndFirstLetterOfFirstName,
                            settings.generateByLastNameAndPatronymic,
                            settings.generateByMoreThanThreeWords);
            generators.add(new SDVariantGeneratorNaturalPersonName(sharedData, settingsName));
        }
        
        // The document generator is added unconditionally; its only setting is the ignored-types
        // set, passed on as the same reference.
        SDVariantGeneratorNaturalPersonDoc.Settings settingsDoc =
                new SDVariantGeneratorNaturalPersonDoc.Settings(settings.docTypesToIgnore);
        generators.add(new SDVariantGeneratorNaturalPersonDoc(sharedData, settingsDoc));

        // Wrapping the list keeps anyone holding the result of obtainGenerators from adding or
        // removing generators.
        this.generators = Collections.unmodifiableList(generators);
    }

    @Override
    protected List<SDVariantGenerator> obtainGenerators() {
        return generators;
    }
    
    /**
     * Flat option bag with no getters: the enclosing constructor reads its private fields
     * directly, which Java allows for a nested class, and splits them between the two child
     * Settings.
     */
    public static class Settings {
        private final boolean generateByNames;
        private final boolean removeWordsInBrackets;
        private final boolean generateByLastNameAndFirstLetterOfFirstName;
        private final boolean generateByLastNameAndPatronymic;
        private final boolean generateByMoreThanThreeWords;
        /**
         * Forwarded untouched to the document generator, so a null here later makes its
         * shouldIgnore throw NullPointerException.
         */
        private final Set<SDTSanctionListRecordPersonDocumentType> docTypesToIgnore;
        
        public Settings(boolean generateByNames, 
                        boolean removeWordsInBrackets,
                        boolean generateByLastNameAndFirstLetterOfFirstName, 
                        boolean generateByLastNameAndPatronymic,
                        boolean generateByMoreThanThreeWords, 
                        Set<SDTSanctionListRecordPersonDocumentType> docTypesToIgnore) {
            this.generateByNames = generateByNames;
            this.removeWordsInBrackets = removeWordsInBrackets;
            this.generateByLastNameAndFirstLetterOfFirstName = generateByLastNameAndFirstLetterOfFirstName;
            this.generateByLastNameAndPatronymic = generateByLastNameAndPatronymic;
            this.generateByMoreThanThreeWords = generateByMoreThanThreeWords;
            this.docTypesToIgnore = docTypesToIgnore;
        }
    }
}
