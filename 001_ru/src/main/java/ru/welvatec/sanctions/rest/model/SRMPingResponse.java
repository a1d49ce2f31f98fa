/*
 * Carries the body of a ping reply, extending SRMResponseBase. It holds six optional string
 * values: a timestamp, the settings versions in cache and in the database, the system sanction
 * list version and its update time, and the application version. Jackson maps each field to the
 * JSON key named in its @JsonProperty, and the @Schema annotations only feed API documentation.
 * Values are set through plain setters or through chained fluent methods that return this, and
 * nothing here parses or checks them. equals, hashCode and toString each cover the six fields and
 * then defer to the base class.
 */
package ru.welvatec.sanctions.rest.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class SRMPingResponse extends SRMResponseBase {

    /**
     * All six fields start null and stay null until set. They are plain strings, so any date-like
     * format comes from whoever fills them.
     */
    @JsonProperty("timestamp")
    private String timestamp = null;

    @JsonProperty("environmentVersion")
    private String environmentVersion = null;

    @JsonProperty("environmentVersionDB")
    private String environmentVersionDB = null;

    @JsonProperty("systemListsVersion")
    private String systemListsVersion = null;

    @JsonProperty("systemListsUpdateDateTime")
    private String systemListsUpdateDateTime = null;

    @JsonProperty("appVersion")
    private String appVersion = null;

    /**
     * Fluent setter that stores the value and returns this instance so calls chain, e.g. new
     * SRMPingResponse().timestamp(t).appVersion(v). The other fluent methods below follow the same
     * pattern.
     */
    public SRMPingResponse timestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    @Schema(example = "2022-01-17 12:30:59", description = "")
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Bean-style setter that writes the same field as the fluent method, so whichever call runs
     * last wins.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public SRMPingResponse environmentVersion(String environmentVersion) {
        this.environmentVersion = environmentVersion;
        return this;
    }

    /**
     * Версия настроек в кэше (они используются при проверке)
     * @return environmentVersion
     */
    @Schema(example = "2022-01-17 12:30:59", description = "Версия настроек в кэше (они используются при проверке)")
    public String getEnvironmentVersion() {
        return environmentVersion;
    }

    public void setEnvironmentVersion(String environmentVersion) {
        this.environmentVersion = environmentVersion;
    }

    public SRMPingResponse environmentVersionDB(String environmentVersionDB) {
        this.environmentVersionDB = environmentVersionDB;
        return this;
    }

    /**
     * Версия настроек в базе
     * @return environmentVersionDB
     */
    @Schema(example = "2022-01-17 12:30:59", description = "Версия настроек в базе")
    public String getEnvironmentVersionDB() {
        return environmentVersionDB;
    }

    public void setEnvironmentVersionDB(String environmentVersionDB) {
        this.environmentVersionDB = environmentVersionDB;
    }

    public SRMPingResponse systemListsVersion(String systemListsVersion) {
        this.systemListsVersion = systemListsVersion;
        return this;
    }

    /**
     * Последний полученный идентификатор версии набора системных санкционных списков (единый для всех системных санкционных списков), полученный от
     * поставщика санкционных списков
     * @return systemListsVersion
     */
    @Schema(example = "2023/12/14 14:25:03.123", description = "Последний полученный идентификатор версии набора системных санкционных списков (единый для всех системных санкционных списков), полученный от поставщика санкционных списков")
    public String getSystemListsVersion() {
        return systemListsVersion;
    }

    public void setSystemListsVersion(String systemListsVersion) {
        this.systemListsVersion = systemListsVersion;
    }

    /**
     * Takes the text as given; the yyyy-MM-dd HH:mm:ss format named in the getter's description is
     * not checked here.
     */
    public SRMPingResponse systemListsUpdateDateTime(String systemListsUpdateDateTime) {
        this.systemListsUpdateDateTime = systemListsUpdateDateTime;
        return this;
    }

    /**
     * Дата и время начала обновления системных санкционных списков из шины. Единая для всех системных санкционных списков. В формате yyyy-MM-dd HH:mm:ss
     * @return systemListsUpdateDateTime
     */
    @Schema(example = "2023-12-14 14:25:03", description = "Дата и время начала обновления системных санкционных списков из шины. Единая для всех системных санкционных списков. В формате yyyy-MM-dd HH:mm:ss")
    public String getSystemListsUpdateDateTime() {
        return systemListsUpdateDateTime;
    }

    public void setSystemListsUpdateDateTime(String systemListsUpdateDateTime) {
        this.systemListsUpdateDateTime = systemListsUpdateDateTime;
    }

    public SRMPingResponse appVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    /**
     * Версия приложения
     * @return appVersion
     */
    @Schema(example = "1.0.0", description = "Версия приложения")
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Equality requires the exact same runtime class, so a subclass instance never equals an
     * SRMPingResponse, even when every field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SRMPingResponse pingResponse = (SRMPingResponse) o;
        // Compares the six fields null-safely, then the inherited state via super.equals. Two
        // responses with equal fields but different base-class values are therefore not equal.
        return Objects.equals(this.timestamp, pingResponse.timestamp) &&
                Objects.equals(this.environmentVersion, pingResponse.environmentVersion) &&
                Objects.equals(this.environmentVersionDB, pingResponse.environmentVersionDB) &&
                Objects.equals(this.systemListsVersion, pingResponse.systemListsVersion) &&
                Objects.equals(this.systemListsUpdateDateTime, pingResponse.systemListsUpdateDateTime) &&
                Objects.equals(this.appVersion, pingResponse.appVersion) &&
                super.equals(o);
    }

    @Override
    public int hashCode() {
        // Folds in super.hashCode() so the hash draws on the same state as equals, which keeps
        // equal objects on equal hashes.
        return Objects.hash(timestamp, environmentVersion, environmentVersionDB, systemListsVersion, systemListsUpdateDateTime, appVersion, super.hashCode());
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with the base class text nested first, then one line per field,
        // closing with a brace.
        StringBuilder sb = new StringBuilder();
        sb.append("class SRMPingResponse {\n");
        // The base class text may span several lines, and indenting it keeps all of them under the
        // outer brace.
        sb.append("    ").append(toIndentedString(super.toString())).append("\n");
        sb.append("    timestamp: ").append(toIndentedString(timestamp)).append("\n");
        sb.append("    environmentVersion: ").append(toIndentedString(environmentVersion)).append("\n");
        sb.append("    environmentVersionDB: ").append(toIndentedString(environmentVersionDB)).append("\n");
        sb.append("    systemListsVersion: ").append(toIndentedString(systemListsVersion)).append("\n");
        sb.append("    systemListsUpdateDateTime: ").append(toIndentedString(systemListsUpdateDateTime)).append("\n");
        sb.append("    appVersion: ").append(toIndentedString(appVersion)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null value prints as the word null instead of throwing. Any other value has each line
        // break followed by four spaces, so "a\nb" becomes "a\n    b".
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
