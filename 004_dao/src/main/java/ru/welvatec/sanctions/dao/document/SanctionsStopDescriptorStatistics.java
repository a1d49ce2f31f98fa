/*
 * Counts positive and false-positive hits for one stop descriptor text, each in its own
 * String-keyed map that starts empty.
 */
package ru.welvatec.sanctions.dao.document;

import java.util.HashMap;
import java.util.Map;

public class SanctionsStopDescriptorStatistics {

    /** Стоп-дескриптор */
    private final String stopDescriptor;

    /** Количество совпадений по данному стоп-дескриптору */
    private final Map<String, Integer> positiveHitsQty = new HashMap<>();

    /** Количество ложных совпадений по данному стоп-дескриптору */
    private final Map<String, Integer> falsePositiveHitsQty = new HashMap<>();

    public SanctionsStopDescriptorStatistics(String stopDescriptor) {
        this.stopDescriptor = stopDescriptor;
    }

    public String getStopDescriptor() {
        return stopDescriptor;
    }

    /**
     * Both maps are handed out as they are, so counts written into them persist in this object.
     */
    public Map<String, Integer> getPositiveHitsQty() {
        return positiveHitsQty;
    }

    public Map<String, Integer> getFalsePositiveHitsQty() {
        return falsePositiveHitsQty;
    }
}
