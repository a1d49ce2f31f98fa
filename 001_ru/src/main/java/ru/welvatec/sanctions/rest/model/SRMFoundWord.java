/*
 * Holds one word-level match for the JSON API. It records the stop-descriptor word, the form of it
 * that was actually compared (the word itself or a synonym), the search-string token it matched,
 * and a similarity score. Jackson reads and writes the four fields under fixed keys. Callers fill
 * it either through the chaining methods, which return this, or through plain setters. equals,
 * hashCode and toString all cover the same four fields.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Информация о найденном в поисковой строке слове
 */
public class SRMFoundWord {
    /**
     * Jackson binds each field directly by the key in its JsonProperty annotation, so the JSON
     * names stay fixed even if a field or accessor is renamed; every field starts null until
     * something sets it.
     */
    @JsonProperty("stopDescriptorWordOriginal")
    private String stopDescriptorWordOriginal = null;

    @JsonProperty("stopDescriptorWordBeingChecked")
    private String stopDescriptorWordBeingChecked = null;

    @JsonProperty("searchStringToken")
    private String searchStringToken = null;

    /**
     * Boxed Integer so an unset score stays null rather than 0; nothing here checks a range, and
     * 95 in the schema is only an example value.
     */
    @JsonProperty("similarity")
    private Integer similarity = null;

    /**
     * Chaining form of the setter, for example new
     * SRMFoundWord().searchStringToken("IVANOVU").similarity(95).
     */
    public SRMFoundWord stopDescriptorWordOriginal(String stopDescriptorWordOriginal) {
        this.stopDescriptorWordOriginal = stopDescriptorWordOriginal;
        return this;
    }

    /**
     * Слово в стоп дескрипторе, совпавшее с чем-то в поисковой строке
     *
     * @return stopDescriptorWordOriginal
     */
    @Schema(description = "Слово в стоп дескрипторе, совпавшее с чем-то в поисковой строке")
    public String getStopDescriptorWordOriginal() {
        return stopDescriptorWordOriginal;
    }

    /**
     * Void setter that follows bean conventions; it assigns the same field as the chaining method
     * above.
     */
    public void setStopDescriptorWordOriginal(String stopDescriptorWordOriginal) {
        this.stopDescriptorWordOriginal = stopDescriptorWordOriginal;
    }

    public SRMFoundWord stopDescriptorWordBeingChecked(String stopDescriptorWordBeingChecked) {
        this.stopDescriptorWordBeingChecked = stopDescriptorWordBeingChecked;
        return this;
    }

    /**
     * Слово которое сравнивалось с чем-то в поисковой строке. Это или слово из стоп дескриптора или его синоним
     *
     * @return stopDescriptorWordBeingChecked
     */
    @Schema(description = "Слово которое сравнивалось с чем-то в поисковой строке. Это или слово из стоп дескриптора или его синоним")
    public String getStopDescriptorWordBeingChecked() {
        return stopDescriptorWordBeingChecked;
    }

    public void setStopDescriptorWordBeingChecked(String stopDescriptorWordBeingChecked) {
        this.stopDescriptorWordBeingChecked = stopDescriptorWordBeingChecked;
    }

    public SRMFoundWord searchStringToken(String searchStringToken) {
        this.searchStringToken = searchStringToken;
        return this;
    }

    /**
     * Что-то из поисковой строки, что совпало со словом в стоп дескрипторе или его синонимом
     *
     * @return searchStringToken
     */
    @Schema(description = "Что-то из поисковой строки, что совпало со словом в стоп дескрипторе или его синонимом")
    public String getSearchStringToken() {
        return searchStringToken;
    }

    public void setSearchStringToken(String searchStringToken) {
        this.searchStringToken = searchStringToken;
    }

    public SRMFoundWord similarity(Integer similarity) {
        this.similarity = similarity;
        return this;
    }

    /**
     * Процент совпадения
     *
     * @return similarity
     */
    @Schema(example = "95", description = "Процент совпадения")
    public Integer getSimilarity() {
        return similarity;
    }

    public void setSimilarity(Integer similarity) {
        this.similarity = similarity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() instead of using instanceof means an instance of a subclass never
        // equals an SRMFoundWord, even when all four fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SRMFoundWord foundWord = (SRMFoundWord) o;
        // Each field is compared with Objects.equals, so nulls compare without exceptions: two
        // freshly created objects with every field null are equal.
        return Objects.equals(this.stopDescriptorWordOriginal, foundWord.stopDescriptorWordOriginal)
                && Objects.equals(this.stopDescriptorWordBeingChecked, foundWord.stopDescriptorWordBeingChecked)
                && Objects.equals(this.searchStringToken, foundWord.searchStringToken)
                && Objects.equals(this.similarity, foundWord.similarity);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects give equal hash codes
        // when used as keys or in sets.
        return Objects.hash(stopDescriptorWordOriginal, stopDescriptorWordBeingChecked, searchStringToken, similarity);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SRMFoundWord {\n");

        sb.append("    stopDescriptorWordOriginal: ").append(toIndentedString(stopDescriptorWordOriginal)).append("\n");
        sb.append("    stopDescriptorWordBeingChecked: ").append(toIndentedString(stopDescriptorWordBeingChecked)).append("\n");
        sb.append("    searchStringToken: ").append(toIndentedString(searchStringToken)).append("\n");
        sb.append("    similarity: ").append(toIndentedString(similarity)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces so nested values line up under their
        // field label, e.g. "a\nb" becomes "a\n    b"; a null value prints as the text null.
        return o.toString().replace("\n", "\n    ");
    }
}
