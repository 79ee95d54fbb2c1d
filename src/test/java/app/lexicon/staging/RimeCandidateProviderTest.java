/*
 * Builds RimeCandidateProvider over five DictionaryEntry rows under one pack id and checks three
 * lookups: typed pinyin with or without spaces, nine-grid digits, and continuations after a
 * confirmed word. Each expected score and candidate id traces back to an entry's weight and
 * ordinal, and the expected lists run from the heaviest entry down. English input returns nothing.
 */
package app.lexicon.staging;

import static org.junit.Assert.assertEquals;

import app.ime.CompositionMode;
import app.ime.EditorContextSeed;
import app.ime.InputMethod;
import app.ime.LocalPredictionMode;
import app.ime.TypingCandidate;
import app.ime.TypingSuggestionRequest;
import app.ime.TypingViewSessionLease;
import app.ime.UiLanguage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** A RIME dictionary pack's entries as the candidates of typed pinyin, nine-grid digits and a confirmed word. */
public class RimeCandidateProviderTest {
    private static final String PACK = "locked-rime:luna:0123456789ab";
    private final RimeCandidateProvider provider = new RimeCandidateProvider(PACK, List.of(entry(1, "拟好", "ni", "hao"),
            entry(9, "你好", "ni", "hao"), entry(5, "你", "ni"), entry(3, "你们", "ni", "men"), entry(2, "好的", "hao", "de")));

    /**
     * Joins the syllables into the pinyin key and keeps them as a list; the weight is ordinal ×
     * 10, so 你好 at ordinal 9 weighs 90.
     */
    private static DictionaryEntry entry(int ordinal, String term, String... syllables) {
        return new DictionaryEntry(ordinal, term, String.join("", syllables), new ArrayList<>(List.of(syllables)), ordinal * 10);
    }

    private static List<String> texts(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object item : items) {
            TypingCandidate candidate = (TypingCandidate) item;
            out.add(candidate.candidateText + " " + candidate.score + " " + candidate.candidateId);
        }
        return out;
    }

    @Test
    public void typedPinyinGivesTheWordsOfItsSyllablesHeaviestFirst() {
        // Each expected score here is 1050000 plus the weight: 你好 (90) gives 1050090 and 拟好 (10)
        // gives 1050010. Each id is the pack, "composition" and the ordinal.
        List<String> expected = List.of("你好 1050090 " + PACK + ":composition:9", "拟好 1050010 " + PACK + ":composition:1");
        assertEquals(expected, texts(provider.findSentences(UiLanguage.Chinese, "nihao")));
        // A space between the syllables gives the same result.
        assertEquals(expected, texts(provider.findSentences(UiLanguage.Chinese, "ni hao")));
        assertEquals(List.of(), provider.findSentences(UiLanguage.English, "nihao"));
    }

    @Test
    public void nineGridDigitsAndAConfirmedWordFindTheirCandidates() {
        TypingSuggestionRequest digits = new TypingSuggestionRequest(new TypingViewSessionLease(1L, 1L, 1L), 1L, UiLanguage.Chinese,
                CompositionMode.Composition, "64", null, null, LocalPredictionMode.BaseOnly, false, 0, "64", null,
                InputMethod.NineGrid, Collections.emptyList(), null, (EditorContextSeed) null);
        // 6 and 4 are the keys of n and i, so the syllable ni finds 你 (weight 50, score 1050050).
        // In the continuations asserted next, each score is 900000 plus the longer word's weight
        // (你好 90, 你们 30), and each id carries no "composition" segment.
        assertEquals(List.of("你 1050050 " + PACK + ":composition:5"), texts(provider.findAssociations(digits)));
        // After a confirmed word, the rest of each longer word that begins with it, heaviest first.
        assertEquals(List.of("好 900090 " + PACK + ":9", "们 900030 " + PACK + ":3"), texts(provider.findPhrases(UiLanguage.Chinese, "你")));
    }
}
