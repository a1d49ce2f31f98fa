/*
 * Holds one document type definition as a JAXB-bound bean in the sanctions namespace, so an XML
 * DocumentType element can be read into it and written back out with its children in the propOrder
 * sequence. Scalar settings are plain fields with get/set pairs, and the three list properties are
 * nested under wrapper elements. Each with-method either calls the matching setter or appends to
 * the live list, then returns this, so an instance can be built in one chained expression. Nothing
 * in the class checks that required values are present; the required flags and defaults are only
 * metadata read by the JAXB runtime and schema tools.
 */
package ru.welvatec.sanctions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.NormalizedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * FIELD access means JAXB reads and writes the fields directly, so logic added to a setter or
 * getter here does not run while XML is unmarshalled or marshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentType", namespace = "http://welvatec.ru/sanctions", propOrder = {
    "code",
    "name",
    "active",
    "riskCalcMapCode",
    "caseDocumentTypeCode",
    "rulePackageCode",
    "tokenizationAlgorithm",
    "documentRegistrationType",
    "registerFalsePositiveHits",
    "registerMostSimilarHitsOnly",
    "returnPositiveOnError",
    "reuseDocumentData",
    "individualFieldsInOneColumn",
    "documentFields",
    "sanctionListCodes",
    "userCaseInformedCodes"
})
@SuppressWarnings({
    "all"
})
public class SDTDocumentType {

