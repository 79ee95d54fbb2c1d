/*
 * Queries AssociationCandidateProvider.instance through the SuggestionSource interface, using
 * association requests that differ only in language and the confirmed token. For 输入 in Chinese,
 * findCandidates returns three TypingCandidates in a fixed order, each with an id, score and kind
 * from the table. Other tokens, English requests, findAssociations and countEntries all return
 * nothing here.
 */
package app.keyboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ime.CandidateKind;
import app.ime.CompositionMode;
import app.ime.EditorContextSeed;
import app.ime.InputMethod;
import app.ime.LocalPredictionMode;
import app.ime.TypingCandidate;
import app.ime.TypingSuggestionRequest;
import app.ime.TypingViewSessionLease;
import app.ime.UiLanguage;
import app.lexicon.staging.SuggestionSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** The fixed association table, asked through the lexicon pack's SuggestionSource after a confirmed token. */
public class AssociationCandidateProviderTest {
    private final SuggestionSource source = AssociationCandidateProvider.instance;

    /**
     * Everything except the language and the token stays fixed, so those two alone decide what
     * comes back.
     */
    private static TypingSuggestionRequest after(UiLanguage language, String token) {
        return new TypingSuggestionRequest(new TypingViewSessionLease(1L, 1L, 1L), 1L, language, CompositionMode.Association,
                "", null, token, LocalPredictionMode.BaseOnly, false, 0, "", null, InputMethod.Pinyin,
                Collections.emptyList(), null, (EditorContextSeed) null);
    }

    @Test
    public void aConfirmedChineseTokenGetsItsAssociationsInRankOrder() {
        // The result is a raw list, so each item is cast to TypingCandidate before its text is
        // read.
        List<?> found = source.findCandidates(after(UiLanguage.Chinese, "输入"));
        List<String> texts = new ArrayList<>();
        for (Object item : found) {
            texts.add(((TypingCandidate) item).candidateText);
        }
        assertEquals(List.of("法", "文字", "内容"), texts);
        TypingCandidate third = (TypingCandidate) found.get(2);
        // The id ends with the token and the candidate's position in the list, which is 2 for the
        // third one.
        assertEquals("d4:chinese:association:输入:2", third.candidateId);
        assertEquals(9998, third.score);
        assertEquals(CandidateKind.Association, third.kind);
    }

    @Test
    public void otherTokensAndLanguagesGetNone() {
        assertTrue(source.findCandidates(after(UiLanguage.Chinese, "天气")).isEmpty());
        assertTrue(source.findCandidates(after(UiLanguage.English, "输入")).isEmpty());
        // findAssociations returns nothing even for the token that findCandidates answers.
        assertTrue(source.findAssociations(after(UiLanguage.Chinese, "输入")).isEmpty());
        // A pinyin spelling counts no entries.
        assertEquals(0, source.countEntries(UiLanguage.Chinese, "shuru"));
    }
}
