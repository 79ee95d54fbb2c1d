/*
 * Packs 23 unrelated callbacks into one Function1, choosing the branch by kind and reading the
 * captured receiver and payload with casts fixed for that branch. The callbacks cover note-list
 * taps, service intents, settings drafts, export steps, spelling and pinyin candidate filters,
 * back-navigation state and Chinese money-amount matching. Filters return a Boolean, settings
 * branches return the new AppSettings, and the rest return Unit. Any kind above 21 falls to the
 * money-token test in the default branch.
 */
package app.quicknote2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.backup.ExportWizardViewModel;
import app.export.ExportSection;
import app.history.dao.HistoryDao;
import app.host.HostState;
import app.ime.CandidateKind;
import app.ime.CandidateOrigin;
import app.ime.CandidateSource;
import app.ime.TypingCandidate;
import app.ime.TypingCandidatePinyinKey;
import app.ime.TypingSuggestionRequest;
import app.ime.UserLexiconEntry;
import app.lexicon.staging.ChineseLexicon;
import app.lexicon.staging.ChineseMatch;
import app.lexicon.staging.DefaultRanges;
import app.lexicon.staging.DictionaryEntry;
import app.lexicon.staging.GeneratedCandidate;
import app.lexicon.staging.IndexedEntry;
import app.lexicon.staging.ChineseMatchKind;
import app.lexicon.staging.NineGridEntry;
import app.lexicon.staging.PinyinCandidate;
import app.lexicon.staging.RimeSupport;
import app.lexicon.staging.PronunciationMapper;
import app.lexicon.staging.QueryMatcher;
import app.lexicon.staging.RimeCandidateProvider;
import app.lexicon.staging.RimeEngine;
import app.lexicon.staging.SnapshotStore;
import app.lexicon.staging.SpellSuggester;
import app.lexicon.staging.UserLexiconStaging;
import app.rewrite.ChineseNumeralNormalizer;
import app.rewrite.MatchStrength;
import app.rewrite.MoneyToken;
import app.rewrite.MoneyTokenInventory;
import app.rewrite.RangedValue;
import app.rewrite.RewriteCandidate;
import app.settings.AppSettings;
import app.settings.ProcessingRoute;
import app.ui2.AsrSettingsUi;
import app.ui2.DispatchTask;
import app.ui2.LanveVelSetupViewModel;
import app.ui2.ProperNounSource;
import app.ui2.SharedHelpersKt;
import spelling.hints.Word;
import com.prirofen.android.quicknote.QuickNoteService;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements Function1 {
    public final int kind;
    public final Object receiver;
    public final Object payload;

    /**
     * Note the argument order receiver, kind, payload; nothing is checked here, so a kind paired
     * with the wrong receiver or payload types fails only when invoke casts them.
     */
    public DispatchLambda(Object receiver, int kind, Object arg) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = arg;
    }

    @Override
    public final Object invoke(Object obj0) {
        switch (kind) {
            case 0: {
                QuickNote row = (QuickNote) obj0;
                D3.l_2.f(row, "item");
                // Opens the Manage action for the tapped row's id through
                // VoiceNoteScreens.ensureShareState, with the captured receiver and payload passed
                // alongside.
                VoiceNoteScreens.ensureShareState((R.Z_2) receiver, (C3.a_2) payload, UiAction.Manage, row.id, null, 16);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String action = (String) obj0;
                D3.l_2.f(action, "action");
                // The intent is sent only while the manager holds a quickNoteService; otherwise
                // the action string is dropped and Unit returned.
                if (((NoteSessionManager) receiver).quickNoteService != null) {
                    Context context = (Context) payload;
                    context.startService(new Intent(context, QuickNoteService.class).setAction(action));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                AppSettings it = (AppSettings) obj0;
                D3.l_2.f(it, "it");
                // Picks the "asr" slot when the receiver is ProperNounSource.Asr and "llm" for any
                // other value, then hands the payload string to copyWithModelConfig.
                boolean isAsr = receiver == ProperNounSource.Asr;
                return AsrSettingsUi.copyWithModelConfig(it, isAsr ? "asr" : "llm", null, null, (String) payload, 6);
            }
            case 3: {
                AppSettings currentDraft = (AppSettings) obj0;
                D3.l_2.f(currentDraft, "currentDraft");
                AppSettings draft = (AppSettings) payload;
                // While the current draft still equals the view model's emptySettings, the payload
                // draft is returned unchanged; otherwise the two are merged with the current draft
                // given first.
                if (!currentDraft.equals(((LanveVelSetupViewModel) receiver).emptySettings)) {
                    draft = SharedHelpersKt.mergeSettings(currentDraft, draft);
                }
                return draft;
            }
            case 4: {
                AppSettings candidate = (AppSettings) obj0;
                // A candidate whose derived ASR config reports isComplete sets the payload
                // holder's d to true and is replaced by a copy passing
                // ProcessingRoute.LocalFirstCloudFallback; an incomplete one is returned as it
                // came.
                if (SharedHelpersKt.toAsrConfig(candidate, null, ((LanveVelSetupViewModel) receiver).settingsSource, 1).isComplete()) {
                    ((D3.s_2) payload).d = true;
                    candidate = AppSettings.copy(candidate, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, false, false, false, false, false, false, false, null, false,
                            false, false, false, false, null, false, false, false, false, false, false, false,
                            false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L,
                            false, false, ProcessingRoute.LocalFirstCloudFallback, null, false, null, -1, -134217729);
                }
                return candidate;
            }
            case 5: {
                AppSettings incoming = (AppSettings) obj0;
                // Merges the captured saved settings with the incoming ones, then copies the
                // result passing incoming.saveHistory, so the history flag comes from the incoming
                // value; the result is also stored in the payload holder's d before it is
                // returned.
                AppSettings saved = SharedHelpersKt.mergeSettings((AppSettings) receiver, incoming);
                AppSettings normalized = AppSettings.copy(saved, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, false, false, false, false, false, false,
                        false, null, false, false, false, false, false, null, false, false, false, false, false,
                        false, false, false, false, false, false, 0L, null, null, null, incoming.saveHistory, false, false, null,
                        0L, 0L, false, false, null, null, false, null, -1, -524289);
                ((D3.w_2) payload).d = normalized;
                return normalized;
            }
            case 6: {
                Throwable error = (Throwable) obj0;
                // The throwable itself is never read; the branch only passes the payload's e to
                // the receiver's f.
                Object lockOwner = ((W3.b_2) payload).e;
                ((W3.c_2) receiver).f(lockOwner);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                Uri uri = (Uri) obj0;
                ExportWizardViewModel vm = (ExportWizardViewModel) payload;
                // A non-null uri is wrapped in a DispatchTask with kind 2 and handed to the
                // receiver callback; a null uri skips that and calls vm.advance().
                if (uri != null) {
                    ((Function1) receiver).invoke(new DispatchTask(vm, 2, uri));
                } else {
                    vm.advance();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                Boolean touched = (Boolean) obj0;
                // Unboxing throws NullPointerException on a null Boolean before the receiver is
                // reached; the boxed value is what gets passed on.
                boolean value = touched.booleanValue();
                ((C3.d_2) receiver).k((ExportSection) payload, touched);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                Word word = (Word) obj0;
                D3.l_2.f(word, "word");
                SpellSuggester spellSuggester = (SpellSuggester) receiver;
                String decodedText = word.text;
                String originalInput = (String) payload;
                // The getClass() call only throws if the suggester is null; matchCase then
                // receives the decoded word text and the original input, and its result becomes
                // the word's text through Word.withText.
                spellSuggester.getClass();
                return Word.withText(word, SpellSuggester.matchCase(decodedText, originalInput));
            }
            case 10:
                // A nine-grid entry whose syllables match the query (RimeCandidateProvider.compositionCandidate).
                return ((RimeCandidateProvider) payload).compositionCandidate((NineGridEntry) obj0, (TypingSuggestionRequest) receiver);
            case 11:
                // An association after the confirmed text (RimeCandidateProvider.associationCandidate).
                return ((RimeCandidateProvider) receiver).associationCandidate((DictionaryEntry) obj0, (String) payload);
            case 12:
                // A repair variant not yet seen (RimeEngine.acceptRepairVariant).
                return Boolean.valueOf(RimeEngine.acceptRepairVariant((String) receiver, (HashSet) payload, (GeneratedCandidate) obj0));
            case 13:
                // An entry whose pronunciation keys equal the typed syllables (ChineseLexicon.matchAssociation).
                return ((ChineseLexicon) receiver).matchAssociation((IndexedEntry) obj0, (List) payload);
            case 14:
                // An entry matching the pinyin key exactly or by its leading syllables (ChineseLexicon.matchSentence).
                return ((ChineseLexicon) receiver).matchSentence((IndexedEntry) obj0, (String) payload);
            case 15:
                // A walked snapshot member: files forced, directories queued (SnapshotStore.collectMember).
                return ((SnapshotStore) receiver).collectMember((Path) obj0, (ArrayList) payload);
            case 16: {
                TypingCandidate it8 = (TypingCandidate) obj0;
                D3.l_2.f(it8, "it");
                // Returns true when the candidate text is in either captured set and false when it
                // is in neither.
                return Boolean.valueOf(((LinkedHashSet) receiver).contains(it8.candidateText) || ((LinkedHashSet) payload).contains(it8.candidateText));
            }
            case 17:
                // The engine's frequency of a variant, looked up once (RimeEngine.lookupResidual).
                return ((RimeEngine) payload).lookupResidual((HashMap) receiver, (String) obj0);
            case 18: {
                String text = (String) obj0;
                D3.l_2.f(text, "it");
                String str = (String) receiver;
                Set set = (Set) payload;
                // True only for text that differs from the captured string and is not in the
                // captured set: with "ab" and {"cd"}, both "ab" and "cd" give false while "ef"
                // gives true.
                return Boolean.valueOf((text.equals(str) || set.contains(text)) ? false : true);
            }
            case 19: {
                O1.G_2 entry4 = (O1.G_2) obj0;
                // Only an enabled host refreshes the entry's d, f and g, with f cleared before the
                // dispatcher fills a fresh collector; b is set to true whether or not the host is
                // enabled.
                if (((HostState) receiver).enabled) {
                    int backDepth = ((O1.C_2) payload).h().i;
                    O1.b_2 dispatcher = O1.b_2.o;
                    entry4.d = backDepth;
                    entry4.f = false;
                    O1.T_2 collector = new O1.T_2();
                    dispatcher.l(collector);
                    entry4.f = collector.a;
                    entry4.g = collector.b;
                }
                entry4.b = true;
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                s3.d_2 cont = s3.d_2.of(obj0);
                HistoryDao session = (HistoryDao) receiver;
                // getClass() here only throws on a null session; the load then runs with the
                // payload string and the continuation built above.
                session.getClass();
                return SharedHelpersKt.loadHistorySession(session, (String) payload, cont);
            }
            case 21: {
                L3.k_2 match2 = (L3.k_2) obj0;
                D3.l_2.f(match2, "match");
                ChineseNumeralNormalizer chineseNumeralNormalizer = ChineseNumeralNormalizer.INSTANCE;
                int index = match2.b().d;
                String text2 = (String) receiver;
                boolean accepted = false;
                // A match at a date-like position is rejected at once, leaving accepted false.
                if (!ChineseNumeralNormalizer.isDateLike(text2, index)) {
                    RewriteCandidate rewriteCandidate = (RewriteCandidate) payload;
                    MatchStrength bareKuai = rewriteCandidate.bareKuai;
                    if (bareKuai == MatchStrength.Compact) {
                        int previousContentStart;
                        for (previousContentStart = match2.b().d; previousContentStart > 0; previousContentStart--) {
                            String previous = String.valueOf(text2.charAt(previousContentStart - 1));
                            if (!ChineseNumeralNormalizer.separatorPattern.h(previous)) {
                                break;
                            }
                        }
                        Character previousChar = L3.q_2.C0(previousContentStart - 1, text2);
                        if (previousChar != null
                                && (L3.q_2.t0("\u96f6\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u5343\u4e07\u4ebf\u70b9",
                                previousChar) || previousChar.charValue() == '\u51e0')) {
                            return false;
                        }
                    }
                    if (bareKuai != MatchStrength.Fuzzy) {
                        int firstChineseIndex;
                        for (firstChineseIndex = match2.b().d; firstChineseIndex > 0
                                && L3.q_2.t0("\u96f6\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u5343\u4e07\u4ebf\u70b9",
                                text2.charAt(firstChineseIndex - 1)); firstChineseIndex--) {}
                        Character previousChar2 = L3.q_2.C0(firstChineseIndex - 1, text2);
                        if (previousChar2 == null || previousChar2.charValue() != '\u7b2c') {
                            I3.g_2 range = match2.b();
                            String amount = L3.q_2.U0(match2.c(), "\u5757");
                            // trim space characters from both ends
                            int end = amount.length() - 1;
                            int start = 0;
                            boolean startFound = false;
                            while (start <= end) {
                                boolean spaceChar = Character.isSpaceChar(amount.charAt(!startFound ? start : end));
                                if (!startFound) {
                                    if (!spaceChar) {
                                        startFound = true;
                                    } else {
                                        start++;
                                    }
                                } else {
                                    if (!spaceChar) {
                                        break;
                                    }
                                    end--;
                                }
                            }
                            // For "  12 " the loop moves start to 2 and end to 3, giving "12"; an
                            // all-space string such as "  " pushes start past end and yields an
                            // empty string.
                            String trimmed = amount.subSequence(start, end + 1).toString();
                            if (chineseNumeralNormalizer.isStandaloneMatch(range, text2, trimmed)) {
                                accepted = true;
                            }
                        }
                    } else {
                        Character nextChar = L3.q_2.C0(match2.b().e + 1, text2);
                        if ((nextChar == null || nextChar.charValue() != '\u94b1') && !ChineseNumeralNormalizer.shouldSkipMatch(text2, match2.b(), true)) {
                            accepted = true;
                        }
                    }
                }
                return accepted;
            }
            default: {
                MoneyToken token2 = (MoneyToken) obj0;
                D3.l_2.f(token2, "token");
                // Any other kind: true only when the token's identity equals the receiver value
                // and the token's range start is listed in the inventory's safeTokenStarts.
                return Boolean.valueOf(D3.l_2.a(token2.identity, (RangedValue) receiver) && ((Set) ((MoneyTokenInventory) payload).safeTokenStarts).contains(Integer.valueOf(token2.range.d)));
            }
        }
    }
}
