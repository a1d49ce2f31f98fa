/*
 * Produces PERSON_NAME source strings for natural persons by splitting each name into words. The
 * first word, taken as the last name, is paired with later words. The constructor fixes a
 * processor chain: upper-casing, optional removal of bracketed content, the shared default
 * replacement template, and the default after-template processors. That chain also gets the words
 * of every person-name ignored-word group. obtainSourceValues takes the names the name base yields
 * for a record and expands each through addNameToResult, whose optional pairs are switched on by
 * Settings.
 */
package ru.welvatec.sanctions.logic.sd.gen.variant.natural_person;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.welvatec.sanctions.SDTIgnoredWordGroupGroupCode;
import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.logic.process.SanctionsStringProcessingHelper;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorSharedData;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorStringsProcessor;
import ru.welvatec.sanctions.logic.sd.gen.variant.SDVariantGeneratorNameBase;
import ru.welvatec.sanctions.search.process.StringProcessor;
import ru.welvatec.sanctions.search.util.SearchUtils;

/**
 * Генератор дескрипторов для физлиц, для класса PERSON_NAME
 */
public class SDVariantGeneratorNaturalPersonName extends SDVariantGeneratorNameBase {
    private final Settings settings;
    /**
     * Built once in the constructor and returned unchanged by every obtainProcessors call.
     */
    private final List<SDGeneratorStringsProcessor> processors;
    
    public SDVariantGeneratorNaturalPersonName(SDGeneratorSharedData sharedData, 
                                               Settings settings) {
        super(SDTStopDescriptorClassifier.PERSON_NAME, sharedData.getWordCombinationsGeneratorNaturalPerson());

        this.settings = settings;

        List<StringProcessor> beforeTemplateProcessors = new ArrayList<>();
        beforeTemplateProcessors.add(sharedData.getProcessorsCache().getToUpperCaseStringProcessor());
        if (settings.shouldRemoveWordsInBrackets()) {
            // удаляем наименования типа (KOR)
            beforeTemplateProcessors.add(sharedData.getProcessorsCache().getRemoveInBracketsContentProcessor());
        }
        List<StringProcessor> afterTemplateProcessors =
                sharedData.getProcessorsCache().getDefaultAfterTemplateProcessors();

        // поиск идет без учета слов, которые можно игнорировать в фамилиях/именах и наименованиях
        Set<String> ignoredWords = new HashSet<>();
        // Merges the words of every person-name group code; getOrDefault makes a group absent from
        // the shared map add nothing, and words repeated across groups collapse in the set.
        for (SDTIgnoredWordGroupGroupCode groupCode : SanctionsStringProcessingHelper.PERSON_NAME_GROUP_CODES) {
            ignoredWords.addAll(sharedData.getIgnoredWords().getOrDefault(groupCode, Collections.emptySet()));
        }

        // Only the single default replacement template is used here, unlike the identifier
        // templates of the document generator.
        processors = SanctionsStringProcessingHelper.buildSanctionsStringsProcessors(beforeTemplateProcessors,
                Collections.singletonList(sharedData.getDefaultReplacementTemplate()), afterTemplateProcessors,
                ignoredWords);
    }

    @Override
    protected List<SDGeneratorStringsProcessor> obtainProcessors() {
        return processors;
    }

    @Override
    protected Set<String> obtainSourceValues(SDTSanctionListRecord record) {
        // Names come from the name base, and each one is expanded separately into the common
        // result set.
        Set<String> names = super.obtainSourceValues(record);
        
        // Variants from different names that happen to coincide are stored once.
        Set<String> result = new HashSet<>();
        names.forEach(name -> addNameToResult(name, result));
        return result;
    }

    private void addNameToResult(String name, Set<String> result) {
        // Words keep their order in the name: the first is treated as the last name, the second as
        // the first name.
        List<String> words = SearchUtils.splitStringToWords(name);
        // A name that splits into no words contributes nothing.
        if (words.isEmpty()) {
            return;
        }
        
        // A single word is stored as it is, and none of the optional pairs apply.
        if (words.size() == 1) {
            result.add(words.get(0));
            return;
        }
        
        String lastName = words.get(0);
        String firstName = words.get(1);
        // Last name plus first name is produced for every name of two or more words, whatever the
        // settings.
        result.add(lastName + " " + firstName);

        if (settings.shouldGenerateByLastNameAndFirstLetterOfFirstName()) {
            // Example: "SMITH JOHN" adds "SMITH J".
            result.add(lastName + " " + firstName.charAt(0));
        }
        
        // The third word is treated as the patronymic: "SMITH JOHN PAUL" adds "SMITH PAUL".
        if (words.size() > 2 && settings.shouldGenerateByLastNameAndPatronymic()) {
            result.add(lastName + " " + words.get(2));
        }

        // Each word from the fourth on is paired with the last name: "SMITH JOHN PAUL LEE" adds
        // "SMITH LEE"; with this flag off, such words appear in no descriptor.
        if (words.size() > 3 && settings.shouldGenerateByMoreThanThreeWords()) {
            for (int ind = 3; ind < words.size(); ind++) {
                result.add(lastName + " " + words.get(ind));
            }
        }
    }

    /**
     * Настройки генератора дескрипторов из ФИО физлица
     */
    public static class Settings {
        /**
         * Read only in the constructor, so it shapes the processor chain once, while the other
         * three flags are checked again for every name.
         */
        private final boolean removeWordsInBrackets;
        private final boolean generateByLastNameAndFirstLetterOfFirstName;
        private final boolean generateByLastNameAndPatronymic;
        private final boolean generateByMoreThanThreeWords;

        public Settings(boolean removeWordsInBrackets, 
                        boolean generateByLastNameAndFirstLetterOfFirstName,
                        boolean generateByLastNameAndPatronymic, 
                        boolean generateByMoreThanThreeWords) {
            this.removeWordsInBrackets = removeWordsInBrackets;
            this.generateByLastNameAndFirstLetterOfFirstName = generateByLastNameAndFirstLetterOfFirstName;
            this.generateByLastNameAndPatronymic = generateByLastNameAndPatronymic;
            this.generateByMoreThanThreeWords = generateByMoreThanThreeWords;
        }

        /**
         * Удалять наименования и их сокращения, находящиеся в скобках "(...)"
         */
        public boolean shouldRemoveWordsInBrackets() {
            return removeWordsInBrackets;
        }

        /**
         * Добавлять дескриптор, составленный из фамилии и первой буквы имени
         */
        public boolean shouldGenerateByLastNameAndFirstLetterOfFirstName() {
            return generateByLastNameAndFirstLetterOfFirstName;
        }

        /**
         * Добавлять дескриптор, составленный из фамилии и отчества
         */
        public boolean shouldGenerateByLastNameAndPatronymic() {
            return generateByLastNameAndPatronymic;
        }

        /**
         * Добавлять дескриптор, составленный из первого слова и каждого из слов начиная с четвертого
         */
        public boolean shouldGenerateByMoreThanThreeWords() {
            return generateByMoreThanThreeWords;
        }
    }
}
