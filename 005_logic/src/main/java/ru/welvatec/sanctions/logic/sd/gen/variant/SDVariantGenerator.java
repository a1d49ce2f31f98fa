package ru.welvatec.sanctions.logic.sd.gen.variant;

import java.util.Set;

import ru.welvatec.sanctions.SDTSanctionListRecord;

/**
 * Интерфейс, описывающий генератор варианта СД
 *
 * <p>
 * Объекты, которые реализуют данный интерфейс, отвечают за генерацию варианта СД
 * на основе (исходной) записи
 * </p>
 */
public interface SDVariantGenerator {

    /**
     * Метод генерации варианта СД из записи
     *
     * @param record (исходная) запись
     * @return множество сгенерированных вариантов СД на основе предоставленной записи
     */
    Set<SDVariant> generate(SDTSanctionListRecord record);
}
