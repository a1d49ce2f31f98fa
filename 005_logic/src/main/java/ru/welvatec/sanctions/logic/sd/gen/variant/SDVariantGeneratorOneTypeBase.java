package ru.welvatec.sanctions.logic.sd.gen.variant;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorStringsProcessor;
import ru.welvatec.sanctions.logic.sd.gen.SDWordCombinationsGenerator;

/**
 * Базовая реализация генератора вариантов СД одного классификатора
 * из набора исходных строк записи
 */
public abstract class SDVariantGeneratorOneTypeBase implements SDVariantGenerator {

    /**
     * Классификатор получаемых СД
     */
    private final SDTStopDescriptorClassifier classifier;

    /**
     * Генератор комбинаций слов
     */
    private final SDWordCombinationsGenerator wordCombinationsGenerator;

    protected SDVariantGeneratorOneTypeBase(SDTStopDescriptorClassifier classifier, SDWordCombinationsGenerator wordCombinationsGenerator) {
        this.classifier = classifier;
        this.wordCombinationsGenerator = wordCombinationsGenerator;
    }

    @Override
    public Set<SDVariant> generate(SDTSanctionListRecord record) {
        // Subclasses supply only the source strings and the processors; the variant building is
        // shared.
        return generate(obtainSourceValues(record));
    }

    /**
     * Метод получения списка обработчиков исходных строк для получения списка СД-вариантов
     *
     * @return Список обработчиков строк
     */
    protected abstract List<SDGeneratorStringsProcessor> obtainProcessors();

    /**
     * Метод получения набора строк, из которых будет получен набор вариантов
     *
     * @param record исходная запись
     * @return набор значений для формирования СД-варианта
     */
    protected abstract Set<String> obtainSourceValues(SDTSanctionListRecord record);

    /**
     * Генерация варианта СД из исходной строки
     *
     * @param sourceValues Исходных строки, из которых нужно сгенерировать вариант
     * @return сгенерированные варианты СД
     */
    protected Set<SDVariant> generate(Set<String> sourceValues) {
        Set<String> processedValues = new HashSet<>();

        // Every processor receives the original source values, not the output of the previous
        // processor, and their results are unioned. Without processors nothing is generated.
        for (SDGeneratorStringsProcessor processor : obtainProcessors()) {
            processedValues.addAll(processor.processStrings(sourceValues));
        }

        Set<SDVariant> result = new HashSet<>();

        for (String processedValue : processedValues) {
            // A processed string can give no combinations at all. Equal word sets coming from
            // different strings collapse, because every variant here has the same classifier.
            for (Set<String> wordCombination : wordCombinationsGenerator.generate(processedValue)) {
                result.add(new SDVariant(classifier, wordCombination));
            }
        }

        return result;
    }
}