    // On unmarshal, NormalizedStringAdapter turns each tab, carriage return and line feed into a
    // space without trimming or collapsing, so "AB<tab>C" is stored as "AB C"; values are written
    // out unchanged.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String code;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    protected String name;
    // The defaultValue is only JAXB metadata: the field has no initializer, so a freshly
    // constructed SDTDocumentType reads false here until it is set.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", defaultValue = "true")
    protected boolean active;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String riskCalcMapCode;
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String caseDocumentTypeCode;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String rulePackageCode;
    // Stays null when the element is absent, since no default is declared.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    @XmlSchemaType(name = "string")
    protected SDTTokenizationAlgorithm tokenizationAlgorithm;
    // Null on a new instance despite the declared RegisterAll default, so callers reading it must
    // handle null.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", defaultValue = "RegisterAll")
    @XmlSchemaType(name = "string")
    protected SDTDocumentRegistrationType documentRegistrationType;
    // Like active, this and the next two flags start as false on a new object even though their
    // declared default is true.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", defaultValue = "true")
    protected boolean registerFalsePositiveHits;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", defaultValue = "true")
    protected boolean registerMostSimilarHitsOnly;
    @XmlElement(namespace = "http://welvatec.ru/sanctions", defaultValue = "true")
    protected boolean returnPositiveOnError;
    // The declared default false matches the Java default, so absent and explicit false look the
    // same.
    @XmlElement(namespace = "http://welvatec.ru/sanctions", defaultValue = "false")
    protected boolean reuseDocumentData;
    // A wrapper Boolean gives three states: null when never given, true or false; using it
    // directly in a condition unboxes and throws NullPointerException on null.
    @XmlElement(namespace = "http://welvatec.ru/sanctions")
    protected Boolean individualFieldsInOneColumn;
    // Items are written as documentField elements inside a wrapper element named after the field.
    // The list is created eagerly, so the getter returns a non-null list unless a setter has
    // replaced it with null.
    @XmlElementWrapper(required = true, namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "documentField", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTDocumentField> documentFields = new ArrayList<>();
    // This list and userCaseInformedCodes both name their items code; only the wrapper element,
    // named after the field, tells the two apart in the XML. The adapter is applied to each item.
    @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "code", namespace = "http://welvatec.ru/sanctions")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected List<String> sanctionListCodes = new ArrayList<>();
    @XmlElementWrapper(namespace = "http://welvatec.ru/sanctions")
    @XmlElement(name = "code", namespace = "http://welvatec.ru/sanctions")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected List<String> userCaseInformedCodes = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        this.active = value;
    }

    public String getRiskCalcMapCode() {
        return riskCalcMapCode;
    }

    public void setRiskCalcMapCode(String value) {
        this.riskCalcMapCode = value;
    }

    public String getCaseDocumentTypeCode() {
        return caseDocumentTypeCode;
    }

    public void setCaseDocumentTypeCode(String value) {
        this.caseDocumentTypeCode = value;
    }

    public String getRulePackageCode() {
        return rulePackageCode;
    }

    public void setRulePackageCode(String value) {
        this.rulePackageCode = value;
    }

    public SDTTokenizationAlgorithm getTokenizationAlgorithm() {
        return tokenizationAlgorithm;
    }

    public void setTokenizationAlgorithm(SDTTokenizationAlgorithm value) {
        this.tokenizationAlgorithm = value;
    }

    public SDTDocumentRegistrationType getDocumentRegistrationType() {
        return documentRegistrationType;
    }

    public void setDocumentRegistrationType(SDTDocumentRegistrationType value) {
        this.documentRegistrationType = value;
    }

    public boolean isRegisterFalsePositiveHits() {
        return registerFalsePositiveHits;
    }

    public void setRegisterFalsePositiveHits(boolean value) {
        this.registerFalsePositiveHits = value;
    }

    public boolean isRegisterMostSimilarHitsOnly() {
        return registerMostSimilarHitsOnly;
    }

    public void setRegisterMostSimilarHitsOnly(boolean value) {
        this.registerMostSimilarHitsOnly = value;
    }

    public boolean isReturnPositiveOnError() {
        return returnPositiveOnError;
    }

    public void setReturnPositiveOnError(boolean value) {
        this.returnPositiveOnError = value;
    }

    public boolean isReuseDocumentData() {
        return reuseDocumentData;
    }

    public void setReuseDocumentData(boolean value) {
        this.reuseDocumentData = value;
    }

    // Returns the raw Boolean, which may be null.
    public Boolean isIndividualFieldsInOneColumn() {
        return individualFieldsInOneColumn;
    }

    public void setIndividualFieldsInOneColumn(Boolean value) {
        this.individualFieldsInOneColumn = value;
    }

    // Returns the live list rather than a copy, so adding or removing items here changes what this
    // object marshals.
    public List<SDTDocumentField> getDocumentFields() {
        return documentFields;
    }

    // Stores the given reference as is, so the caller and this object share one list; after a null
    // is passed, the getter returns null and the appending with-overloads throw
    // NullPointerException.
    public void setDocumentFields(List<SDTDocumentField> documentFields) {
        this.documentFields = documentFields;
    }

    public List<String> getSanctionListCodes() {
        return sanctionListCodes;
    }

    public void setSanctionListCodes(List<String> sanctionListCodes) {
        this.sanctionListCodes = sanctionListCodes;
    }

    public List<String> getUserCaseInformedCodes() {
        return userCaseInformedCodes;
    }

    public void setUserCaseInformedCodes(List<String> userCaseInformedCodes) {
        this.userCaseInformedCodes = userCaseInformedCodes;
    }

    // Each scalar with-method delegates to its setter, so a change to a setter also applies to the
    // chained form.
    public SDTDocumentType withCode(String value) {
        setCode(value);
        return this;
    }

    public SDTDocumentType withName(String value) {
        setName(value);
        return this;
    }

    public SDTDocumentType withActive(boolean value) {
        setActive(value);
        return this;
    }

    public SDTDocumentType withRiskCalcMapCode(String value) {
        setRiskCalcMapCode(value);
        return this;
    }

    public SDTDocumentType withCaseDocumentTypeCode(String value) {
        setCaseDocumentTypeCode(value);
        return this;
    }

    public SDTDocumentType withRulePackageCode(String value) {
        setRulePackageCode(value);
        return this;
    }

    public SDTDocumentType withTokenizationAlgorithm(SDTTokenizationAlgorithm value) {
        setTokenizationAlgorithm(value);
        return this;
    }

    public SDTDocumentType withDocumentRegistrationType(SDTDocumentRegistrationType value) {
        setDocumentRegistrationType(value);
        return this;
    }

    public SDTDocumentType withRegisterFalsePositiveHits(boolean value) {
        setRegisterFalsePositiveHits(value);
        return this;
    }

    public SDTDocumentType withRegisterMostSimilarHitsOnly(boolean value) {
        setRegisterMostSimilarHitsOnly(value);
        return this;
    }

    public SDTDocumentType withReturnPositiveOnError(boolean value) {
        setReturnPositiveOnError(value);
        return this;
    }

    public SDTDocumentType withReuseDocumentData(boolean value) {
        setReuseDocumentData(value);
        return this;
    }

    public SDTDocumentType withIndividualFieldsInOneColumn(Boolean value) {
        setIndividualFieldsInOneColumn(value);
        return this;
    }

    // Appends in argument order; a null array is ignored, but null elements are added as they are.
    // Example: on [x], withDocumentFields(a, b) gives [x, a, b].
    public SDTDocumentType withDocumentFields(SDTDocumentField... values) {
        if (values!= null) {
            for (SDTDocumentField value: values) {
                getDocumentFields().add(value);
            }
        }
        return this;
    }

    // Appends the whole collection; this overload is picked only when the argument's static type
    // is a Collection that is not a List, for example a Set.
    public SDTDocumentType withDocumentFields(Collection<SDTDocumentField> values) {
        if (values!= null) {
            getDocumentFields().addAll(values);
        }
        return this;
    }

    // Java picks this more specific overload for any argument typed as List, and it replaces
    // rather than appends: on [x], passing a List [a] leaves the field pointing at that same [a]
    // list and x is dropped. Cast to Collection to append instead.
    public SDTDocumentType withDocumentFields(List<SDTDocumentField> documentFields) {
        setDocumentFields(documentFields);
        return this;
    }

    // Appends each code in order, with the same null handling as the varargs withDocumentFields.
    public SDTDocumentType withSanctionListCodes(String... values) {
        if (values!= null) {
            for (String value: values) {
                getSanctionListCodes().add(value);
            }
        }
        return this;
    }

    // Appends when the static type is a non-List Collection.
    public SDTDocumentType withSanctionListCodes(Collection<String> values) {
        if (values!= null) {
            getSanctionListCodes().addAll(values);
        }
        return this;
    }

    // Replaces the list with the given reference, so a List argument discards the existing codes
    // instead of adding to them.
    public SDTDocumentType withSanctionListCodes(List<String> sanctionListCodes) {
        setSanctionListCodes(sanctionListCodes);
        return this;
    }

    // Appends each code; a null array is skipped.
    public SDTDocumentType withUserCaseInformedCodes(String... values) {
        if (values!= null) {
            for (String value: values) {
                getUserCaseInformedCodes().add(value);
            }
        }
        return this;
    }

    // Appends the collection's codes after the existing ones.
    public SDTDocumentType withUserCaseInformedCodes(Collection<String> values) {
        if (values!= null) {
            getUserCaseInformedCodes().addAll(values);
        }
        return this;
    }

    // Replaces the list outright and shares the caller's reference.
    public SDTDocumentType withUserCaseInformedCodes(List<String> userCaseInformedCodes) {
        setUserCaseInformedCodes(userCaseInformedCodes);
        return this;
    }

}
