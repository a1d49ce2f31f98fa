/*
 * Decides whether a text satisfies a two-word proximity condition: one word must, or must not,
 * appear before, after or on either side of another, optionally within a maximum number of words
 * in between. check handles blank input first, then asks obtainMinDistance for the smallest gap
 * found in the text and compares it with the configured limit. Words are split by SearchUtils and
 * compared in upper case, with both configured words upper-cased once in the constructor. All
 * fields are final, so the result depends only on the constructor arguments and the given string.
 */
package ru.welvatec.sanctions.search.rule;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.search.util.SearchUtils;
import ru.welvatec.sanctions.utils.LoggingUtils;

/**
 * A condition built from two words, an optional maximum gap, a direction and a flag saying whether
 * the pattern must occur or must be absent.
 */
public class RuleConditionTwoWords extends RuleConditionBase {

    private static final Logger LOGGER = LogManager.getLogger();

    public enum Direction {AFTER, BEFORE, ANY }

    private final String firstWord;
    private final String secondWord;
    /**
     * Largest allowed number of words between the two; null means any gap counts.
     */
    private final Integer distance;
    private final Direction direction;
    /**
     * True when the pattern must be present, false when it must be absent.
     */
    private final boolean occurs;

    /**
     * Both words must be non-null, because toUpperCase is called on them; upper-casing here lets
     * matching compare against the upper-cased words of the text.
     */
    public RuleConditionTwoWords(String firstWord, String secondWord, Integer distance, Direction direction, boolean occurs) {
        this.firstWord = firstWord.toUpperCase();
        this.secondWord = secondWord.toUpperCase();
        this.distance = distance;
        this.direction = direction;
        this.occurs = occurs;
    }

    @Override
    public boolean check(String checkString) {
        if (LoggingUtils.isTraceEnabled(LOGGER)){
            if (distance != null){
                if (Direction.BEFORE == direction){
                    if (occurs){
                        LOGGER.trace("Проверяется сложное правило исключения \"Слово '{}' предшествует слову '{}' на расстоянии '{}' в искомой строке\", для строки '{}'", firstWord, secondWord, distance, checkString);
                    }
                    else{
                        LOGGER.trace("Проверяется сложное правило исключения \"Слово '{}' не предшествует слову '{}' на расстоянии '{}' в искомой строке\", для строки '{}'", firstWord, secondWord, distance, checkString);
                    }
                }
                else
                if (Direction.AFTER == direction){
                    if (occurs){
                        LOGGER.trace("Проверяется сложное правило исключения \"Слово '{}' следует за словом '{}' на расстоянии '{}' в искомой строке\", для строки '{}'", firstWord, secondWord, distance, checkString);
                    }
                    else{
                        LOGGER.trace("Проверяется сложное правило исключения \"Слово '{}' не следует за словом {} на расстоянии '{}' в искомой строке\", для строки '{}'", firstWord, secondWord, distance, checkString);
                    }
                }
                else
                if (Direction.ANY == direction){
                    if (occurs){
                        LOGGER.trace("Проверяется сложное правило исключения \"Слово '{}' находится на расстоянии {} от слова '{}' в искомой строке\", для строки '{}'", firstWord, distance, secondWord, checkString);
                    }
                    else{
                        LOGGER.trace("Проверяется сложное правило исключения \"Слово '{}' не находится на расстоянии {} от слова '{}' в искомой строке\", для строки '{}'", firstWord, distance, secondWord, checkString);
                    }
                }
            }
            else
            if (Direction.BEFORE == direction){
                if (occurs){
                    LOGGER.trace("Проверяется сложное правило исключения \"Слово '{}' предшествует слову '{}' в искомой строке\", для строки '{}'", firstWord, secondWord, checkString);
                }
                else{
                    LOGGER.trace("Проверяется сложное правило исключения \"Слово '{}' не предшествует слову '{}' в искомой строке\", для строки '{}'", firstWord, secondWord, checkString);
                }
            }
            else
            if (Direction.AFTER == direction){
                if (occurs){
                    LOGGER.trace("Проверяется сложное правило исключения \"Слово '{}' следует за словом '{}' в искомой строке\", для строки '{}'", firstWord, secondWord, checkString);
                }
                else{
                    LOGGER.trace("Проверяется сложное правило исключения \"Слово '{}' не следует за словом '{}' в искомой строке\", для строки '{}'", firstWord, secondWord, checkString);
                }
            }
        }
        // A blank string contains neither word, so the pattern is treated as absent.
        if (StringUtils.isBlank(checkString)){
            if (LoggingUtils.isTraceEnabled(LOGGER)) {
                LOGGER.trace("Проверяемая строка пустая, результат проверки - {}", !occurs);
            }
            return !occurs;
        }
        Integer minDistanceInCheckString = obtainMinDistance(checkString);
        boolean result;
        // With occurs set, the pattern must be found, and when a limit is set the closest gap must
        // not exceed it. For example, a gap of 2 with distance 1 gives false.
        if (occurs){
            result = minDistanceInCheckString != null && (distance == null || minDistanceInCheckString <= distance);
        }
        else{
            // With occurs unset, the result is true when the pattern is missing or every gap
            // exceeds the limit. Without a limit, any occurrence makes it false.
            result = minDistanceInCheckString == null || ((distance != null) && (minDistanceInCheckString > distance));
        }
        if (LoggingUtils.isTraceEnabled(LOGGER)){
            LOGGER.trace("Результат проверки - {}", result);
        }
        return result;
    }

