/*
 * Holds the search application's exchange configuration as a JAXB-bound XML root. It has one
 * default tokenization algorithm plus eleven lists of domain items, and each list is serialized
 * inside its own wrapper element. JAXB fills and reads the fields directly, while code builds
 * instances through getters and setters or through the chained with* methods. Every list starts
 * empty and is shared by reference with callers, so getters, setters and with* calls all act on
 * the same list object that marshalling later reads.
 */
package ru.welvatec.sanctions.srchappexch;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.welvatec.sanctions.SDTCaseType;
import ru.welvatec.sanctions.SDTConsumerSystem;
import ru.welvatec.sanctions.SDTCountry;
import ru.welvatec.sanctions.SDTDocumentType;
import ru.welvatec.sanctions.SDTIgnoredWordGroup;
import ru.welvatec.sanctions.SDTReplacementTemplate;
import ru.welvatec.sanctions.SDTRiskCalcMap;
import ru.welvatec.sanctions.SDTRulePackage;
import ru.welvatec.sanctions.SDTSanctionListSource;
import ru.welvatec.sanctions.SDTStopDescriptorClassifierSettings;
import ru.welvatec.sanctions.SDTSynonymGroup;
import ru.welvatec.sanctions.SDTTokenizationAlgorithm;

/**
 * FIELD access makes JAXB read and write the fields themselves, bypassing getters and setters, so
 * logic added to an accessor is not applied during marshalling. propOrder fixes the element order
 * in output and must name every mapped field; a new field left out of it makes JAXB context
 * creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Config", namespace = "http://corp.example/sanctions/srchappexch", propOrder = {"defaultTokenizationAlgorithm", "documentTypes",
        "ignoredWordGroups", "riskCalcMaps", "synonymGroups", "rulePackages", "replacementTemplates", "consumerSystems",
        "listSources", "countries", "caseTypes", "stopDescriptorClassifierSettings"})
@XmlRootElement(name = "config", namespace = "http://corp.example/sanctions/srchappexch")
public class SDTSearchAppConfig {

    // Written as a single element holding a string value. It is not initialized, so it stays null
    // and the element is left out of the output unless a value is set.
    @XmlElement(namespace = "http://corp.example/sanctions/srchappexch")
    @XmlSchemaType(name = "string")
    protected SDTTokenizationAlgorithm defaultTokenizationAlgorithm;

    // Each list is written as a wrapper element named after the field in this package's namespace,
    // with one child per item in the shared sanctions namespace. For example, two document types
    // become a documentTypes wrapper with two documentType children. required = true marks the
    // wrapper mandatory in a schema generated from these classes.
    @XmlElementWrapper(required = true, namespace = "http://corp.example/sanctions/srchappexch")
    @XmlElement(name = "documentType", namespace = "http://corp.example/sanctions")
    protected List<SDTDocumentType> documentTypes = new ArrayList<>();

    @XmlElementWrapper(required = true, namespace = "http://corp.example/sanctions/srchappexch")
    @XmlElement(name = "ignoredWordGroup", namespace = "http://corp.example/sanctions")
    protected List<SDTIgnoredWordGroup> ignoredWordGroups = new ArrayList<>();

    // Wrappers without required are optional in a generated schema. The list still starts empty,
    // so readers need no null check unless a setter stored null.
    @XmlElementWrapper(namespace = "http://corp.example/sanctions/srchappexch")
    @XmlElement(name = "riskCalcMap", namespace = "http://corp.example/sanctions")
    protected List<SDTRiskCalcMap> riskCalcMaps = new ArrayList<>();

    @XmlElementWrapper(namespace = "http://corp.example/sanctions/srchappexch")
    @XmlElement(name = "synonymGroup", namespace = "http://corp.example/sanctions")
    protected List<SDTSynonymGroup> synonymGroups = new ArrayList<>();

    @XmlElementWrapper(namespace = "http://corp.example/sanctions/srchappexch")
    @XmlElement(name = "rulePackage", namespace = "http://corp.example/sanctions")
    protected List<SDTRulePackage> rulePackages = new ArrayList<>();

    @XmlElementWrapper(namespace = "http://corp.example/sanctions/srchappexch")
    @XmlElement(name = "replacementTemplate", namespace = "http://corp.example/sanctions")
    protected List<SDTReplacementTemplate> replacementTemplates = new ArrayList<>();

    // Items are named system rather than consumerSystem, so incoming XML must use that element
    // name for entries to land in this list.
    @XmlElementWrapper(required = true, namespace = "http://corp.example/sanctions/srchappexch")
    @XmlElement(name = "system", namespace = "http://corp.example/sanctions")
    protected List<SDTConsumerSystem> consumerSystems = new ArrayList<>();

    @XmlElementWrapper(required = true, namespace = "http://corp.example/sanctions/srchappexch")
    @XmlElement(name = "source", namespace = "http://corp.example/sanctions")
    protected List<SDTSanctionListSource> listSources = new ArrayList<>();

    @XmlElementWrapper(required = true, namespace = "http://corp.example/sanctions/srchappexch")
    @XmlElement(name = "country", namespace = "http://corp.example/sanctions")
    protected List<SDTCountry> countries = new ArrayList<>();

    @XmlElementWrapper(required = true, namespace = "http://corp.example/sanctions/srchappexch")
    @XmlElement(name = "source", namespace = "http://corp.example/sanctions")
    protected List<SDTCaseType> caseTypes = new ArrayList<>();

    @XmlElementWrapper(required = true, namespace = "http://corp.example/sanctions/srchappexch")
    @XmlElement(name = "item", namespace = "http://corp.example/sanctions")
    protected List<SDTStopDescriptorClassifierSettings> stopDescriptorClassifierSettings = new ArrayList<>();

    public SDTTokenizationAlgorithm getDefaultTokenizationAlgorithm() {
        return defaultTokenizationAlgorithm;
    }

    // Plain replacement; null is accepted and simply leaves the element out of the output.
    public void setDefaultTokenizationAlgorithm(SDTTokenizationAlgorithm value) {
        this.defaultTokenizationAlgorithm = value;
    }

    // Returns the live list, not a copy. Changes the caller makes show up in later marshalling and
    // in every later with* call.
    public List<SDTDocumentType> getDocumentTypes() {
        return documentTypes;
    }

    // Stores the caller's list itself, so later appends through with* modify that same object. An
    // immutable list here makes those appends throw UnsupportedOperationException, and null makes
    // them throw NullPointerException.
    public void setDocumentTypes(List<SDTDocumentType> documentTypes) {
        this.documentTypes = documentTypes;
    }

    public List<SDTIgnoredWordGroup> getIgnoredWordGroups() {
        return ignoredWordGroups;
    }

    public void setIgnoredWordGroups(List<SDTIgnoredWordGroup> ignoredWordGroups) {
        this.ignoredWordGroups = ignoredWordGroups;
    }

    public List<SDTRiskCalcMap> getRiskCalcMaps() {
        return riskCalcMaps;
    }

    public void setRiskCalcMaps(List<SDTRiskCalcMap> riskCalcMaps) {
        this.riskCalcMaps = riskCalcMaps;
    }

    public List<SDTSynonymGroup> getSynonymGroups() {
        return synonymGroups;
    }

    public void setSynonymGroups(List<SDTSynonymGroup> synonymGroups) {
        this.synonymGroups = synonymGroups;
    }

    public List<SDTRulePackage> getRulePackages() {
        return rulePackages;
    }

    public void setRulePackages(List<SDTRulePackage> rulePackages) {
        this.rulePackages = rulePackages;
    }

    public List<SDTReplacementTemplate> getReplacementTemplates() {
        return replacementTemplates;
    }

    public void setReplacementTemplates(List<SDTReplacementTemplate> replacementTemplates) {
        this.replacementTemplates = replacementTemplates;
    }

    public List<SDTConsumerSystem> getConsumerSystems() {
        return consumerSystems;
    }

    public void setConsumerSystems(List<SDTConsumerSystem> consumerSystems) {
        this.consumerSystems = consumerSystems;
    }

    public List<SDTSanctionListSource> getListSources() {
        return listSources;
    }

    public void setListSources(List<SDTSanctionListSource> listSources) {
        this.listSources = listSources;
    }

    public List<SDTCountry> getCountries() {
        return countries;
    }

    public void setCountries(List<SDTCountry> countries) {
        this.countries = countries;
    }

    public List<SDTCaseType> getCaseTypes() {
        return caseTypes;
    }

    public void setCaseTypes(List<SDTCaseType> caseTypes) {
        this.caseTypes = caseTypes;
    }

    public List<SDTStopDescriptorClassifierSettings> getStopDescriptorClassifierSettings() {
        return stopDescriptorClassifierSettings;
    }

    public void setStopDescriptorClassifierSettings(List<SDTStopDescriptorClassifierSettings> stopDescriptorClassifierSettings) {
        this.stopDescriptorClassifierSettings = stopDescriptorClassifierSettings;
    }

    // Chained form of the setter; it replaces any earlier algorithm.
    public SDTSearchAppConfig withDefaultTokenizationAlgorithm(SDTTokenizationAlgorithm value) {
        setDefaultTokenizationAlgorithm(value);
        return this;
    }

    // Appends each given item to the current list, keeping earlier items. A null array adds
    // nothing, but null elements inside it are added as they are. Example: withDocumentTypes(a)
    // then withDocumentTypes(b, c) leaves a, b, c.
    public SDTSearchAppConfig withDocumentTypes(SDTDocumentType... values) {
        if (values != null) {
            for (SDTDocumentType value: values) {
                getDocumentTypes().add(value);
            }
        }
        return this;
    }

    // Appends every item of the collection in its iteration order. Sets and other non-List
    // collections bind here, while a List argument binds to the more specific overload below.
    public SDTSearchAppConfig withDocumentTypes(Collection<SDTDocumentType> values) {
        if (values != null) {
            getDocumentTypes().addAll(values);
        }
        return this;
    }

    // Replaces the whole list instead of appending, because it goes through the setter.
    // withDocumentTypes(a) followed by withDocumentTypes(List.of(b)) leaves only b, and that
    // immutable list then rejects further appends.
    public SDTSearchAppConfig withDocumentTypes(List<SDTDocumentType> documentTypes) {
        setDocumentTypes(documentTypes);
        return this;
    }

    // Same append rules as the document-type varargs method: existing ignored word groups are kept
    // and the new ones follow.
    public SDTSearchAppConfig withIgnoredWordGroups(SDTIgnoredWordGroup... values) {
        if (values != null) {
            for (SDTIgnoredWordGroup value: values) {
                getIgnoredWordGroups().add(value);
            }
        }
        return this;
    }

    public SDTSearchAppConfig withIgnoredWordGroups(Collection<SDTIgnoredWordGroup> values) {
        if (values != null) {
            getIgnoredWordGroups().addAll(values);
        }
        return this;
    }

    // A List argument picks this overload over the Collection one, so the stored list is swapped
    // out rather than extended.
    public SDTSearchAppConfig withIgnoredWordGroups(List<SDTIgnoredWordGroup> ignoredWordGroups) {
        setIgnoredWordGroups(ignoredWordGroups);
        return this;
    }

    // Adds risk calculation maps after any already present; a null array is ignored.
    public SDTSearchAppConfig withRiskCalcMaps(SDTRiskCalcMap... values) {
        if (values != null) {
            for (SDTRiskCalcMap value: values) {
                getRiskCalcMaps().add(value);
            }
        }
        return this;
    }

    public SDTSearchAppConfig withRiskCalcMaps(Collection<SDTRiskCalcMap> values) {
        if (values != null) {
            getRiskCalcMaps().addAll(values);
        }
        return this;
    }

    // Replaces the risk calculation maps with the given list object itself.
    public SDTSearchAppConfig withRiskCalcMaps(List<SDTRiskCalcMap> riskCalcMaps) {
        setRiskCalcMaps(riskCalcMaps);
        return this;
    }

    // Appends synonym groups one by one in argument order.
    public SDTSearchAppConfig withSynonymGroups(SDTSynonymGroup... values) {
        if (values != null) {
            for (SDTSynonymGroup value: values) {
                getSynonymGroups().add(value);
            }
        }
        return this;
    }

    public SDTSearchAppConfig withSynonymGroups(Collection<SDTSynonymGroup> values) {
        if (values != null) {
            getSynonymGroups().addAll(values);
        }
        return this;
    }

    // Swaps in the caller's list, discarding synonym groups added earlier.
    public SDTSearchAppConfig withSynonymGroups(List<SDTSynonymGroup> synonymGroups) {
        setSynonymGroups(synonymGroups);
        return this;
    }

    // Appends rule packages after existing ones; passing no arguments leaves the list unchanged.
    public SDTSearchAppConfig withRulePackages(SDTRulePackage... values) {
        if (values != null) {
            for (SDTRulePackage value: values) {
                getRulePackages().add(value);
            }
        }
        return this;
    }

    public SDTSearchAppConfig withRulePackages(Collection<SDTRulePackage> values) {
        if (values != null) {
            getRulePackages().addAll(values);
        }
        return this;
    }

    // Replacement, not append, as with the other List overloads.
    public SDTSearchAppConfig withRulePackages(List<SDTRulePackage> rulePackages) {
        setRulePackages(rulePackages);
        return this;
    }

    // Appends replacement templates; a null array is skipped without error.
    public SDTSearchAppConfig withReplacementTemplates(SDTReplacementTemplate... values) {
        if (values != null) {
            for (SDTReplacementTemplate value: values) {
                getReplacementTemplates().add(value);
            }
        }
        return this;
    }

    public SDTSearchAppConfig withReplacementTemplates(Collection<SDTReplacementTemplate> values) {
        if (values != null) {
            getReplacementTemplates().addAll(values);
        }
        return this;
    }

    public SDTSearchAppConfig withReplacementTemplates(List<SDTReplacementTemplate> replacementTemplates) {
        setReplacementTemplates(replacementTemplates);
        return this;
    }

    // Appends consumer systems, which marshal as system elements.
    public SDTSearchAppConfig withConsumerSystems(SDTConsumerSystem... values) {
        if (values != null) {
            for (SDTConsumerSystem value: values) {
                getConsumerSystems().add(value);
            }
        }
        return this;
    }

    public SDTSearchAppConfig withConsumerSystems(Collection<SDTConsumerSystem> values) {
        if (values != null) {
            getConsumerSystems().addAll(values);
        }
        return this;
    }

    // Replaces the consumer systems; the wrapper stays required in a generated schema even if this
    // list is empty.
    public SDTSearchAppConfig withConsumerSystems(List<SDTConsumerSystem> consumerSystems) {
        setConsumerSystems(consumerSystems);
        return this;
    }

    // Appends list sources after any already held.
    public SDTSearchAppConfig withListSources(SDTSanctionListSource... values) {
        if (values != null) {
            for (SDTSanctionListSource value: values) {
                getListSources().add(value);
            }
        }
        return this;
    }

    public SDTSearchAppConfig withListSources(Collection<SDTSanctionListSource> values) {
        if (values != null) {
            getListSources().addAll(values);
        }
        return this;
    }

    // Stores the given list object as the new list sources, dropping earlier entries.
    public SDTSearchAppConfig withListSources(List<SDTSanctionListSource> listSources) {
        setListSources(listSources);
        return this;
    }

    // Appends countries in argument order.
    public SDTSearchAppConfig withCountries(SDTCountry... values) {
        if (values != null) {
            for (SDTCountry value: values) {
                getCountries().add(value);
            }
        }
        return this;
    }

    public SDTSearchAppConfig withCountries(Collection<SDTCountry> values) {
        if (values != null) {
            getCountries().addAll(values);
        }
        return this;
    }

    // Replaces the countries with the caller's list.
    public SDTSearchAppConfig withCountries(List<SDTCountry> countries) {
        setCountries(countries);
        return this;
    }

    // Appends case types; a null array adds nothing.
    public SDTSearchAppConfig withCaseTypes(SDTCaseType... values) {
        if (values != null) {
            for (SDTCaseType value: values) {
                getCaseTypes().add(value);
            }
        }
        return this;
    }

    public SDTSearchAppConfig withCaseTypes(Collection<SDTCaseType> values) {
        if (values != null) {
            getCaseTypes().addAll(values);
        }
        return this;
    }

    // Swaps in the caller's list of case types.
    public SDTSearchAppConfig withCaseTypes(List<SDTCaseType> caseTypes) {
        setCaseTypes(caseTypes);
        return this;
    }

    // Appends classifier settings, each marshalled as an item element.
    public SDTSearchAppConfig withStopDescriptorClassifierSettings(SDTStopDescriptorClassifierSettings... values) {
        if (values != null) {
            for (SDTStopDescriptorClassifierSettings value: values) {
                getStopDescriptorClassifierSettings().add(value);
            }
        }
        return this;
    }

    // Appends every setting from the collection after existing ones.
    public SDTSearchAppConfig withStopDescriptorClassifierSettings(Collection<SDTStopDescriptorClassifierSettings> values) {
        if (values != null) {
            getStopDescriptorClassifierSettings().addAll(values);
        }
        return this;
    }

    // Replaces all classifier settings with the given list object.
    public SDTSearchAppConfig withStopDescriptorClassifierSettings(List<SDTStopDescriptorClassifierSettings> stopDescriptorClassifierSettings) {
        setStopDescriptorClassifierSettings(stopDescriptorClassifierSettings);
        return this;
    }
}
