package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Алгоритмы токенизации.
 */
@XmlType(name = "TokenizationAlgorithm", namespace = "http://welvatec.ru/sanctions")
@XmlEnum
public enum SDTTokenizationAlgorithm {


    /**
     * Поиск всех слов (все разовые вхождения)
     * 
     */
    @XmlEnumValue("AllWords")
    ALL_WORDS("AllWords"),

    /**
     * Поиск всех слов, последовательных пар (последовательное вхождение слова №n и слова (n+1) )
     * 
     */
    @XmlEnumValue("AllWordsAndSequentialPairs")
    ALL_WORDS_AND_SEQUENTIAL_PAIRS("AllWordsAndSequentialPairs"),

    /**
     * Поиск всех слов и последовательностей слов
     * 
     */
    @XmlEnumValue("AllWordsAndSequentialWords")
    ALL_WORDS_AND_SEQUENTIAL_WORDS("AllWordsAndSequentialWords");
    /**
     * The exact XML text of the constant. Matching is case-sensitive, so "allwords" is not
     * accepted.
     */
    private final String value;

    SDTTokenizationAlgorithm(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * 
     * @param v
     * @return
     *     possible object is
     *     {@link SDTTokenizationAlgorithm }
     *     
     */
    public static SDTTokenizationAlgorithm fromValue(String v) {
        // Scans all constants. Unknown text throws IllegalArgumentException with that text as the
        // message; null throws with message "null".
        for (SDTTokenizationAlgorithm c: SDTTokenizationAlgorithm.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