    /**
     * Returns null when distance is null and direction is ANY, since no branch covers that pair.
     */
    private String buildConditionForLog() {
        if (distance != null){
            if (occurs){
                return "находится на расстоянии " + distance + " от слова";
            }
            else{
                return "не находится на расстоянии " + distance + " от слова";
            }
        }
        else
        if (Direction.BEFORE == direction){
            return "предшествует слову";
        }
        else
        if (Direction.AFTER == direction){
            return "следует за словом";
        }
        return null;
    }

    /**
     * When both words are the same, pairs are formed from successive occurrences of that word and
     * direction plays no part.
     */
    private Integer obtainMinDistance(String checkString){
        if (Objects.equals(firstWord, secondWord)){
            return obtainMinDistanceSameWord(checkString);
        }
        else{
            return obtainMinDistanceTwoDifferentWords(checkString);
        }
    }

    /**
     * Keeps only the latest position of each word. Positions only grow, so the latest earlier
     * partner is always the nearest one, and each new match is measured against it.
     */
    private Integer obtainMinDistanceTwoDifferentWords(String checkString){
        Integer firstWordPosition = null, secondWordPosition = null, minDistance = null;
        List<String> words = SearchUtils.splitStringToWords(checkString);
        for (int wordPosition = 0; wordPosition < words.size(); wordPosition++){
            String word = words.get(wordPosition).toUpperCase();
            // These are two separate ifs rather than if/else. Because the words differ here, a
            // single word can match at most one of them.
            if (word.equals(firstWord)){
                firstWordPosition = wordPosition;
                minDistance = minDistance(minDistance, firstWordPosition, secondWordPosition);
            }
            if (word.equals(secondWord)){
                secondWordPosition = wordPosition;
                minDistance = minDistance(minDistance, firstWordPosition, secondWordPosition);
            }
        }
        return minDistance;
    }

    /**
     * Gaps are counted as the words strictly between the two. Adjacent words (difference 1) give
     * 0, and a difference of 0 or less means the order is wrong, so the previous minimum is kept.
     * For example, "A X Y B" with A before B gives a difference of 3 and a gap of 2.
     */
    private Integer minDistance(Integer foundMinDistance, Integer firstWordPosition, Integer secondWordPosition) {
        if (firstWordPosition != null && secondWordPosition != null){
            int positionDifference = calcPositionDifference(firstWordPosition, secondWordPosition);
            if (positionDifference > 0){
                int distance = positionDifference - 1;
                return foundMinDistance == null ? distance : Math.min(foundMinDistance, distance);
            }
        }
        return foundMinDistance;
    }

    private int calcPositionDifference(int firstWordPosition, int secondWordPosition) {
        // The result is positive only when the order matches direction: AFTER expects the first
        // word later, BEFORE expects it earlier, and ANY accepts either order. A null direction
        // fails this switch with NullPointerException.
        switch (direction){
            case AFTER:
                return firstWordPosition - secondWordPosition;
            case BEFORE:
                return secondWordPosition - firstWordPosition;
            case ANY:
                return Math.abs(firstWordPosition - secondWordPosition);
        }
        // Reached only if Direction gains a constant that has no case above.
        throw new SanctionsException("Неучтенный тип '" + direction + "'");
    }

    /**
     * Measures gaps between consecutive occurrences of the word; with fewer than two occurrences
     * the result stays null. For example, "A B A" has positions 0 and 2, giving a gap of 1.
     */
    private Integer obtainMinDistanceSameWord(String checkString){
        Integer prevPosition = null, minDistance = null;
        List<String> words = SearchUtils.splitStringToWords(checkString);
        for (int wordPosition = 0; wordPosition < words.size(); wordPosition++){
            String word = words.get(wordPosition).toUpperCase();
            if (word.equals(firstWord)){
                if (prevPosition != null){
                    int distance = wordPosition - prevPosition - 1;
                    minDistance = minDistance == null ? distance : Math.min(minDistance, distance);
                }
                prevPosition = wordPosition;
            }
        }
        return minDistance;
    }

}
