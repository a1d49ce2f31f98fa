/*
 * Checks that buildStringProcessors places a replacement rule of priority 100 after Cyrillic
 * transliteration when the template enables both.
 */
package ru.welvatec.sanctions.logic.process;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import ru.welvatec.sanctions.SDTReplacementRule;
import ru.welvatec.sanctions.SDTReplacementTemplate;
import ru.welvatec.sanctions.search.process.CompositeStringProcessor;

class SanctionsStringProcessingHelperTest {

    // правило с системным приоритетом 100 не вытесняет транслитерацию
    @Test
    void ruleOfSystemPriorityRunsAfterTransliteration() {
        SDTReplacementTemplate template = new SDTReplacementTemplate().withTransliterateCyrillic(true)
                .withRules(new SDTReplacementRule().withString("IVAN").withReplacement("JOHN").withPriority(100));
        // CompositeStringProcessor applies the built processors to the input in order. JOHN PETROV
        // is reachable only if ИВАН ПЕТРОВ first becomes IVAN PETROV, because the rule string IVAN
        // never occurs in the Cyrillic text.
        assertEquals("JOHN PETROV", new CompositeStringProcessor(SanctionsStringProcessingHelper.buildStringProcessors(template))
                .process("ИВАН ПЕТРОВ"));
    }
}
