/*
 * Covers two parts of the lexicon staging code. PinyinSpellingEngine splits typed letters into
 * syllables from a fixed set and reports the complete splits, or none.
 * UserLexiconStaging.parseLexicon reads a JSON document built from HEADER and entry strings and
 * returns an entry count, a lexicon and diagnostics. The lexicon answers Chinese requests by typed
 * pinyin, exact or by leading syllable, and by typed syllables or nine-grid digits. An unparsable
 * document yields no entries and one MalformedDocument diagnostic.
 */
package app.lexicon.staging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ime.CompositionMode;
import app.ime.EditorContextSeed;
import app.ime.InputMethod;
import app.ime.LocalPredictionMode;
import app.ime.TypingCandidate;
import app.ime.TypingSuggestionRequest;
import app.ime.TypingViewSessionLease;
import java.util.Collections;
import app.ime.UiLanguage;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import org.junit.Test;

/** Typed pinyin split into syllables, and a user lexicon document read into Chinese suggestions. */
public class LexiconStagingTest {
    /**
     * The document's preamble, up to the opening of the cases array; a test closes it with ]}
     * after its entries.
     */
    private static final String HEADER = "{\"contractVersion\":\"1.0.1\",\"lifecycleState\":\"reader-first-frozen\","
            + "\"runtimeDefaultChangeAuthorized\":false,\"realUserTermAccessAuthorized\":false,\"persistenceWritesAuthorized\":false,"
            + "\"payloadPolicy\":{\"payloadType\":\"vime.user-lexicon.v3\",\"mediaType\":\"application/vnd.vime.user-lexicon-v3+json\","
            + "\"fileSuffix\":\".vimelexicon3\",\"minConsumerSchemaVersion\":3,\"legacyTermsArrayAllowed\":false,\"dualV2FallbackAllowed\":false},"
            + "\"readerRollout\":{\"writerCapabilityEnabled\":false,\"silentRoleRemovalAllowed\":false},\"cases\":[";

    /**
     * One case: a term with the given id, canonical text, space-separated pinyin and a single
     * role; every other field is fixed.
     */
    private static String entry(String id, String canonical, String pinyin, String role) {
        return "{\"input\":{\"consumer\":{\"platform\":\"android\",\"role\":\"typing-candidate\"},\"payloadSchemaVersion\":3,"
                + "\"entry\":{\"id\":\"" + id + "\",\"canonical\":\"" + canonical + "\",\"aliases\":[],\"useCount\":2,"
                + "\"createdAt\":\"2026-01-02T03:04:05Z\",\"updatedAt\":\"2026-01-02T03:04:05Z\",\"schemaVersion\":3,"
                + "\"roles\":[\"" + role + "\"],\"risk\":\"low\",\"confidence\":0.9,\"evidenceCount\":1,\"typingUseCount\":5,"
                + "\"scope\":{\"kind\":\"global\"},\"pronunciations\":[{\"locale\":\"zh-CN\",\"system\":\"pinyin\",\"value\":\"" + pinyin
                + "\",\"origin\":\"user-specified\"}]}}}";
    }

    /**
     * Takes candidateText from a TypingCandidate and the string form of any other item, such as a
     * segmentation.
     */
    private static List<String> texts(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object item : items) {
            out.add(item instanceof TypingCandidate ? ((TypingCandidate) item).candidateText : String.valueOf(item));
        }
        return out;
    }

    /**
     * A Chinese composition request in which typed fills both text fields; only the input method
     * varies.
     */
    private static TypingSuggestionRequest request(String typed, InputMethod method) {
        return new TypingSuggestionRequest(new TypingViewSessionLease(1L, 1L, 1L), 1L, UiLanguage.Chinese, CompositionMode.Composition,
                typed, null, null, LocalPredictionMode.BaseOnly, false, 0, typed, null, method, Collections.emptyList(), null,
                (EditorContextSeed) null);
    }

    @Test
    public void typedPinyinSplitsIntoTheSyllablePathsOfTheDictionary() {
        // The set holds xian as well as xi and an, so the same letters split two ways.
        PinyinSpellingEngine engine = new PinyinSpellingEngine(new LinkedHashSet<>(List.of("xi", "an", "xian", "ni", "hao", "zh")));
        SyllableFacetResolution xian = engine.segment("xian");
        assertEquals(ResolutionStatus.Ambiguous, xian.status);
        // The single-syllable reading comes first, then the two-syllable one.
        assertEquals(List.of("xian", "xi'an"), texts(xian.segmentations));
        assertEquals(List.of("ni'hao"), texts(engine.segment("nihao").segmentations));
        // A typed apostrophe fixes the boundary; letters that make no syllable give nothing.
        assertEquals(List.of("xi'an"), texts(engine.segment("xi'an").segmentations));
        // No syllable in the set starts with q, so no split exists.
        assertEquals(ResolutionStatus.Unavailable, engine.segment("qqq").status);
    }

    @Test
    public void aUserLexiconDocumentGivesItsTypingTermsAsChineseSuggestions() {
        // The second entry's role is output-normalization, not typing-candidate.
        LexiconReadResult read = UserLexiconStaging.parseLexicon(HEADER + entry("t1", "维姆", "wei mu", "typing-candidate") + ","
                + entry("t2", "别的", "bie de", "output-normalization") + "]}");
        // Only the term with the typing role is read.
        assertEquals(1, read.entryCount);
        // weimu, typed without spaces, matches the pronunciation "wei mu".
        List<?> exact = read.lexicon.findSentences(UiLanguage.Chinese, "weimu");
        assertEquals(List.of("维姆"), texts(exact));
        // Its leading syllable alone still finds it, ranked below an exact match.
        List<?> prefix = read.lexicon.findSentences(UiLanguage.Chinese, "wei");
        assertEquals(List.of("维姆"), texts(prefix));
        assertTrue(((TypingCandidate) prefix.get(0)).score < ((TypingCandidate) exact.get(0)).score);
        // biede belongs to the entry that was not read, so nothing comes back.
        assertTrue(read.lexicon.findSentences(UiLanguage.Chinese, "biede").isEmpty());
        // The same letters under English find nothing.
        assertTrue(read.lexicon.findSentences(UiLanguage.English, "weimu").isEmpty());

        // Typed syllables match the term's whole pronunciation; nine-grid digits its keys, or their start.
        assertEquals(List.of("维姆"), texts(read.lexicon.findAssociations(request("wei'mu", InputMethod.Pinyin))));
        // wei'de shares only the first syllable, so it does not match.
        assertTrue(read.lexicon.findAssociations(request("wei'de", InputMethod.Pinyin)).isEmpty());
        // On a phone keypad, w, e, i, m and u are on keys 9, 3, 4, 6 and 8, so 93468 spells wei mu
        // and 934 is wei alone.
        assertEquals(List.of("维姆"), texts(read.lexicon.findAssociations(request("93468", InputMethod.NineGrid))));
        assertEquals(List.of("维姆"), texts(read.lexicon.findAssociations(request("934", InputMethod.NineGrid))));

        LexiconReadResult broken = UserLexiconStaging.parseLexicon("{");
        assertEquals(0, broken.entryCount);
        // The diagnostic counts print as a map with the single key MalformedDocument and a count
        // of 1.
        assertEquals("{MalformedDocument=1}", broken.diagnostics.counts.toString());
    }
}
