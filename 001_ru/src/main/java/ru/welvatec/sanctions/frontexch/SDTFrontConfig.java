package ru.welvatec.sanctions.frontexch;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.welvatec.sanctions.SDTDocumentType;
import ru.welvatec.sanctions.SDTIgnoredWordGroup;
import ru.welvatec.sanctions.SDTReplacementTemplate;
import ru.welvatec.sanctions.SDTRiskCalcMap;
import ru.welvatec.sanctions.SDTRulePackage;
import ru.welvatec.sanctions.SDTSynonymGroup;

/**
 * Настройки конфигурации.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Config", namespace = "http://welvatec.ru/sanctions/frontexch", 
    propOrder = {"documentTypes", "ignoredWordGroups", "riskCalcMaps", "synonymGroups", "rulePackages", "replacementTemplates", "bannedStopDescriptors"})
@XmlRootElement(name = "config", namespace = "http://welvatec.ru/sanctions/frontexch")
public class SDTFrontConfig {

  // XML order follows propOrder, not field or constructor order. Each wrapper is in the frontexch
  // namespace while its items are in the sanctions namespace, as in pbf:documentTypes holding
  // pb:documentType. An empty list is written as an empty wrapper; a null list leaves the wrapper
  // out.
  @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions/frontexch", required = true)
  @XmlElement(name = "documentType", namespace = "http://welvatec.ru/sanctions")
  protected List<SDTDocumentType> documentTypes;
  @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions/frontexch", required = true)
  @XmlElement(name = "ignoredWordGroup", namespace = "http://welvatec.ru/sanctions")
  protected List<SDTIgnoredWordGroup> ignoredWordGroups;
  @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions/frontexch", required = true)
  @XmlElement(name = "riskCalcMap", namespace = "http://welvatec.ru/sanctions")
  protected List<SDTRiskCalcMap> riskCalcMaps;
  @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions/frontexch", required = true)
  @XmlElement(name = "synonymGroup", namespace = "http://welvatec.ru/sanctions")
  protected List<SDTSynonymGroup> synonymGroups;
  @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions/frontexch", required = true)
  @XmlElement(name = "rulePackage", namespace = "http://welvatec.ru/sanctions")
  protected List<SDTRulePackage> rulePackages;
  @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions/frontexch", required = true)
  @XmlElement(name = "replacementTemplate", namespace = "http://welvatec.ru/sanctions")
  protected List<SDTReplacementTemplate> replacementTemplates;
  // Items are written as "sd" elements. Renaming the field changes only the wrapper name, which is
  // the field name.
  @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions/frontexch", required = true)
  @XmlElement(name = "sd", namespace = "http://welvatec.ru/sanctions")
  protected List<String> bannedStopDescriptors;

  // All seven lists start empty, so getters return non-null lists and the appending with-methods
  // can add at once. Only a setter or a List-taking with-method given null breaks this. The
  // assignment order here has no effect on the XML.
  public SDTFrontConfig() {
    this.replacementTemplates = new ArrayList<SDTReplacementTemplate>();
    this.bannedStopDescriptors = new ArrayList<String>();
    this.synonymGroups = new ArrayList<SDTSynonymGroup>();
    this.ignoredWordGroups = new ArrayList<SDTIgnoredWordGroup>();
    this.documentTypes = new ArrayList<SDTDocumentType>();
    this.riskCalcMaps = new ArrayList<SDTRiskCalcMap>();
    this.rulePackages = new ArrayList<SDTRulePackage>();
  }

  /**
   * Gets the value of the documentTypes property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getDocumentTypes().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link SDTDocumentType }
   * 
   * 
   */
  public List<SDTDocumentType> getDocumentTypes() {
    // Returns the live list, so changes show up in the next marshal.
    return this.documentTypes;
  }

  // Stores the caller's list by reference without copying, so later changes by the caller show in
  // this config. Null is stored as is.
  public void setDocumentTypes(List<SDTDocumentType> documentTypes) {
    this.documentTypes = documentTypes;
  }

  /**
   * Gets the value of the ignoredWordGroups property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getIgnoredWordGroups().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link SDTIgnoredWordGroup }
   * 
   * 
   */
  public List<SDTIgnoredWordGroup> getIgnoredWordGroups() {
    return this.ignoredWordGroups;
  }

  public void setIgnoredWordGroups(List<SDTIgnoredWordGroup> ignoredWordGroups) {
    this.ignoredWordGroups = ignoredWordGroups;
  }

  /**
   * Gets the value of the riskCalcMaps property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getRiskCalcMaps().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link SDTRiskCalcMap }
   * 
   * 
   */
  public List<SDTRiskCalcMap> getRiskCalcMaps() {
    return this.riskCalcMaps;
  }

  public void setRiskCalcMaps(List<SDTRiskCalcMap> riskCalcMaps) {
    this.riskCalcMaps = riskCalcMaps;
  }

  /**
   * Gets the value of the synonymGroups property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getSynonymGroups().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link SDTSynonymGroup }
   * 
   * 
   */
  public List<SDTSynonymGroup> getSynonymGroups() {
    return this.synonymGroups;
  }

  public void setSynonymGroups(List<SDTSynonymGroup> synonymGroups) {
    this.synonymGroups = synonymGroups;
  }

  /**
   * Gets the value of the rulePackages property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getRulePackages().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link SDTRulePackage }
   * 
   * 
   */
  public List<SDTRulePackage> getRulePackages() {
    return this.rulePackages;
  }

  public void setRulePackages(List<SDTRulePackage> rulePackages) {
    this.rulePackages = rulePackages;
  }

  /**
   * Gets the value of the replacementTemplates property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getReplacementTemplates().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link SDTReplacementTemplate }
   * 
   * 
   */
  public List<SDTReplacementTemplate> getReplacementTemplates() {
    return this.replacementTemplates;
  }

  public void setReplacementTemplates(List<SDTReplacementTemplate> replacementTemplates) {
    this.replacementTemplates = replacementTemplates;
  }

  /**
   * Gets the value of the bannedStopDescriptors property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getBannedStopDescriptors().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link String }
   * 
   * 
   */
  public List<String> getBannedStopDescriptors() {
    return this.bannedStopDescriptors;
  }

  public void setBannedStopDescriptors(List<String> bannedStopDescriptors) {
    this.bannedStopDescriptors = bannedStopDescriptors;
  }

  /**
   * Add values to the documentTypes
   * @param values
   *     Vararg documentTypes values.
   * @return
   *     this instance
   */
  public SDTFrontConfig withDocumentTypes(SDTDocumentType... values) {
    // A null array is ignored. Null entries inside it are appended.
    if (values!= null) {
      for (SDTDocumentType value: values) {
        getDocumentTypes().add(value);
      }
    }
    return this;
  }

  /**
   * Add values to the documentTypes
   * @param values
   *     A Collection of documentTypes values.
   * @return
   *     this instance
   */
  public SDTFrontConfig withDocumentTypes(Collection<SDTDocumentType> values) {
    // Appends. A List argument never reaches this overload, because the List overload is more
    // specific.
    if (values!= null) {
      getDocumentTypes().addAll(values);
    }
    return this;
  }

  /**
   * 
   * @param documentTypes
   * @return
   *     this instance
   */
  public SDTFrontConfig withDocumentTypes(List<SDTDocumentType> documentTypes) {
    // Replaces rather than appends. With two document types already present,
    // withDocumentTypes(List.of(x)) leaves one, while withDocumentTypes(Set.of(x)) or the varargs
    // form leaves three.
    setDocumentTypes(documentTypes);
    return this;
  }

  /**
   * Add values to the ignoredWordGroups
   * @param values
   *     Vararg ignoredWordGroups values.
   * @return
   *     this instance
   */
  public SDTFrontConfig withIgnoredWordGroups(SDTIgnoredWordGroup... values) {
    if (values!= null) {
      for (SDTIgnoredWordGroup value: values) {
        getIgnoredWordGroups().add(value);
      }
    }
    return this;
  }

  /**
   * Add values to the ignoredWordGroups
   * @param values
   *     A Collection of ignoredWordGroups values.
   * @return
   *     this instance
   */
  public SDTFrontConfig withIgnoredWordGroups(Collection<SDTIgnoredWordGroup> values) {
    if (values!= null) {
      getIgnoredWordGroups().addAll(values);
    }
    return this;
  }

  /**
   * 
   * @param ignoredWordGroups
   * @return
   *     this instance
   */
  public SDTFrontConfig withIgnoredWordGroups(List<SDTIgnoredWordGroup> ignoredWordGroups) {
    // Replaces the list, as withDocumentTypes(List) does, and keeps the caller's list by
    // reference.
    setIgnoredWordGroups(ignoredWordGroups);
    return this;
  }

  /**
   * Add values to the riskCalcMaps
   * @param values
   *     Vararg riskCalcMaps values.
   * @return
   *     this instance
   */
  public SDTFrontConfig withRiskCalcMaps(SDTRiskCalcMap... values) {
    if (values!= null) {
      for (SDTRiskCalcMap value: values) {
        getRiskCalcMaps().add(value);
      }
    }
    return this;
  }

  /**
   * Add values to the riskCalcMaps
   * @param values
   *     A Collection of riskCalcMaps values.
   * @return
   *     this instance
   */
  public SDTFrontConfig withRiskCalcMaps(Collection<SDTRiskCalcMap> values) {
    if (values!= null) {
      getRiskCalcMaps().addAll(values);
    }
    return this;
  }

  /**
   * 
   * @param riskCalcMaps
   * @return
   *     this instance
   */
  public SDTFrontConfig withRiskCalcMaps(List<SDTRiskCalcMap> riskCalcMaps) {
    // Replaces the list and keeps the caller's reference. Appending needs a non-List collection or
    // varargs.
    setRiskCalcMaps(riskCalcMaps);
    return this;
  }

  /**
   * Add values to the synonymGroups
   * @param values
   *     Vararg synonymGroups values.
   * @return
   *     this instance
   */
  public SDTFrontConfig withSynonymGroups(SDTSynonymGroup... values) {
    if (values!= null) {
      for (SDTSynonymGroup value: values) {
        getSynonymGroups().add(value);
      }
    }
    return this;
  }

  /**
   * Add values to the synonymGroups
   * @param values
   *     A Collection of synonymGroups values.
   * @return
   *     this instance
   */
  public SDTFrontConfig withSynonymGroups(Collection<SDTSynonymGroup> values) {
    if (values!= null) {
      getSynonymGroups().addAll(values);
    }
    return this;
  }

  /**
   * 
   * @param synonymGroups
   * @return
   *     this instance
   */
  public SDTFrontConfig withSynonymGroups(List<SDTSynonymGroup> synonymGroups) {
    // Replaces the existing synonym groups instead of adding to them.
    setSynonymGroups(synonymGroups);
    return this;
  }

  /**
   * Add values to the rulePackages
   * @param values
   *     Vararg rulePackages values.
   * @return
   *     this instance
   */
  public SDTFrontConfig withRulePackages(SDTRulePackage... values) {
    if (values!= null) {
      for (SDTRulePackage value: values) {
        getRulePackages().add(value);
      }
    }
    return this;
  }

  /**
   * Add values to the rulePackages
   * @param values
   *     A Collection of rulePackages values.
   * @return
   *     this instance
   */
  public SDTFrontConfig withRulePackages(Collection<SDTRulePackage> values) {
    if (values!= null) {
      getRulePackages().addAll(values);
    }
    return this;
  }

  /**
   * 
   * @param rulePackages
   * @return
   *     this instance
   */
  public SDTFrontConfig withRulePackages(List<SDTRulePackage> rulePackages) {
    // Replaces the existing rule packages instead of adding to them.
    setRulePackages(rulePackages);
    return this;
  }

  /**
   * Add values to the replacementTemplates
   * @param values
   *     Vararg replacementTemplates values.
   * @return
   *     this instance
   */
  public SDTFrontConfig withReplacementTemplates(SDTReplacementTemplate... values) {
    if (values!= null) {
      for (SDTReplacementTemplate value: values) {
        getReplacementTemplates().add(value);
      }
    }
    return this;
  }

  /**
   * Add values to the replacementTemplates
   * @param values
   *     A Collection of replacementTemplates values.
   * @return
   *     this instance
   */
  public SDTFrontConfig withReplacementTemplates(Collection<SDTReplacementTemplate> values) {
    if (values!= null) {
      getReplacementTemplates().addAll(values);
    }
    return this;
  }

  /**
   * 
   * @param replacementTemplates
   * @return
   *     this instance
   */
  public SDTFrontConfig withReplacementTemplates(List<SDTReplacementTemplate> replacementTemplates) {
    // Replaces the existing replacement templates instead of adding to them.
    setReplacementTemplates(replacementTemplates);
    return this;
  }

  /**
   * Add values to the bannedStopDescriptors
   * @param values
   *     Vararg String values.
   * @return
   *     this instance
   */
  public SDTFrontConfig withBannedStopDescriptors(String... values) {
    // Each string becomes one "sd" element. Null entries are appended too.
    if (values!= null) {
      for (String value: values) {
        getBannedStopDescriptors().add(value);
      }
    }
    return this;
  }

  /**
   * Add values to the bannedStopDescriptors
   * @param values
   *     A Collection of String values.
   * @return
   *     this instance
   */
  public SDTFrontConfig withBannedStopDescriptors(Collection<String> values) {
    if (values!= null) {
      getBannedStopDescriptors().addAll(values);
    }
    return this;
  }

  /**
   * 
   * @param bannedStopDescriptors
   * @return
   *     this instance
   */
  public SDTFrontConfig withBannedStopDescriptors(List<String> bannedStopDescriptors) {
    // Replaces the list, so existing descriptors are dropped when a List is passed.
    setBannedStopDescriptors(bannedStopDescriptors);
    return this;
  }

}
