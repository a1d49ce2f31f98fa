/*
 * Stand-alone rulePackageGroups root document holding one wrapped list of rule packages. Its
 * wrapper and item names match the rulePackages list in SDTConfig, so the same XML fragment binds
 * to either. The with overloads append for varargs and Collection arguments and replace the list
 * for a List argument.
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
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RulePackageGroups", propOrder = {
        "rulePackages"
})
@XmlRootElement(name = "rulePackageGroups")
public class SDTRulePackageGroups {

    @XmlElementWrapper(required = true)
    @XmlElement(name = "rulePackage", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTRulePackage> rulePackages = new ArrayList<>();

    
    public List<SDTRulePackage> getRulePackages() {
        return rulePackages;
    }

    
    public void setRulePackages(List<SDTRulePackage> rulePackages) {
        this.rulePackages = rulePackages;
    }

    
    public SDTRulePackageGroups withRulePackages(SDTRulePackage... values) {
        if (values!= null) {
            for (SDTRulePackage value: values) {
                getRulePackages().add(value);
            }
        }
        return this;
    }

    
    // addAll copies the collection's elements into the current list in iteration order, so later
    // changes to the argument do not reach this object. A null collection is ignored.
    public SDTRulePackageGroups withRulePackages(Collection<SDTRulePackage> values) {
        if (values!= null) {
            getRulePackages().addAll(values);
        }
        return this;
    }

    
    public SDTRulePackageGroups withRulePackages(List<SDTRulePackage> rulePackages) {
        setRulePackages(rulePackages);
        return this;
    }

}
