package ru.welvatec.sanctions.logic.sd.gen.variant;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.welvatec.sanctions.SDTSanctionListRecord;

/**
 * Базовая реализация генератора варианта СД, объединяющего результаты нескольких
 * реализаций.
 */
public abstract class SDVariantGeneratorCompositeBase implements SDVariantGenerator {

    protected SDVariantGeneratorCompositeBase() {
    }

    /**
     * Метод получения списка генераторов, которые задействованы в процессе создания вариантов СД
     *
     * @return Список зависимых генераторов
     */
    protected abstract List<SDVariantGenerator> obtainGenerators();

    @Override
    public Set<SDVariant> generate(SDTSanctionListRecord record) {
        Set<SDVariant> result = new HashSet<>();

        // The generator list is requested again on every call. Variants from different generators
        // with the same classifier and word set collapse into one. An empty list gives an empty
        // set.
        for (var generator : obtainGenerators()) {
            result.addAll(generator.generate(record));
        }

        return result;
    }
}
