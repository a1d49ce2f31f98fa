/*
 * Checks that several JAXB root types unmarshal from XML in the pb namespace and bind their nested
 * list elements, by counting the items in each list. It also checks that SDTGroupCode reads an
 * enum value from an unqualified element.
 */
package ru.welvatec.sanctions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;

import javax.xml.transform.stream.StreamSource;

import jakarta.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

class SDTRootElementsTest {

    /**
     * Declares the pb prefix for the sanctions namespace; it is placed in each root start tag so
     * that child elements resolve in that namespace.
     */
    private static final String NS = " xmlns:pb=\"http://welvatec.ru/sanctions\"";

    /**
     * Builds a fresh JAXBContext for the given class on each call and casts the result, so a root
     * that unmarshals to another type, such as a JAXBElement, fails with ClassCastException.
     */
    private static <T> T unmarshal(Class<T> type, String xml) throws Exception {
        return type.cast(JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StringReader(xml)));
    }

    // корневые элементы и их элементы-списки в пространстве имён pb
    @Test
    void rootsBindItemsOfSanctionsNamespace() throws Exception {
        // The version number is read back as the text "7".
        SDTConfigVersion version = unmarshal(SDTConfigVersion.class, "<pb:configVersion" + NS + "><pb:versionNumber>7</pb:versionNumber>"
                + "<pb:config><pb:riskCalcMaps><pb:riskCalcMap/></pb:riskCalcMaps></pb:config></pb:configVersion>");
        assertEquals("7", version.getVersionNumber());
        // An empty riskCalcMap element still counts as an item, so one is expected here.
        assertEquals(1, version.getConfig().getRiskCalcMaps().size());
        assertEquals(2, unmarshal(SDTRiskCalcMapsGroup.class, "<pb:riskCalcMapsGroup" + NS + "><pb:riskCalcMaps>"
                + "<pb:riskCalcMap/><pb:riskCalcMap/></pb:riskCalcMaps></pb:riskCalcMapsGroup>").getRiskCalcMaps().size());
        assertEquals(1, unmarshal(SDTRulePackageGroups.class, "<pb:rulePackageGroups" + NS + "><pb:rulePackages>"
                + "<pb:rulePackage/></pb:rulePackages></pb:rulePackageGroups>").getRulePackages().size());
        assertEquals(1, unmarshal(SDTSynonymGroups.class, "<pb:synonymGroups" + NS + "><pb:synonymGroupList>"
                + "<pb:synonymGroup/></pb:synonymGroupList></pb:synonymGroups>").getSynonymGroupList().size());
        // The unmarshal overload that takes a type returns a JAXBElement whatever the element name
        // is, so a plain code tag binds; getValue() gives the constant for OrgNameLatin.
        assertEquals(SDTGroupCode.ORG_NAME_LATIN, JAXBContext.newInstance(SDTGroupCode.class).createUnmarshaller()
                .unmarshal(new StreamSource(new StringReader("<code>OrgNameLatin</code>")), SDTGroupCode.class).getValue());
    }
}
