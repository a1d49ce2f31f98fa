/*
 * Immutable result of comparing two words, holding each word both as originally given and in the
 * form actually compared, together with the computed float similarity.
 */
package ru.welvatec.sanctions.search.fuzzy;

public class FuzzyWordsSimilarityCalcResult {

    private final String firstWordOriginal;
    private final String firstWordBeingChecked;

    private final String secondWordOriginal;
    private final String secondWordBeingChecked;

    private final float similarity;

    /**
     * Stores the arguments as given, with no null checks and no bound on the similarity value.
     */
    public FuzzyWordsSimilarityCalcResult(String firstWordOriginal, String firstWordBeingChecked,
                                          String secondWordOriginal, String secondWordBeingChecked,
                                          float similarity) {
        this.firstWordOriginal = firstWordOriginal;
        this.firstWordBeingChecked = firstWordBeingChecked;
        this.secondWordOriginal = secondWordOriginal;
        this.secondWordBeingChecked = secondWordBeingChecked;
        this.similarity = similarity;
    }

    public String getFirstWordOriginal() {
        return firstWordOriginal;
    }

    public String getFirstWordBeingChecked() {
        return firstWordBeingChecked;
    }

    public String getSecondWordOriginal() {
        return secondWordOriginal;
    }

    public String getSecondWordBeingChecked() {
        return secondWordBeingChecked;
    }

    public float getSimilarity() {
        return similarity;
    }
}
