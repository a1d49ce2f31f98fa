/*
 * Describes a person or organisation from a private sanctions list. It holds the list record code,
 * name, description, entity type and list name, a place of birth, and lists of birth dates,
 * aliases and identifiers. It is a plain Jackson bean: every field starts null, each fluent method
 * sets one field and returns this, and the getters carry schema descriptions for the API docs.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

/**
 * Данные лица из частного санкционного списка.
 */
public class SRMEntity {

    /**
     * Holds the record code inside the sanctions list, not a document id as in the request and
     * response classes.
     */
    @JsonProperty("id")
    private String id = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("description")
    private String description = null;

    /**
     * Typed as SRMEntityType, so Jackson accepts only NATURAL, LEGAL or OTHER for "entType", and
     * by default any other text fails deserialization.
     */
    @JsonProperty("entType")
    private SRMEntityType entType = null;

    @JsonProperty("sanctionListName")
    private String sanctionListName = null;

    /**
     * Holds a single free-text value, whereas the birth dates in dobs form a list.
     */
    @JsonProperty("pob")
    private String pob = null;

    /**
     * Dates are kept as strings and are not parsed here, so their format is whatever the producer
     * writes.
     */
    @JsonProperty("dobs")
    private List<String> dobs = null;

    /**
     * Alternative names in addition to name; null when unset, which is distinct from an empty
     * list.
     */
    @JsonProperty("aliases")
    private List<String> aliases = null;

    /**
     * Each element becomes a nested JSON object in the "identifiers" array; the list is stored by
     * reference.
     */
    @JsonProperty("identifiers")
    private List<SRMIdentifier> identifiers = null;

    public SRMEntity id(String id) {
        this.id = id;
        return this;
    }

    /**
     * Код записи санкционного списка
     *
     * @return id
     */
    @Schema(description = "Код записи санкционного списка")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SRMEntity name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Наименование лица
     *
     * @return name
     */
    @Schema(description = "Наименование лица")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SRMEntity description(String description) {
        this.description = description;
        return this;
    }

    /**
     * Описание
     *
     * @return description
     */
    @Schema(description = "Описание")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public SRMEntity entType(SRMEntityType entType) {
        this.entType = entType;
        return this;
    }

    /**
     * Тип лица
     *
     * @return entType
     */
    @Schema(description = "Тип лица")
    public SRMEntityType getEntType() {
        return entType;
    }

    public void setEntType(SRMEntityType entType) {
        this.entType = entType;
    }

    public SRMEntity sanctionListName(String sanctionListName) {
        this.sanctionListName = sanctionListName;
        return this;
    }

    /**
     * Наименование санкционного списка
     *
     * @return sanctionListName
     */
    @Schema(description = "Наименование санкционного списка")
    public String getSanctionListName() {
        return sanctionListName;
    }

    public void setSanctionListName(String sanctionListName) {
        this.sanctionListName = sanctionListName;
    }

    public SRMEntity pob(String pob) {
        this.pob = pob;
        return this;
    }

    /**
     * Место рождения
     *
     * @return pob
     */
    @Schema(description = "Место рождения")
    public String getPob() {
        return pob;
    }

    public void setPob(String pob) {
        this.pob = pob;
    }

    /**
     * The fluent list setters store the caller's list directly, so adding to it afterwards also
     * changes this entity.
     */
    public SRMEntity dobs(List<String> dobs) {
        this.dobs = dobs;
        return this;
    }

    /**
     * Даты рождения
     *
     * @return dobs
     */
    @Schema(description = "Даты рождения")
    public List<String> getDobs() {
        return dobs;
    }

    public void setDobs(List<String> dobs) {
        this.dobs = dobs;
    }

    public SRMEntity aliases(List<String> aliases) {
        this.aliases = aliases;
        return this;
    }

    /**
     * Альтернативные наименования
     *
     * @return aliases
     */
    @Schema(description = "Альтернативные наименования")
    public List<String> getAliases() {
        return aliases;
    }

    public void setAliases(List<String> aliases) {
        this.aliases = aliases;
    }

    /**
     * Replaces the whole identifiers list; unlike SRMStateBatchResponse.addStateResultsItem, there
     * is no helper that adds one item.
     */
    public SRMEntity identifiers(List<SRMIdentifier> identifiers) {
        this.identifiers = identifiers;
        return this;
    }

    /**
     * Идентификаторы
     *
     * @return identifiers
     */
    @Schema(description = "Идентификаторы")
    public List<SRMIdentifier> getIdentifiers() {
        return identifiers;
    }

    public void setIdentifiers(List<SRMIdentifier> identifiers) {
        this.identifiers = identifiers;
    }
}
