/*
 * Tests FuzzySearchEngine over a FuzzyIndex of three stop descriptors built in a JUnit temporary
 * folder. The first test checks an exact hit, a one-letter typo and a miss. The second checks the
 * last constructor flag when a processor's output cannot be mapped back to the original words.
 * With the flag set, search throws SanctionsException; without it, the hit is still returned.
 */
package ru.welvatec.sanctions.search.fuzzy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.search.SearchHit;
import ru.welvatec.sanctions.search.SearchResult;
import ru.welvatec.sanctions.search.StopDescriptor;
import ru.welvatec.sanctions.search.process.CompositeStringProcessor;
import ru.welvatec.sanctions.search.process.RemoveDuplicatedWordsProcessor;
import ru.welvatec.sanctions.search.process.RemoveExtraSpacesProcessor;
import ru.welvatec.sanctions.search.process.StringProcessor;
import ru.welvatec.sanctions.search.token.TokenBuilderOriginalWords;

class FuzzySearchEngineTest {

    private static final List<StopDescriptor> STOP_DESCRIPTORS = List.of(
            new StopDescriptor("IVANOV IVAN", false),
            new StopDescriptor("PETROV PETR", false),
            new StopDescriptor("SIDOROVA ANNA", false));

    /**
     * JUnit creates this folder for each test and deletes it afterwards, so the indexes of the two
     * tests do not share files.
     */
    @TempDir
    Path workFolder;

    @Test
    void findsStopDescriptorExactlyAndWithTypo() throws Exception {
        // Neither processor changes case, yet mixed-case queries hit IVANOV IVAN exactly, so the
        // test relies on the engine upper-casing the input.
        StringProcessor processor = CompositeStringProcessor.of(
                new RemoveExtraSpacesProcessor(), new RemoveDuplicatedWordsProcessor());
        // try-with-resources closes the index before the temporary folder is removed.
        try (FuzzyIndex<StopDescriptor> index = new FuzzyIndex<>(workFolder, STOP_DESCRIPTORS, Collections.emptyMap())) {
            FuzzySearchEngine<StopDescriptor> engine = new FuzzySearchEngine<>(0.85f, 0, processor,
                    new TokenBuilderOriginalWords(), index);

            assertOnlyHit(engine.search("Ivanov Ivan"), 1.0f);
            // The double space is collapsed by RemoveExtraSpacesProcessor. IVANOF differs from
            // IVANOV by one letter, and the expected similarity is 0.9.
            assertOnlyHit(engine.search("Ivanof  Ivan"), 0.9f);
            // Shares no words with any stop descriptor, so no hit is expected.
            assertTrue(engine.search("John Smith").getHits().isEmpty());
        }
    }

    @Test
    void originalWordsFailureIsThrownOrSkippedByFlag() throws Exception {
        // Заменяет только по всей строке, поэтому отдельные слова "IVANOF" не дают токен "IVANOV"
        StringProcessor processor = original -> original.replace("IVANOF IVAN", "IVANOV IVAN");
        // The lambda only matches the whole upper-case string, as the comment above describes.
        try (FuzzyIndex<StopDescriptor> index = new FuzzyIndex<>(workFolder, STOP_DESCRIPTORS, Collections.emptyMap())) {
            FuzzySearchEngine<StopDescriptor> throwing = new FuzzySearchEngine<>(0.85f, 0, processor,
                    new TokenBuilderOriginalWords(), index, true);
            // With the flag true, the engine raises SanctionsException because the processed text
            // has no per-word link to IVANOF.
            assertThrows(SanctionsException.class, () -> throwing.search("Ivanof Ivan"));

            FuzzySearchEngine<StopDescriptor> lenient = new FuzzySearchEngine<>(0.85f, 0, processor,
                    new TokenBuilderOriginalWords(), index, false);
            // With the flag false, that check is skipped, and the whole-string replacement gives
            // an exact hit at 1.0.
            assertOnlyHit(lenient.search("Ivanof Ivan"), 1.0f);
        }
    }

    /**
     * Requires exactly one hit, IVANOV IVAN, with a similarity within 0.001 of the expected value.
     */
    private static void assertOnlyHit(SearchResult<StopDescriptor> result, float similarity) {
        assertEquals(1, result.getHits().size());
        SearchHit<StopDescriptor> hit = result.getHits().get(0);
        assertEquals("IVANOV IVAN", hit.getStopDescriptor().getText());
        assertEquals(similarity, hit.getSimilarity(), 0.001f);
    }
}
