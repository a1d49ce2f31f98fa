/*
 * Holds one configuration document that JAXB maps to and from XML. It has a tokenization algorithm
 * name and eight lists: document types, ignored word groups, risk calculation maps, synonym
 * groups, rule packages, replacement templates, consumer systems and list sources. JAXB reads and
 * writes the fields directly, in propOrder sequence, and each list sits inside its own wrapper
 * element. Code can build an instance with plain setters or by chaining the with methods, which
 * append to or replace the live lists; SDTConfigVersion nests it as its config element.
 */
package ru.welvatec.sanctions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.NormalizedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * FIELD access makes JAXB bind the fields below rather than the getters, so logic added to an
 * accessor is bypassed when marshalling and unmarshalling. propOrder fixes the output element
 * order by Java field name, so renaming a field needs the same change here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Config", propOrder = {
        "defaultTokenizationAlgorithm",
        "documentTypes",
        "ignoredWordGroups",
        "riskCalcMaps",
        "synonymGroups",
        "rulePackages",
        "replacementTemplates",
        "consumerSystems",
        "listSources"
})
@XmlRootElement(name = "config")
public class SDTConfig {

    // On unmarshal the adapter turns each tab, carriage return and line feed into a space but
    // neither trims nor collapses runs, so a tab between two words becomes one space. The field
    // stays null when the element is absent.
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String defaultTokenizationAlgorithm;
    // Each list starts as an empty ArrayList, so a fresh object returns empty lists rather than
    // null. The wrapper element takes the field name, here documentTypes, and each item inside it
    // is a documentType element in the namespace declared on the field.
    @XmlElementWrapper(required = true)
    @XmlElement(name = "documentType", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTDocumentType> documentTypes = new ArrayList<>();
    @XmlElementWrapper(required = true)
    @XmlElement(name = "ignoredWordGroup", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTIgnoredWordGroup> ignoredWordGroups = new ArrayList<>();
    @XmlElementWrapper(required = true)
    @XmlElement(name = "riskCalcMap", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTRiskCalcMap> riskCalcMaps = new ArrayList<>();
    @XmlElementWrapper(required = true)
    @XmlElement(name = "synonymGroup", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTSynonymGroup> synonymGroups = new ArrayList<>();
    @XmlElementWrapper(required = true)
    @XmlElement(name = "rulePackage", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTRulePackage> rulePackages = new ArrayList<>();
    @XmlElementWrapper(required = true)
    @XmlElement(name = "replacementTemplate", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTReplacementTemplate> replacementTemplates = new ArrayList<>();
    @XmlElementWrapper(required = true)
    @XmlElement(name = "system", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTConsumerSystem> consumerSystems = new ArrayList<>();
    // Item element names do not always match the field: list sources are written as source
    // elements and consumer systems as system elements.
    @XmlElementWrapper(required = true)
    @XmlElement(name = "source", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTSanctionListSource> listSources = new ArrayList<>();

    
    public String getDefaultTokenizationAlgorithm() {
        return defaultTokenizationAlgorithm;
    }

    
    public void setDefaultTokenizationAlgorithm(String value) {
        this.defaultTokenizationAlgorithm = value;
    }

    
    // Returns the live list, not a copy, so adding to the result changes this config; the
    // appending with methods rely on this.
    public List<SDTDocumentType> getDocumentTypes() {
        return documentTypes;
    }

    
    // Stores the caller's list itself, so changes made through either reference are shared.
    // Passing null leaves the field null, and the appending with methods then fail with
    // NullPointerException.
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

    
    // Same as the setter but returns this so calls can be chained.
    public SDTConfig withDefaultTokenizationAlgorithm(String value) {
        setDefaultTokenizationAlgorithm(value);
        return this;
    }

    
    // Appends each argument in order to the current list. A call with no arguments adds nothing,
    // an explicit null array is skipped, and null entries inside the array are passed to add
    // unchanged.
    public SDTConfig withDocumentTypes(SDTDocumentType... values) {
        if (values!= null) {
            for (SDTDocumentType value: values) {
                getDocumentTypes().add(value);
            }
        }
        return this;
    }

    
    // Appends the whole collection. For example, a Set of two types added to a list holding one
    // leaves three entries; a null collection is ignored.
    public SDTConfig withDocumentTypes(Collection<SDTDocumentType> values) {
        if (values!= null) {
            getDocumentTypes().addAll(values);
        }
        return this;
    }

    
    // Replaces the list instead of appending. Java picks this overload over the Collection one
    // whenever the argument's static type is List, so withDocumentTypes(List.of(a)) on a config
    // holding b leaves only a. Passing the same element in a Set keeps b and adds a.
    public SDTConfig withDocumentTypes(List<SDTDocumentType> documentTypes) {
        setDocumentTypes(documentTypes);
        return this;
    }

    
    public SDTConfig withIgnoredWordGroups(SDTIgnoredWordGroup... values) {
        if (values!= null) {
            for (SDTIgnoredWordGroup value: values) {
                getIgnoredWordGroups().add(value);
            }
        }
        return this;
    }

    
    public SDTConfig withIgnoredWordGroups(Collection<SDTIgnoredWordGroup> values) {
        if (values!= null) {
            getIgnoredWordGroups().addAll(values);
        }
        return this;
    }

    
    // If the list passed here is immutable, later appends through withIgnoredWordGroups with
    // values throw UnsupportedOperationException, because they add to this same list.
    public SDTConfig withIgnoredWordGroups(List<SDTIgnoredWordGroup> ignoredWordGroups) {
        setIgnoredWordGroups(ignoredWordGroups);
        return this;
    }

    
    public SDTConfig withRiskCalcMaps(SDTRiskCalcMap... values) {
        if (values!= null) {
            for (SDTRiskCalcMap value: values) {
                getRiskCalcMaps().add(value);
            }
        }
        return this;
    }

    
    public SDTConfig withRiskCalcMaps(Collection<SDTRiskCalcMap> values) {
        if (values!= null) {
            getRiskCalcMaps().addAll(values);
        }
        return this;
    }

    
    public SDTConfig withRiskCalcMaps(List<SDTRiskCalcMap> riskCalcMaps) {
        setRiskCalcMaps(riskCalcMaps);
        return this;
    }

    
    public SDTConfig withSynonymGroups(SDTSynonymGroup... values) {
        if (values!= null) {
            for (SDTSynonymGroup value: values) {
                getSynonymGroups().add(value);
            }
        }
        return this;
    }

    
    public SDTConfig withSynonymGroups(Collection<SDTSynonymGroup> values) {
        if (values!= null) {
            getSynonymGroups().addAll(values);
        }
        return this;
    }

    
    public SDTConfig withSynonymGroups(List<SDTSynonymGroup> synonymGroups) {
        setSynonymGroups(synonymGroups);
        return this;
    }

    
    public SDTConfig withRulePackages(SDTRulePackage... values) {
        if (values!= null) {
            for (SDTRulePackage value: values) {
                getRulePackages().add(value);
            }
        }
        return this;
    }

    
    public SDTConfig withRulePackages(Collection<SDTRulePackage> values) {
        if (values!= null) {
            getRulePackages().addAll(values);
        }
        return this;
    }

    
    // SDTRulePackageGroups uses the same rulePackage items, so its getRulePackages() result can be
    // passed here to move a package set into this config. The reference is shared, not copied.
    public SDTConfig withRulePackages(List<SDTRulePackage> rulePackages) {
        setRulePackages(rulePackages);
        return this;
    }

    
    public SDTConfig withReplacementTemplates(SDTReplacementTemplate... values) {
        if (values!= null) {
            for (SDTReplacementTemplate value: values) {
                getReplacementTemplates().add(value);
            }
        }
        return this;
    }

    
    public SDTConfig withReplacementTemplates(Collection<SDTReplacementTemplate> values) {
        if (values!= null) {
            getReplacementTemplates().addAll(values);
        }
        return this;
    }

    
    public SDTConfig withReplacementTemplates(List<SDTReplacementTemplate> replacementTemplates) {
        setReplacementTemplates(replacementTemplates);
        return this;
    }

    
    public SDTConfig withConsumerSystems(SDTConsumerSystem... values) {
        if (values!= null) {
            for (SDTConsumerSystem value: values) {
                getConsumerSystems().add(value);
            }
        }
        return this;
    }

    
    public SDTConfig withConsumerSystems(Collection<SDTConsumerSystem> values) {
        if (values!= null) {
            getConsumerSystems().addAll(values);
        }
        return this;
    }

    
    public SDTConfig withConsumerSystems(List<SDTConsumerSystem> consumerSystems) {
        setConsumerSystems(consumerSystems);
        return this;
    }

    
    public SDTConfig withListSources(SDTSanctionListSource... values) {
        if (values!= null) {
            for (SDTSanctionListSource value: values) {
                getListSources().add(value);
            }
        }
        return this;
    }

    
    public SDTConfig withListSources(Collection<SDTSanctionListSource> values) {
        if (values!= null) {
            getListSources().addAll(values);
        }
        return this;
    }

    
    // Passing null sets the field to null, and getListSources() then returns null instead of an
    // empty list.
    public SDTConfig withListSources(List<SDTSanctionListSource> listSources) {
        setListSources(listSources);
        return this;
    }

}
