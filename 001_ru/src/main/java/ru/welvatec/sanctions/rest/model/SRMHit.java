/*
 * Describes one match found in an analyzed string for the JSON API. It holds the overall
 * similarity, the matched stop descriptor, the field code and the string that was checked. It
 * carries a list of SRMFoundWord details, source-list data (entity id, list ids, source code,
 * list-set version) and an optional nested SRMEntity. Each property has a chaining method that
 * returns this and a void setter, and the two list properties also have add…Item methods that
 * create the list on first use. equals, hashCode and toString cover all ten fields, and nested
 * objects are indented by toIndentedString.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SRMHit {
    /**
     * Marked required only in the schema metadata; nothing in this class rejects or defaults a
     * null value.
     */
    @JsonProperty("similarity")
    private Integer similarity = null;

    @JsonProperty("stopDescriptor")
    private String stopDescriptor = null;

    /**
     * The field code is kept as a String (example "72"), so it is compared and serialized as text,
     * not as a number.
     */
    @JsonProperty("field")
    private String field = null;

    /**
     * Left null until set or until the first addFoundWordsItem call, so an absent list (null)
     * stays distinct from an empty one.
     */
    @JsonProperty("foundWords")
    private List<SRMFoundWord> foundWords = null;

    @JsonProperty("analyzedString")
    private String analyzedString = null;

    @JsonProperty("systemEntityId")
    private String systemEntityId = null;

    /**
     * Same lazy-null pattern as foundWords; holds list identifiers as strings.
     */
    @JsonProperty("systemEntityLists")
    private List<String> systemEntityLists = null;

    @JsonProperty("systemEntitySourceCode")
    private String systemEntitySourceCode = null;

    @JsonProperty("systemListsVersion")
    private String systemListsVersion = null;

    /**
     * Nested object that Jackson serializes through its own mapping; equality and printing defer
     * to SRMEntity's own equals and toString.
     */
    @JsonProperty("privateEntity")
    private SRMEntity privateEntity = null;

    public SRMHit similarity(Integer similarity) {
        this.similarity = similarity;
        return this;
    }

    /**
     * Процент совпадения
     *
     * @return similarity
     */
    @Schema(example = "95", required = true, description = "Процент совпадения")
    public Integer getSimilarity() {
        return similarity;
    }

    public void setSimilarity(Integer similarity) {
        this.similarity = similarity;
    }

    public SRMHit stopDescriptor(String stopDescriptor) {
        this.stopDescriptor = stopDescriptor;
        return this;
    }

    /**
     * Стоп-дескриптор
     *
     * @return stopDescriptor
     */
    @Schema(example = "IVANOV IVAN", description = "Стоп-дескриптор")
    public String getStopDescriptor() {
        return stopDescriptor;
    }

    public void setStopDescriptor(String stopDescriptor) {
        this.stopDescriptor = stopDescriptor;
    }

    public SRMHit field(String field) {
        this.field = field;
        return this;
    }

    /**
     * Код поля в котором обнаружено совпадение
     *
     * @return field
     */
    @Schema(example = "72", description = "Код поля в котором обнаружено совпадение")
    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    /**
     * Stores the caller's list reference without copying, so later addFoundWordsItem calls append
     * into that same list object.
     */
    public SRMHit foundWords(List<SRMFoundWord> foundWords) {
        this.foundWords = foundWords;
        return this;
    }

    /**
     * Creates an ArrayList on first use: on a fresh hit, one call gives a list of size 1 and a
     * second call gives size 2. If a list was set earlier, items are appended to it, which throws
     * UnsupportedOperationException when that list is unmodifiable.
     */
    public SRMHit addFoundWordsItem(SRMFoundWord foundWordsItem) {
        if (this.foundWords == null) {
            this.foundWords = new ArrayList<>();
        }
        this.foundWords.add(foundWordsItem);
        return this;
    }

    /**
     * Информация о найденных в поисковой строке словах
     *
     * @return foundWords
     */
    @Schema(description = "")
    public List<SRMFoundWord> getFoundWords() {
        return foundWords;
    }

    /**
     * Accepts null, which sends the next addFoundWordsItem call back to creating a new list.
     */
    public void setFoundWords(List<SRMFoundWord> foundWords) {
        this.foundWords = foundWords;
    }

    public SRMHit analyzedString(String analyzedString) {
        this.analyzedString = analyzedString;
        return this;
    }

    /**
     * Строка в которой найдено совпадение
     *
     * @return analyzedString
     */
    @Schema(example = "PLATEZH IVANOVU IVANU", description = "Строка в которой найдено совпадение")
    public String getAnalyzedString() {
        return analyzedString;
    }

    public void setAnalyzedString(String analyzedString) {
        this.analyzedString = analyzedString;
    }

    public SRMHit systemEntityId(String systemEntityId) {
        this.systemEntityId = systemEntityId;
        return this;
    }

    /**
     * ID анкеты лица у поставщика санкционных списков (Интерфакс). Только для системных санкционных списков
     *
     * @return systemEntityId
     */
    @Schema(example = "100934", description = "ID анкеты лица у поставщика санкционных списков (Интерфакс). Только для системных санкционных списков")
    public String getSystemEntityId() {
        return systemEntityId;
    }

    public void setSystemEntityId(String systemEntityId) {
        this.systemEntityId = systemEntityId;
    }

    public SRMHit systemEntityLists(List<String> systemEntityLists) {
        this.systemEntityLists = systemEntityLists;
        return this;
    }

    /**
     * Same lazy creation as addFoundWordsItem; duplicate ids are appended as they come, with no
     * filtering.
     */
    public SRMHit addSystemEntityListsItem(String systemEntityListsItem) {
        if (this.systemEntityLists == null) {
            this.systemEntityLists = new ArrayList<>();
        }
        this.systemEntityLists.add(systemEntityListsItem);
        return this;
    }

    /**
     * Массив ID (у поставщика санкционных списков (Интерфакс)) системных списков, в которые входит анкета. Только для системных санкционных списков
     *
     * @return systemEntityLists
     */
    @Schema(description = "Массив ID (у поставщика санкционных списков (Интерфакс)) системных списков, в которые входит анкета. Только для системных санкционных списков")
    public List<String> getSystemEntityLists() {
        return systemEntityLists;
    }

    public void setSystemEntityLists(List<String> systemEntityLists) {
        this.systemEntityLists = systemEntityLists;
    }

    public SRMHit systemEntitySourceCode(String systemEntitySourceCode) {
        this.systemEntitySourceCode = systemEntitySourceCode;
        return this;
    }

    /**
     * ID поставщика. Только для системных санкционных списков
     *
     * @return systemEntitySourceCode
     */
    @Schema(example = "MOEX", description = "ID поставщика. Только для системных санкционных списков")
    public String getSystemEntitySourceCode() {
        return systemEntitySourceCode;
    }

    public void setSystemEntitySourceCode(String systemEntitySourceCode) {
        this.systemEntitySourceCode = systemEntitySourceCode;
    }

    public SRMHit systemListsVersion(String systemListsVersion) {
        this.systemListsVersion = systemListsVersion;
        return this;
    }

    /**
     * Идентификатор версии набора системных санкционных списков (единый для всех системных санкционных списков), полученный от поставщика санкционных списков
     *
     * @return systemListsVersion
     */
    @Schema(example = "2023/12/14 14:25:03.123", description = "Идентификатор версии набора системных санкционных списков (единый для всех системных санкционных списков), полученный от поставщика санкционных списков")
    public String getSystemListsVersion() {
        return systemListsVersion;
    }

    public void setSystemListsVersion(String systemListsVersion) {
        this.systemListsVersion = systemListsVersion;
    }

    public SRMHit privateEntity(SRMEntity privateEntity) {
        this.privateEntity = privateEntity;
        return this;
    }

    /**
     * Get privateEntity
     *
     * @return privateEntity
     */
    @Schema(description = "")
    public SRMEntity getPrivateEntity() {
        return privateEntity;
    }

    public void setPrivateEntity(SRMEntity privateEntity) {
        this.privateEntity = privateEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SRMHit hit = (SRMHit) o;
        // Lists are compared with List.equals, element by element and in order, so the same found
        // words in a different order make two hits unequal, and a null list never equals an empty
        // one.
        return Objects.equals(this.similarity, hit.similarity)
                && Objects.equals(this.stopDescriptor, hit.stopDescriptor)
                && Objects.equals(this.field, hit.field)
                && Objects.equals(this.foundWords, hit.foundWords)
                && Objects.equals(this.analyzedString, hit.analyzedString)
                && Objects.equals(this.systemEntityId, hit.systemEntityId)
                && Objects.equals(this.systemEntityLists, hit.systemEntityLists)
                && Objects.equals(this.systemEntitySourceCode, hit.systemEntitySourceCode)
                && Objects.equals(this.systemListsVersion, hit.systemListsVersion)
                && Objects.equals(this.privateEntity, hit.privateEntity);
    }

    @Override
    public int hashCode() {
        // Uses the same ten fields as equals; list hash codes depend on element order, which keeps
        // them consistent with the ordered comparison above.
        return Objects.hash(similarity, stopDescriptor, field, foundWords, analyzedString, systemEntityId, systemEntityLists, systemEntitySourceCode, systemListsVersion, privateEntity);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SRMHit {\n");

        sb.append("    similarity: ").append(toIndentedString(similarity)).append("\n");
        sb.append("    stopDescriptor: ").append(toIndentedString(stopDescriptor)).append("\n");
        sb.append("    field: ").append(toIndentedString(field)).append("\n");
        // The list's own toString prints its SRMFoundWord elements inline inside brackets, and
        // toIndentedString then shifts their inner lines four spaces right so they nest under this
        // label.
        sb.append("    foundWords: ").append(toIndentedString(foundWords)).append("\n");
        sb.append("    analyzedString: ").append(toIndentedString(analyzedString)).append("\n");
        sb.append("    systemEntityId: ").append(toIndentedString(systemEntityId)).append("\n");
        sb.append("    systemEntityLists: ").append(toIndentedString(systemEntityLists)).append("\n");
        sb.append("    systemEntitySourceCode: ").append(toIndentedString(systemEntitySourceCode)).append("\n");
        sb.append("    systemListsVersion: ").append(toIndentedString(systemListsVersion)).append("\n");
        sb.append("    privateEntity: ").append(toIndentedString(privateEntity)).append("\n");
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
        // Each nesting level adds another four spaces, because an inner object's already indented
        // lines get indented again here.
        return o.toString().replace("\n", "\n    ");
    }
}
