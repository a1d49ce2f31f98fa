/*
 * Stand-alone riskCalcMapsGroup root document holding one wrapped list of risk calculation maps.
 * It uses the same riskCalcMap items and the same riskCalcMaps wrapper name as SDTConfig. The
 * getter returns the live list, the setter shares the caller's list, and the with overloads append
 * for varargs and Collection arguments or replace for a List argument.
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
@XmlType(name = "RiskCalcMapsGroup", propOrder = {
        "riskCalcMaps"
})
@XmlRootElement(name = "riskCalcMapsGroup")
public class SDTRiskCalcMapsGroup {

    @XmlElementWrapper(required = true)
    @XmlElement(name = "riskCalcMap", namespace = "http://welvatec.ru/sanctions")
    protected List<SDTRiskCalcMap> riskCalcMaps = new ArrayList<>();

    
    public List<SDTRiskCalcMap> getRiskCalcMaps() {
        return riskCalcMaps;
    }

    
    public void setRiskCalcMaps(List<SDTRiskCalcMap> riskCalcMaps) {
        this.riskCalcMaps = riskCalcMaps;
    }

    
    public SDTRiskCalcMapsGroup withRiskCalcMaps(SDTRiskCalcMap... values) {
        if (values!= null) {
            for (SDTRiskCalcMap value: values) {
                getRiskCalcMaps().add(value);
            }
        }
        return this;
    }

    
    public SDTRiskCalcMapsGroup withRiskCalcMaps(Collection<SDTRiskCalcMap> values) {
        if (values!= null) {
            getRiskCalcMaps().addAll(values);
        }
        return this;
    }

    
    // After replacing the list with null, getRiskCalcMaps() returns null. From then on the
    // Collection overload, and any varargs call with at least one value, throws
    // NullPointerException.
    public SDTRiskCalcMapsGroup withRiskCalcMaps(List<SDTRiskCalcMap> riskCalcMaps) {
        setRiskCalcMaps(riskCalcMaps);
        return this;
    }

}
