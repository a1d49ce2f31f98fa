/*
 * Reply to a single-document check. It extends SRMResponseBase's status and detail with the
 * document id, the settings version used, the outcome as an SRMCheckStatus, the hits that rules
 * did not exclude and their count. All fields start null, and each fluent method sets one field
 * and returns this.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

/**
 * Ответ на запрос проверки одного документа.
 */
public class SRMCheckResponse extends SRMResponseBase {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("configVersion")
    private String configVersion = null;

    /**
     * A wrapper Boolean with no default, so it can be null as well as true or false; the schema
     * text limits its meaning to the POSITIVE status.
     */
    @JsonProperty("searchResult")
    private Boolean searchResult = null;

    /**
     * Null until set; Jackson writes the enum by constant name, one of POSITIVE, NEGATIVE or
     * FALSEPOSITIVE.
     */
    @JsonProperty("checkStatus")
    private SRMCheckStatus checkStatus = null;

    @JsonProperty("hits")
    private List<SRMHit> hits = null;

    /**
     * Set independently of hits; nothing here keeps it equal to hits.size(). For example, hits(a
     * list of 3) leaves this null until hitQuantity(3) is also called, so a producer must set
     * both.
     */
    @JsonProperty("hitQuantity")
    private Integer hitQuantity = null;

    /**
     * Returns SRMCheckResponse, so subclass setters must come before the inherited status() or
     * detail() in a chain; after those the expression is typed SRMResponseBase.
     */
    public SRMCheckResponse id(String id) {
        this.id = id;
        return this;
    }

    /**
     * ИД документа
     *
     * @return id
     */
    @Schema(description = "ИД документа")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SRMCheckResponse configVersion(String configVersion) {
        this.configVersion = configVersion;
        return this;
    }

    /**
     * Версия настроек, по которым выполнена проверка
     *
     * @return configVersion
     */
    @Schema(description = "Версия настроек, по которым выполнена проверка")
    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public SRMCheckResponse searchResult(Boolean searchResult) {
        this.searchResult = searchResult;
        return this;
    }

    /**
     * Признак наличия совпадений (только для POSITIVE)
     *
     * @return searchResult
     */
    @Schema(description = "Признак наличия совпадений (только для POSITIVE)")
    public Boolean getSearchResult() {
        return searchResult;
    }

    public void setSearchResult(Boolean searchResult) {
        this.searchResult = searchResult;
    }

    public SRMCheckResponse checkStatus(SRMCheckStatus checkStatus) {
        this.checkStatus = checkStatus;
        return this;
    }

    /**
     * Результат проверки документа
     *
     * @return checkStatus
     */
    @Schema(description = "Результат проверки документа")
    public SRMCheckStatus getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(SRMCheckStatus checkStatus) {
        this.checkStatus = checkStatus;
    }

    public SRMCheckResponse hits(List<SRMHit> hits) {
        this.hits = hits;
        return this;
    }

    /**
     * Совпадения, не исключённые правилами
     *
     * @return hits
     */
    @Schema(description = "Совпадения, не исключённые правилами")
    public List<SRMHit> getHits() {
        return hits;
    }

    public void setHits(List<SRMHit> hits) {
        this.hits = hits;
    }

    public SRMCheckResponse hitQuantity(Integer hitQuantity) {
        this.hitQuantity = hitQuantity;
        return this;
    }

    /**
     * Количество совпадений
     *
     * @return hitQuantity
     */
    @Schema(description = "Количество совпадений")
    public Integer getHitQuantity() {
        return hitQuantity;
    }

    public void setHitQuantity(Integer hitQuantity) {
        this.hitQuantity = hitQuantity;
    }
}
