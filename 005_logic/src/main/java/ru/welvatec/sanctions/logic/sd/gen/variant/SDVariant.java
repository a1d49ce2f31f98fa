package ru.welvatec.sanctions.logic.sd.gen.variant;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import ru.welvatec.sanctions.SDTStopDescriptor;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.search.util.SearchUtils;

/**
 * Структура представляющее вариант СД
 *
 * <p>
 * Состоит из набора слов и классификации этого набора.
 * </p>
 */
public class SDVariant {

    /**
     * Классификация СД-варианта
     */
    private final SDTStopDescriptorClassifier classifier;

    /**
     * Набор слов, составляющих СД
     */
    private final Set<String> words;


    /**
     * @param classifier Классификация СД-варианта
     * @param words Набор слов, составляющих СД
     */
    public SDVariant(SDTStopDescriptorClassifier classifier, Set<String> words) {
        this.classifier = classifier;
        // The set is kept as passed in. equals and hashCode depend on it, so changing it after the
        // variant is put into a hash set breaks lookups.
        this.words = words;
    }

    /**
     * Создание СД-варианта на основе готового стоп-дескриптора
     *
     * @param stopDescriptor Стоп-дескриптор
     * @return Созданный вариант
     */
    public static SDVariant createFromStopDescriptor(SDTStopDescriptor stopDescriptor) {
        // Repeated words collapse and the first-occurrence order is kept.
        var words = new LinkedHashSet<>(SearchUtils.splitStringToWords(stopDescriptor.getValue()));
        return new SDVariant(stopDescriptor.getClassifier(), words);
    }

    public SDTStopDescriptorClassifier getClassifier() {
        return classifier;
    }

    public Set<String> getWords() {
        return words;
    }

    public int getWordCount() {
        return words.size();
    }

    /**
     * Проверка, включает ли текущий вариант указанный (та же классификация и все слова указанного)
     *
     * @param that вариант, проверяемый на включение
     *
     * @return Результат проверки на включение
     */
    public boolean isOverlapping(SDVariant that) {
        // Example: {A,B} overlaps {A} but not the reverse. A variant overlaps itself and any
        // variant equal to it.
        return this.classifier == that.classifier
                && this.words.containsAll(that.words);
    }

    @Override
    public boolean equals(Object o) {
        // Because of the getClass comparison, an instance of a subclass is never equal to an
        // SDVariant. Word order is ignored because Set equality is used.
        if (o == null || getClass() != o.getClass()) return false;
        var variant = (SDVariant)o;
        return classifier == variant.classifier
                && Objects.equals(words, variant.words);
    }

    @Override
    public int hashCode() {
        return Objects.hash(classifier, words);
    }
}
