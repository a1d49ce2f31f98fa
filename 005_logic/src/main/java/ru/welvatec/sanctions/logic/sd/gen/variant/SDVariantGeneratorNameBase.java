/*
 * Provides the source strings for name-based stop-descriptor variants. A record with
 * transliterated names yields only those. Otherwise it yields the record's name plus every
 * non-blank alias whose locale, upper-cased, is RU or EN.
 */
package ru.welvatec.sanctions.logic.sd.gen.variant;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.SDTSanctionListRecordAlias;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.logic.sd.gen.SDWordCombinationsGenerator;

/**
 * Базовая реализация генератора СД-варианта на основе наименования записи списка
 */
public abstract class SDVariantGeneratorNameBase extends SDVariantGeneratorOneTypeBase {

    /**
     * Набор локалей, использующихся для формирования СД
     */
    private static final Set<String> ALIAS_LOCALES = new HashSet<>(Arrays.asList("RU", "EN"));

    protected SDVariantGeneratorNameBase(SDTStopDescriptorClassifier classifier,
                                         SDWordCombinationsGenerator wordCombinationsGenerator) {
        super(classifier, wordCombinationsGenerator);
    }

    @Override
    protected Set<String> obtainSourceValues(SDTSanctionListRecord record) {
        // When any transliterated name exists, the plain name and the aliases are not used at all.
        if (!record.getTransliteratedNames().isEmpty()) {
            return new HashSet<>(record.getTransliteratedNames());
        }

        // иначе берём наименование и непустые псевдонимы в локалях из ALIAS_LOCALES
        Set<String> names = new HashSet<>();
        names.add(record.getName());

        for (SDTSanctionListRecordAlias alias : record.getAliases()) {
            // The null check must come before toUpperCase, which would otherwise throw.
            // Upper-casing makes the match case-insensitive, so "ru" is accepted.
            if (alias.getLocale() != null
                    && StringUtils.isNotBlank(alias.getName())
                    && ALIAS_LOCALES.contains(alias.getLocale().toUpperCase())) {
                names.add(alias.getName());
            }
        }

        // Because the result is a set, an alias equal to the name appears once.
        return names;
    }
}
