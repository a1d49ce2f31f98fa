/*
 * Reply to a batch check. It inherits status and detail from SRMResponseBase and adds the settings
 * version used, the system sanction lists version and one SRMDocumentCheckResult per submitted
 * document, in the request order that the schema text describes. Fluent setters return this so the
 * three fields chain after construction.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

/**
 * Ответ на запрос проверки нескольких документов.
 */
public class SRMCheckBatchResponse extends SRMResponseBase {

    @JsonProperty("configVersion")
    private String configVersion = null;

    /**
     * Stores the list reference as given; a null list and an empty list serialize differently, as
     * null versus [].
     */
    @JsonProperty("documentCheckResults")
    private List<SRMDocumentCheckResult> documentCheckResults = null;

    /**
     * Identifies the version of the system sanction lists the results were computed against, kept
     * separate from configVersion.
     */
    @JsonProperty("systemListsVersion")
    private String systemListsVersion = null;

    /**
     * Returns the subclass type, so chain these before the inherited status() or detail(); those
     * return SRMResponseBase, and after them the batch-specific methods are no longer reachable in
     * the same expression.
     */
    public SRMCheckBatchResponse configVersion(String configVersion) {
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

    public SRMCheckBatchResponse documentCheckResults(List<SRMDocumentCheckResult> documentCheckResults) {
        this.documentCheckResults = documentCheckResults;
        return this;
    }

    /**
     * Результаты проверки документов в порядке запроса
     *
     * @return documentCheckResults
     */
    @Schema(description = "Результаты проверки документов в порядке запроса")
    public List<SRMDocumentCheckResult> getDocumentCheckResults() {
        return documentCheckResults;
    }

    public void setDocumentCheckResults(List<SRMDocumentCheckResult> documentCheckResults) {
        this.documentCheckResults = documentCheckResults;
    }

    public SRMCheckBatchResponse systemListsVersion(String systemListsVersion) {
        this.systemListsVersion = systemListsVersion;
        return this;
    }

    /**
     * Идентификатор версии набора системных санкционных списков
     *
     * @return systemListsVersion
     */
    @Schema(description = "Идентификатор версии набора системных санкционных списков")
    public String getSystemListsVersion() {
        return systemListsVersion;
    }

    public void setSystemListsVersion(String systemListsVersion) {
        this.systemListsVersion = systemListsVersion;
    }
}
