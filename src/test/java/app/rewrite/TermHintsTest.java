/*
 * Each test builds a TextEnhancementRequest from a transcript and the user's term list, then runs
 * TranscriptCleaner.clean in TranslationCompatible mode. It reads back the canonical values of the
 * terms the result keeps, checking which heard terms become hints and how many are kept.
 */
package app.rewrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class TermHintsTest {

    private static TextEnhancementRequest request(String asr, List terms) {
        // Every other request field is null or false. The last argument ORs ten flag bits, and
        // both tests use the same value.
        return new TextEnhancementRequest(asr, null, null, terms, null, false, null, null, null, null, null, null, null,
                2 | 4 | 16 | 64 | 128 | 256 | 512 | 1024 | 2048 | 4096);
    }

    /**
     * Each kept TermEntry's value, its canonical form, is collected in the result's order.
     */
    private static List<String> values(CleanupResult result) {
        List<String> values = new ArrayList<>();
        for (Object term : result.terms) {
            values.add(((TermEntry) term).value);
        }
        return values;
    }

    /** Only the user's terms heard in the transcript become hints, written in their canonical form. */
    @Test
    public void heardTermsBecomeCanonicalHints() {
        List terms = List.of(new TermEntry("kubernetes", "Kubernetes"), new TermEntry("redis", "Redis"),
                new TermEntry("gpt", "GPT-4o"), new TermEntry("gpt", "GPT-5"));
        // KUBERNETES in capitals still matches the alias kubernetes and yields Kubernetes. Redis
        // never occurs in the transcript, so it is dropped.
        CleanupResult result = TranscriptCleaner.clean(request("明天把 KUBERNETES 集群升级一下，再问问 gpt", terms),
                TranslationMode.TranslationCompatible);

        // "gpt" stands for two canonical forms, so the alias alone names neither.
        assertEquals(List.of("Kubernetes"), values(result));
        // The ambiguous gpt alias adds no candidate, so the count is 1 and the cap is not reached.
        assertEquals(1, result.candidateCount);
        assertFalse(result.termBudgetOverflowed);
    }

    /** At most 32 hints are kept; the rest are counted as omitted. */
    @Test
    public void hintsAreCappedAtThirtyTwo() {
        List terms = new ArrayList();
        StringBuilder asr = new StringBuilder("提到了");
        // Forty terms are each heard once, so 40 − 32 = 8 are omitted.
        for (int i = 0; i < 40; i++) {
            terms.add(new TermEntry("term" + i, "Term" + i));
            asr.append(" term").append(i);
        }
        CleanupResult result = TranscriptCleaner.clean(request(asr.toString(), terms), TranslationMode.TranslationCompatible);
        assertEquals(32, result.terms.size());
        assertEquals(8, result.omittedTermCount);
        assertTrue(result.termBudgetOverflowed);
    }
}
