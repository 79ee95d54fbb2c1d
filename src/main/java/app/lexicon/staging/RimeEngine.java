package app.lexicon.staging;

import app.keyboard.ui.InputSession;

import app.asr.CallbackDispatcher;
import app.asr.ProviderConfig;

import app.errors.UnexpectedBranchError;

import app.keyboard.ComparatorAdapter;

import app.keyboard.ui.ConfigLambda;
import app.keyboard.ui.StateUpdateLambda;

import app.keyboard.ui2.ActionRunner;

import app.quicknote2.DispatchLambda;

import app.ui2.AppHelpersKt;
import app.ui2.AsrSettingsUi;
import app.ui2.ComposeUtils;
import app.ui2.DispatchTask;
import app.ui2.StoreUpdate;

import app.util.AppUtilsKt;
import strings.StringUtils;

import app.ime.CandidateKind;
import app.ime.CandidateRanker;
import app.ime.CandidateOrigin;
import app.ime.CandidateSource;
import app.ime.CompositionMode;
import app.ime.EngineCallbacks;
import app.ime.FuzzyPair;
import app.ime.InputMethod;
import app.ime.LetterLayoutTable;
import app.ime.LocalPredictionMode;
import app.ime.MatchKind;
import app.ime.SyllableFrequency;
import app.ime.SyllableTable;
import app.ime.TouchEvidence;
import app.ime.TypingCandidate;
import app.ime.TypingCandidatePinyinKey;
import app.ime.TypingEngineResult;
import app.ime.TypingQueryVariant;
import app.ime.TypingRawPrefixConsumption;
import app.ime.TypingSuggestionRequest;
import app.ime.TypingViewSessionLease;
import app.ime.UiLanguage;

import com.prirofen.android.typing.rime.RimeNativeBridge;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;

/**
 * Rime engine: implements [EngineCallbacks] over the native Rime bridge.
 *
 * Native calls are run through [RimeSessionOwner] with a timeout.
 */
public final class RimeEngine implements EngineCallbacks, Closeable {
    public static final I3.g_2 shortInputRange = new I3.g_2(3, 12, 1);
    public static final I3.g_2 codeLengthRange = new I3.g_2(3, 40, 1);
    public static final List fuzzyInitials = p3.o_2.j0(new FuzzyPair[]{FuzzyPair.C_CH, FuzzyPair.Z_ZH,
            FuzzyPair.S_SH, FuzzyPair.N_L, FuzzyPair.EN_ENG});
    public static final ArrayList rawKeys;
    public static final ArrayList allKeys;
    /**
     * Read and written across threads, so volatile is needed for changes to be visible.
     */
    public volatile boolean inUse;
    public volatile boolean closed;
    public volatile boolean initialized;
    public final RimeRuntimePaths settings;
    public final SuggestionSource delegate;
    public final long timeoutMillis;
    public final RimeSessionOwner nativeActor;
    public final Map pendingSessions;
    public final Function1 statsCallback;
    public final boolean sessionReusable;
    public final Function1 segmentCount;
    public final Function1 homophoneLookup;
    /** Whether a nine-grid digit string is a known key (the constructor's third function); null turns nine-grid repair off. */
    public final Function1 digitLookup;
    public final Function1 frequencyLookup;
    public final C3.d_2 userBoost;
    public final C3.d_2 frequencyModel;
    public final C3.a_2 lifecycleHook;
    public final LinkedHashMap correctionSessions;
    public final LinkedHashMap sessions;
    public final AtomicLong requestCounter;
    public String schemaName;

    static {
        I3.e_2 fuzzyMasks = F3.a_2.U(0, 32);
        ArrayList list = new ArrayList<>(p3.p_2.q0(fuzzyMasks, 10));
        I3.f_2 fuzzyIterator = fuzzyMasks.iterator();
        while (fuzzyIterator.f) {
            list.add(RimeSupport.dictNameForFuzzyMask(fuzzyIterator.b()));
        }
        rawKeys = list;
        I3.e_2 t9Masks = F3.a_2.U(0, 32);
        ArrayList t9List = new ArrayList<>(p3.p_2.q0(t9Masks, 10));
        I3.f_2 t9Iterator = t9Masks.iterator();
        while (t9Iterator.f) {
            int t9Mask = t9Iterator.b();
            t9List.add(RimeSupport.dictNameForT9Mask(InputMethod.NineGrid, t9Mask));
        }
        allKeys = p3.n_2.W0(rawKeys, t9List);
    }

    public RimeEngine(RimeRuntimePaths settings, SuggestionSource delegate, Function1 function,
            CallbackDispatcher statsCallback, Function1 segmentCount, Function1 homophoneLookup,
            Function1 frequencyLookup, C3.d_2 userBoost, C3.d_2 frequencyModel, C3.a_2 lifecycleHook) {
        RimeSessionOwner nativeOwner = (RimeSessionOwner) RimeSessionRegistry.sessionOwner.getValue();
        LinkedHashMap pending = new LinkedHashMap<>();
        this.settings = settings;
        this.delegate = delegate;
        // Every native call made through runOnActor is limited to 2000 ms.
        this.timeoutMillis = 2000L;
        this.nativeActor = nativeOwner;
        this.pendingSessions = pending;
        this.statsCallback = statsCallback;
        this.sessionReusable = true;
        this.segmentCount = segmentCount;
        this.homophoneLookup = homophoneLookup;
        this.digitLookup = function;
        this.frequencyLookup = frequencyLookup;
        this.userBoost = userBoost;
        this.frequencyModel = frequencyModel;
        this.lifecycleHook = lifecycleHook;
        this.correctionSessions = new LinkedHashMap<>();
        this.sessions = new LinkedHashMap<>();
        // Candidate id counters start at 1 and are shared by all channels of this engine.
        this.requestCounter = new AtomicLong(1L);
        // The default schema for repair sessions. A session already on this schema is not
        // switched.
        this.schemaName = "vime_pinyin";
    }

    public static String resolveText(TypingSuggestionRequest request, RimeWireCandidate candidate) {
        boolean expectsComment = candidate.fuzzy;
        String comment = candidate.comment;
        // A candidate that expects a comment but carries an empty one yields no reading at all,
        // not a pinyin fallback.
        if (expectsComment && comment.length() == 0) {
            return null;
        }
        InputMethod inputMethod = request.inputMethod;
        boolean partial = candidate.completion;
        String pinyin = request.queryInput;
        // The pinyin is adjusted only for a whole candidate anchored at position 0 whose end lies
        // strictly inside the pinyin. An end of 0, or an end equal to the full length, keeps the
        // pinyin unchanged.
        if (!partial && candidate.inputStart == 0) {
            int length = pinyin.length();
            int end = candidate.inputEndExclusive;
            if (1 <= end && end < length) {
                pinyin = L3.q_2.m1(pinyin, end);
            }
        }
        return resolveHanzi(inputMethod, comment, pinyin);
    }

    public static TypingCandidate sentenceRepairCandidate(RimeEngine engine, TypingSuggestionRequest request,
            ProviderConfig providerConfig) {
        Function1 segmentCount = engine.segmentCount;
        if (segmentCount != null) {
            String pinyinText = request.queryInput;
            String raw = request.rawInput;
            // Sentence repair runs only for raw input of at least 4 characters. It also needs a
            // segment-count function.
            if (D3.l_2.a(pinyinText, raw) && raw.length() >= 4) {
                int length = raw.length();
                List repaired = p3.v_2.d;
                lettersOnly: {
                    if (2 <= length && length < 41) {
                        for (int i = 0; i < raw.length(); i++) {
                            char charAt = raw.charAt(i);
                            // This test rejects anything outside 'a'..'z'. '{' is the character
                            // right after 'z', so "c >= '{'" catches everything past 'z'.
                            if ('a' > charAt || charAt >= '{') {
                                break lettersOnly;
                            }
                        }
                        HashMap memo = new HashMap<>();
                        MemoizedLookup lookupSegment = new MemoizedLookup(memo, segmentCount, 1);
                        // Input that already segments as typed is left alone. Repair is attempted
                        // only when the whole raw string has no segmentation.
                        if (lookupSegment.invoke(raw) == null) {
                            LinkedHashSet found = new LinkedHashSet<>();
                            List frontier = AppHelpersKt.singletonList(raw);
                            Set seen = p3.D_2.A0(new String[]{raw});
                            // Up to two rounds of single edits around the first unsegmentable position.
                            for (int round = 0; round < 2; round++) {
                                // Each round grows the edit frontier only while fewer than 4
                                // segmentable repairs have been found.
                                if (!frontier.isEmpty() && found.size() < 4) {
                                    ArrayList pending = new ArrayList<>();
                                    for (String word : (List<String>) frontier) {
                                        int prefix = word.length();
                                        // Finds the longest prefix that segments. A word with no
                                        // segmentable prefix gives prefix 0, so edits cluster at
                                        // the start.
                                        while (true) {
                                            if (prefix <= 0) {
                                                prefix = 0;
                                                break;
                                            }
                                            String head = word.substring(0, prefix);
                                            if (lookupSegment.invoke(head) != null) {
                                                break;
                                            }
                                            prefix--;
                                        }
                                        // The edit window runs from 6 characters before the break
                                        // point to 3 after it, clipped to the last index. For
                                        // example, word length 10 with prefix 5 gives positions 0
                                        // to 8. With prefix 1 and length 3, the window is 0 to 2.
                                        int from = prefix - 6;
                                        if (from < 0) {
                                            from = 0;
                                        }
                                        if (from < 0) {
                                            from = 0;
                                        }
                                        int to = prefix + 3;
                                        int last = word.length() - 1;
                                        if (to > last) {
                                            to = last;
                                        }
                                        Iterable edits;
                                        // A window that is empty after clipping contributes no
                                        // edits for this word.
                                        if (from > to) {
                                            edits = repaired;
                                        } else {
                                            Collection collection = new LinkedHashSet<>();
                                            if (from <= to) {
                                                while (true) {
                                                    int next = from + 1;
                                                    // Swapping two equal letters would reproduce the
                                                    // word, so only distinct neighbours are swapped.
                                                    if (next < word.length() && word.charAt(from) != word.charAt(next)) {
                                                        StringBuilder builder = new StringBuilder();
                                                        builder.append(word);
                                                        builder.setCharAt(from, word.charAt(next));
                                                        builder.setCharAt(next, word.charAt(from));
                                                        String swapped = builder.toString();
                                                        collection.add(swapped);
                                                    }
                                                    for (Character character : (Set<Character>) LetterLayoutTable.neighbours(word.charAt(from))) {
                                                        char charValue = character;
                                                        StringBuilder builder = new StringBuilder();
                                                        builder.append(word);
                                                        builder.setCharAt(from, charValue);
                                                        String replaced = builder.toString();
                                                        collection.add(replaced);
                                                    }
                                                    if (word.charAt(from) == 'n') {
                                                        String head = word.substring(0, next);
                                                        String tail = word.substring(next);
                                                        collection.add(head + "g" + tail);
                                                    }
                                                    if (from > 0) {
                                                        Character previous = word.charAt(from - 1);
                                                        List vowels = InputSession.vowels;
                                                        // A vowel is inserted only between two non-vowels,
                                                        // at the window position.
                                                        if (!vowels.contains(previous) && !vowels.contains(word.charAt(from))) {
                                                            Iterator iterator = vowels.iterator();
                                                            while (iterator.hasNext()) {
                                                                char charValue = (Character) iterator.next();
                                                                String head = word.substring(0, from);
                                                                String tail = word.substring(from);
                                                                collection.add(head + charValue + tail);
                                                            }
                                                        }
                                                    }
                                                    if (next < word.length() && word.charAt(from) == word.charAt(next)) {
                                                        collection.add(L3.q_2.T0(word, from, next).toString());
                                                    }
                                                    if (from == to) {
                                                        break;
                                                    }
                                                    from = next;
                                                }
                                            }
                                            edits = p3.n_2.i1(collection);
                                        }
                                        for (String edit : (Iterable<String>) edits) {
                                            int editLength = edit.length();
                                            // Edits must keep the 2..40 length bound. The seen set
                                            // stops any string from being scored twice across both
                                            // rounds.
                                            if (2 <= editLength && editLength < 41 && seen.add(edit)) {
                                                if (lookupSegment.invoke(edit) != null) {
                                                    found.add(edit);
                                                    continue;
                                                }
                                                // Unsegmentable edits are kept together with the
                                                // break position of the word they came from, and
                                                // they can seed the second round.
                                                Integer matched = prefix;
                                                pending.add(new o3.i_2(edit, matched));
                                            }
                                        }
                                    }
                                    // No frontier is built after the last round (round 1). The
                                    // second round is the final one, so edits of edits never go
                                    // deeper than two steps.
                                    frontier = found.size() < 4 && round != 1
                                            ? K3.o_2.n0(K3.o_2.h0(K3.o_2.l0(K3.o_2.k0(K3.o_2.i0(p3.n_2.A0(pending),
                                            new SegmentScorer(lookupSegment, 0)), new SortKeys(15)), 8), new SequenceSteps(4))) : repaired;
                                }
                            }
                            repaired = K3.o_2.n0(K3.o_2.l0(K3.o_2.h0(K3.o_2.k0(K3.o_2.i0(p3.n_2.A0(found),
                                    new SegmentScorer(lookupSegment, 1)), new SortKeys(14)), new SequenceSteps(5)), 4));
                        }
                    }
                }
                if (!repaired.isEmpty()) {
                    int capacity;
                    LinkedHashMap scores = new LinkedHashMap<>((capacity = p3.B_2.W(p3.p_2.q0(repaired, 10))) < 16 ? 16 : capacity);
                    for (Object key : repaired) {
                        scores.put(key, providerConfig.invoke(key));
                    }
                    TypingViewSessionLease session = request.session;
                    long sessionId = engine.ensureRepairSession(session);
                    // The number of repair keys actually queried is 1 or 2. Which one depends on
                    // the raw length compared against shortInputRange.
                    int limit = raw.length() > shortInputRange.e ? 1 : 2;
                    Iterator iterator = p3.n_2.e1(p3.n_2.d1(repaired, new RankComparator(scores, 1)), limit).iterator();
                    TypingCandidate candidate;
                    // Returns the first key whose top candidate passes every check. Null means no
                    // tried key produced one.
                    do {
                        if (!iterator.hasNext()) {
                            return null;
                        }
                        String key = (String) iterator.next();
                        RimeWireResult result = RimeSupport.parseWireResult(engine.query(sessionId, key, 0, 1));
                        ScoreResult ok = ScoreResult.Ok;
                        if (result.status == ok) {
                            RimeWireCandidate wireCandidate = (RimeWireCandidate) p3.n_2.K0(result.candidates);
                            if (wireCandidate != null) {
                                // Hidden engine candidates are never offered as a repair.
                                if (wireCandidate.completion) {
                                    wireCandidate = null;
                                }
                                if (wireCandidate != null) {
                                    Integer segments = (Integer) segmentCount.invoke(key);
                                    int accepted;
                                    // Keys that split into fewer than 3 segments (a missing count
                                    // counts as 0) must convert to a known word scoring at least
                                    // 10000. Keys with 3 or more segments are accepted on the
                                    // engine result alone.
                                    if ((segments != null ? segments.intValue() : 0) < 3) {
                                        String text = wireCandidate.text;
                                        if (engine.delegate.countMatches(request.language, text) < 10000) {
                                            accepted = 0;
                                        } else {
                                            accepted = 1;
                                        }
                                    } else {
                                        accepted = 1;
                                    }
                                    if (accepted == 0) {
                                        wireCandidate = null;
                                    }
                                    if (wireCandidate != null) {
                                        CandidateSource source = CandidateSource.RimeSentenceRepair;
                                        long sessionKey = session.engineSessionId;
                                        long sequence = engine.requestCounter.getAndIncrement();
                                        // Ids combine the lease id, the request sequence and an
                                        // engine-wide counter. They stay unique even when one
                                        // request yields several candidates.
                                        String id = "rime-a1:" + sessionKey + ":" + request.requestSequence + ":" + sequence;
                                        CandidateKind kind = CandidateKind.Conversion;
                                        CandidateOrigin origin = CandidateOrigin.EngineBase;
                                        MatchKind matchKind = MatchKind.AbbreviationExpansion;
                                        String hanzi = resolveHanzi(request.inputMethod, wireCandidate.comment, key);
                                        // Sentence repairs get score 500000, level with the top
                                        // correction-channel candidate.
                                        candidate = new TypingCandidate(id, wireCandidate.text, kind, origin, 500000, matchKind, 1,
                                                null, null, source, hanzi, null, null, 6528);
                                        continue;
                                    }
                                }
                            }
                        }
                        candidate = null;
                    } while (candidate == null);
                    return candidate;
                }
            }
        }
        return null;
    }

    /**
     * Returns the normalized candidate comment when it normalizes. Otherwise it falls back to the
     * normalized request pinyin, but only for InputMethod.Pinyin. NineGrid input with an unusable
     * comment gives null.
     */
    public static String resolveHanzi(InputMethod inputMethod, String comment, String pinyin) {
        String normalized = StoreUpdate.normalizePinyin(comment);
        if (normalized == null) {
            if (inputMethod != InputMethod.Pinyin) {
                pinyin = null;
            }
            if (pinyin != null) {
                String normalizedPinyin = StoreUpdate.normalizePinyin(pinyin);
                TypingCandidatePinyinKey key;
                if (normalizedPinyin != null) {
                    key = new TypingCandidatePinyinKey(normalizedPinyin);
                } else {
                    key = null;
                }
                if (key != null) {
                    return key.value;
                }
            }
            normalized = null;
        }
        return normalized;
    }

    /** Levenshtein distance; returns 3 as soon as the distance is known to exceed 2. */
    public static int editDistance(String source, String target) {
        // A length gap of more than 2 already forces a distance above 2, so the matrix is skipped.
        // For example, "zh" against "zhuang" gives 3 at once.
        if (Math.abs(source.length() - target.length()) > 2) {
            return 3;
        }
        int width = target.length() + 1;
        int[] previous = new int[width];
        for (int j = 0; j < width; j++) {
            previous[j] = j;
        }
        int sourceLength = source.length();
        if (1 <= sourceLength) {
            int i = 1;
            while (true) {
                int[] current = new int[target.length() + 1];
                current[0] = i;
                int targetLength = target.length();
                int rowMin;
                if (1 <= targetLength) {
                    int j = 1;
                    rowMin = i;
                    while (true) {
                        char charAt = source.charAt(i - 1);
                        int left = j - 1;
                        int cost = charAt == target.charAt(left) ? 0 : 1;
                        // This is the standard three-way minimum of deletion, insertion, and
                        // substitution or match. For example, "zong" against "zhong" gives 1.
                        rowMin = Math.min(rowMin, current[j] = Math.min(previous[j] + 1,
                                Math.min(current[left] + 1, previous[left] + cost)));
                        if (j == targetLength) {
                            break;
                        }
                        j++;
                    }
                } else {
                    rowMin = i;
                }
                // Every cell in later rows is at least the smallest value in this row. Once the
                // row minimum exceeds 2, the final distance must exceed 2, and 3 stands for "too
                // far". Callers only test for values of 2 or less.
                if (rowMin > 2) {
                    return 3;
                }
                if (i == sourceLength) {
                    previous = current;
                    break;
                }
                i++;
                previous = current;
            }
        }
        // An empty source skips the loop and returns the target length. That length is at most 2
        // here because of the early length check.
        return previous[target.length()];
    }

    public static LexiconStateException captureError(String operation, int code) {
        Object result;
        try {
            RimeSupport.checkResultCode(operation, code);
            result = o3.y_2.a;
        } catch (Throwable e) {
            result = o3.a_2.b(e);
        }
        Throwable error = o3.l_2.a(result);
        // The result is non-null only when the failure is a LexiconStateException. Callers can
        // therefore treat null as "nothing to report".
        return error instanceof LexiconStateException ? (LexiconStateException) error : null;
    }

    public static TypingEngineResult rankCandidates(RimeEngine engine, CollectedSuggestion collected, List list, int flags) {
        List allCandidates;
        // Flag bits: 2 appends the correction, repair and sentence evidence to the pool, 4 applies
        // user and frequency boosts, 8 reports channel statistics.
        if ((flags & 2) != 0) {
            CollectedCorrectionEvidence collectedEvidence = collected.correction;
            Iterable extra;
            if (collectedEvidence != null) {
                extra = p3.n_2.W0(p3.n_2.W0(collectedEvidence.corrections, collectedEvidence.repaired),
                        p3.o_2.k0(collectedEvidence.sentenceRepair));
            } else {
                extra = null;
            }
            Iterable extraCandidates = extra == null ? p3.v_2.d : extra;
            allCandidates = p3.n_2.W0(collected.primaryCandidates, extraCandidates);
        } else {
            allCandidates = list;
        }
        int applyBoost;
        if ((flags & 4) != 0) {
            applyBoost = 1;
        } else {
            applyBoost = 0;
        }
        int reportStats = (flags & 8) != 0 ? 1 : 0;
        TypingSuggestionRequest request = collected.request;
        // Only the base candidates that survive filtering against the full pool are ranked.
        // Evidence lists are filtered against the same pool so that all lists agree.
        List baseCandidates = AsrSettingsUi.mergeEvidence(collected.primaryCandidates, allCandidates);
        CollectedCorrectionEvidence collectedEvidence = collected.correction;
        CollectedCorrectionEvidence evidence;
        if (collectedEvidence != null) {
            List corrections = AsrSettingsUi.mergeEvidence(collectedEvidence.corrections, allCandidates);
            List repairs = AsrSettingsUi.mergeEvidence(collectedEvidence.repaired, allCandidates);
            TypingCandidate sentence = collectedEvidence.sentenceRepair;
            evidence = CollectedCorrectionEvidence.a(collectedEvidence, corrections, repairs, sentence != null
                    ? (TypingCandidate) p3.n_2.Z0(AsrSettingsUi.mergeEvidence(AppHelpersKt.singletonList(sentence), allCandidates))
                    : null);
        } else {
            evidence = null;
        }
        if (applyBoost != 0) {
            baseCandidates = engine.boostCandidates(request, baseCandidates, true);
        }
        if (evidence != null) {
            if (applyBoost != 0) {
                // Corrections are boosted only when their pinyin matches the request. Repairs and
                // the sentence candidate are boosted regardless of pinyin.
                List corrections = engine.boostCandidates(request, evidence.corrections, true);
                List repairs = engine.boostCandidates(request, evidence.repaired, false);
                TypingCandidate sentence = evidence.sentenceRepair;
                evidence = CollectedCorrectionEvidence.a(evidence, corrections, repairs, sentence != null
                        ? (TypingCandidate) p3.n_2.Z0(engine.boostCandidates(request, AppHelpersKt.singletonList(sentence), false))
                        : null);
            }
        } else {
            evidence = null;
        }
        List ranked = CandidateRanker.rankAndFilterCandidates(request, baseCandidates, request.previousCommittedToken == null);
        CandidateOrigin exactInput = CandidateOrigin.ExactInput;
        InputMethod inputMethod = request.inputMethod;
        UiLanguage language = request.language;
        if (evidence != null) {
            ArrayList exact = new ArrayList<>();
            ArrayList others = new ArrayList<>();
            // Exact-input candidates are set aside and appended last in the final merged order.
            for (Object o : ranked) {
                if (((TypingCandidate) o).source == exactInput) {
                    exact.add(o);
                    continue;
                }
                others.add(o);
            }
            // The first protectedCount engine candidates stay ahead of every repair and
            // correction. Their texts keep duplicates of them out of the evidence lists.
            int protectedCount = evidence.insertAfter;
            Iterable topOthers = p3.n_2.e1(others, protectedCount);
            Collection topTexts = new LinkedHashSet<>();
            for (TypingCandidate candidate : (Iterable<TypingCandidate>) topOthers) {
                topTexts.add(candidate.candidateText);
            }
            List repairList = evidence.repaired;
            K3.q_2 repairSequence = p3.n_2.A0(repairList);
            CandidateSteps notInTop = new CandidateSteps(0, topTexts);
            K3.i_2 freshRepairs = new K3.i_2(repairSequence, false, notInTop);
            SequenceSteps repairKey = new SequenceSteps(2);
            List keptRepairs = K3.o_2.n0(K3.o_2.l0(new K3.c_2(freshRepairs, repairKey, 0), 3));
            Collection repairTexts = new LinkedHashSet<>();
            Iterator iterator = keptRepairs.iterator();
            while (iterator.hasNext()) {
                repairTexts.add(((TypingCandidate) iterator.next()).candidateText);
            }
            List correctionList = evidence.corrections;
            K3.q_2 correctionSequence = p3.n_2.A0(correctionList);
            // Corrections exclude texts already among the protected candidates or the kept
            // repairs, so one text is never promoted twice.
            // A correction whose text is already protected or kept as a repair.
            Function1 notSeen = candidate -> topTexts.contains(((TypingCandidate) candidate).candidateText)
                    || repairTexts.contains(((TypingCandidate) candidate).candidateText);
            K3.i_2 freshCorrections = new K3.i_2(correctionSequence, false, notSeen);
            SequenceSteps correctionKey = new SequenceSteps(1);
            ArrayList merged = p3.n_2.W0(keptRepairs, K3.o_2.n0(K3.o_2.l0(new K3.c_2(freshCorrections, correctionKey, 0), 3)));
            int mergedCapacity = p3.p_2.q0(merged, 10);
            ArrayList promoted = new ArrayList<>(mergedCapacity);
            // Prefer the base engine's instance of a candidate when the same text is present there.
            for (TypingCandidate candidate : (ArrayList<TypingCandidate>) merged) {
                Iterator othersIterator = others.iterator();
                Object match;
                do {
                    if (!othersIterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = othersIterator.next();
                } while (!D3.l_2.a(((TypingCandidate) match).candidateText, candidate.candidateText));
                TypingCandidate existing = (TypingCandidate) match;
                if (existing != null) {
                    candidate = existing;
                }
                promoted.add(candidate);
            }
            TypingCandidate firstOther = (TypingCandidate) p3.n_2.K0(others);
            SuggestionSource delegate = engine.delegate;
            int topIsKnownWord = firstOther != null && delegate.countMatches(language, firstOther.candidateText) >= 10000 ? 1 : 0;
            String raw = request.rawInput;
            TypingCandidate sentence = evidence.sentenceRepair;
            // The collected sentence candidate is used only when the top base candidate is not a
            // known word (score below 10000). Otherwise a fuzzy substitute may be chosen, or the
            // sentence is dropped.
            if (sentence == null || topIsKnownWord != 0) {
                if (evidence.rawUnsegmentable) {
                    ArrayList pool = p3.n_2.W0(promoted, others);
                    HashSet seenTexts = new HashSet<>();
                    ArrayList distinct = new ArrayList<>();
                    for (Object o : pool) {
                        if (seenTexts.add(((TypingCandidate) o).candidateText)) {
                            distinct.add(o);
                        }
                    }
                    Iterable head = p3.n_2.e1(distinct, 12);
                    ArrayList near = new ArrayList<>();
                    for (TypingCandidate candidate : (Iterable<TypingCandidate>) head) {
                        int score = delegate.countMatches(language, candidate.candidateText);
                        o3.o_2 match;
                        // A fuzzy sentence pick must be a known word (score at least 10000) whose
                        // closest reading is within edit distance 2 of the raw keys. For NineGrid,
                        // readings are encoded into key digits before comparing.
                        if (score >= 10000) {
                            Iterator readings = ((Iterable) delegate.findUniqueWords(language, candidate.candidateText)).iterator();
                            Integer distance;
                            if (!readings.hasNext()) {
                                distance = null;
                            } else {
                                String reading = (String) readings.next();
                                if (inputMethod == InputMethod.NineGrid) {
                                    reading = inputMethod.normalize(reading);
                                }
                                distance = editDistance(reading, raw);
                                while (readings.hasNext()) {
                                    String otherReading = (String) readings.next();
                                    if (inputMethod == InputMethod.NineGrid) {
                                        otherReading = inputMethod.normalize(otherReading);
                                    }
                                    Integer otherDistance = editDistance(otherReading, raw);
                                    // Keeps the smallest distance over all readings of the word. A
                                    // word with no readings is never picked.
                                    if (distance.compareTo(otherDistance) > 0) {
                                        distance = otherDistance;
                                    }
                                }
                            }
                            if (distance != null && distance.intValue() <= 2) {
                                Integer boxedScore = score;
                                match = new o3.o_2(candidate, distance, boxedScore);
                            } else {
                                match = null;
                            }
                        } else {
                            match = null;
                        }
                        if (match != null) {
                            near.add(match);
                        }
                    }
                    SortKeys byDistance = new SortKeys(11);
                    o3.o_2 best = (o3.o_2) p3.n_2.U0(near, new ComparatorAdapter(22, byDistance));
                    if (best != null) {
                        sentence = (TypingCandidate) best.d;
                    } else {
                        sentence = null;
                    }
                } else {
                    sentence = null;
                }
            }
            List sentenceList = p3.o_2.k0(sentence);
            ArrayList remaining = new ArrayList<>();
            // A promoted candidate with the same text as the sentence is removed so that the
            // sentence appears only once, at the front.
            for (Object o : promoted) {
                TypingCandidate candidate = (TypingCandidate) o;
                notSentence: {
                    if (!sentenceList.isEmpty()) {
                        Iterator sentenceIterator = sentenceList.iterator();
                        String text;
                        do {
                            if (!sentenceIterator.hasNext()) {
                                break notSentence;
                            }
                            text = ((TypingCandidate) sentenceIterator.next()).candidateText;
                        } while (!D3.l_2.a(text, candidate.candidateText));
                        continue;
                    }
                }
                remaining.add(o);
            }
            ArrayList leading = p3.n_2.W0(sentenceList, remaining);
            if (!leading.isEmpty()) {
                LinkedHashSet leadingTexts = new LinkedHashSet<>();
                for (TypingCandidate candidate : (ArrayList<TypingCandidate>) leading) {
                    leadingTexts.add(candidate.candidateText);
                }
                Iterable protectedHead = p3.n_2.e1(others, protectedCount);
                ArrayList protectedOthers = new ArrayList<>();
                for (Object o : protectedHead) {
                    if (!leadingTexts.contains(((TypingCandidate) o).candidateText)) {
                        protectedOthers.add(o);
                    }
                }
                Iterable tail = p3.n_2.E0(others, protectedCount);
                ArrayList tailOthers = new ArrayList<>();
                for (Object o : tail) {
                    if (!leadingTexts.contains(((TypingCandidate) o).candidateText)) {
                        tailOthers.add(o);
                    }
                }
                // leadingCount counts the sentence plus the promoted evidence, which is the number
                // of entries this step adds to the top.
                int leadingCount = leading.size();
                if (reportStats != 0) {
                    Function1 stats = engine.statsCallback;
                    if (stats != null) {
                        int rawLength = raw.length();
                        Number correctionSession = (Long) engine.correctionSessions.get(request.session);
                        String schema;
                        if (correctionSession != null) {
                            long sessionId = correctionSession.longValue();
                            schema = RimeSessionOwner.currentSchema(sessionId);
                        } else {
                            // Without a correction session for this lease, the schema is reported
                            // as an empty string.
                            schema = "";
                        }
                        int correctionCount = correctionList.size();
                        int queriedCount = evidence.repairVariants.size();
                        int repairCount = repairList.size();
                        // Elapsed time in microseconds, measured from when evidence collection
                        // started.
                        long elapsedMicros = (System.nanoTime() - evidence.startedNanos) / 1000;
                        Throwable error = evidence.failure;
                        String errorText = error != null
                                ? StringUtils.concatAll(error.getClass().getSimpleName(), ": ", error.getMessage()) : null;
                        stats.invoke(new RimeCorrectionChannelDiagnostics(rawLength, schema, correctionCount, queriedCount, repairCount,
                                leadingCount, elapsedMicros, errorText));
                    }
                }
                if (!leading.isEmpty()) {
                    // Final order: sentence, protected base candidates, promoted evidence,
                    // remaining base candidates, exact input. Texts already placed at the front
                    // are removed from both base slices.
                    ArrayList ordered = p3.n_2.W0(p3.n_2.W0(p3.n_2.W0(p3.n_2.W0(sentenceList, protectedOthers), remaining),
                            tailOthers), exact);
                    Iterable filtered = AsrSettingsUi.mergeEvidence(ordered, ordered);
                    HashSet seenTexts = new HashSet<>();
                    // Only the first candidate for each text is kept.
                    ArrayList distinct = new ArrayList<>();
                    for (Object o : filtered) {
                        if (seenTexts.add(((TypingCandidate) o).candidateText)) {
                            distinct.add(o);
                        }
                    }
                    int distinctCapacity = p3.p_2.q0(distinct, 10);
                    ArrayList reindexed = new ArrayList<>(distinctCapacity);
                    ranked = reindexed;
                    int index = 0;
                    for (Object o : distinct) {
                        int nextIndex = index + 1;
                        // Candidates are copied with new positions 0..n-1 so that the displayed
                        // order matches the list order.
                        reindexed.add(TypingCandidate.copy((TypingCandidate) o, 0, null, 0, Integer.valueOf(index), null, null,
                                null, 8063));
                        index = nextIndex;
                    }
                }
            }
        }
        // Move the most frequent same-pinyin candidate to the front and order single Han characters by frequency.
        boostOrder: {
            if (applyBoost != 0) {
                C3.d_2 frequencyModel = engine.frequencyModel;
                if (frequencyModel != null && language == UiLanguage.Chinese) {
                    CompositionMode composition = CompositionMode.Composition;
                    // Frequency reordering applies only to the first page of Chinese composition
                    // with full local prediction, a frequency model, and boosting enabled.
                    if (request.phase == composition && request.page == 0) {
                        LocalPredictionMode fullLocal = LocalPredictionMode.FullLocal;
                        if (request.suggestionCapability == fullLocal) {
                            int size = ranked.size();
                            boolean[] singleHan = new boolean[size];
                            boolean[] hasFrequency = new boolean[size];
                            long[] frequencies = new long[size];
                            Iterator iterator = ranked.iterator();
                            int bestIndex = -1;
                            long bestFrequency = Long.MIN_VALUE;
                            int index = 0;
                            while (iterator.hasNext()) {
                                Object o = iterator.next();
                                int nextIndex = index + 1;
                                TypingCandidate candidate = (TypingCandidate) o;
                                // Exact-input candidates never take part. They are neither the
                                // frequency leader nor a reordered single character.
                                if (candidate.source != exactInput) {
                                    String pinyin = candidate.pinyinKey;
                                    boolean samePinyin;
                                    if (pinyin != null) {
                                        int ordinal = inputMethod.ordinal();
                                        String requestPinyin = request.queryInput;
                                        // Ordinal 0 compares against the normalized request
                                        // pinyin. Ordinal 1 compares the encoded forms of both
                                        // sides. Any other ordinal throws UnexpectedBranchError.
                                        if (ordinal != 0) {
                                            if (ordinal != 1) {
                                                throw new UnexpectedBranchError(0);
                                            }
                                            samePinyin = inputMethod.normalize(pinyin).equals(inputMethod.normalize(requestPinyin));
                                        } else {
                                            String normalized = StoreUpdate.normalizePinyin(requestPinyin);
                                            if (normalized != null) {
                                                samePinyin = pinyin.equals(normalized);
                                            } else {
                                                samePinyin = false;
                                            }
                                        }
                                    } else {
                                        samePinyin = false;
                                    }
                                    if (samePinyin) {
                                        String text = candidate.candidateText;
                                        int length = text.length();
                                        boolean isHan = false;
                                        // Only texts that are exactly one code point in the Han
                                        // script count as single Han characters. Surrogate pairs
                                        // count as one code point.
                                        if (text.codePointCount(0, length) == 1) {
                                            isHan = Character.UnicodeScript.of(text.codePointAt(0))
                                                    == Character.UnicodeScript.HAN;
                                        }
                                        singleHan[index] = isHan;
                                        if (pinyin != null) {
                                            Long frequency = (Long) frequencyModel.k(new TypingCandidatePinyinKey(pinyin), text);
                                            if (frequency != null) {
                                                long longValue = frequency;
                                                hasFrequency[index] = true;
                                                frequencies[index] = longValue;
                                                // Ties keep the earliest candidate, because only a
                                                // strictly higher frequency replaces the best.
                                                if (longValue > bestFrequency) {
                                                    bestFrequency = longValue;
                                                    bestIndex = index;
                                                }
                                            }
                                        }
                                    }
                                }
                                index = nextIndex;
                            }
                            if (bestIndex >= 0) {
                                ArrayList order = new ArrayList<>(size - 1);
                                for (int i = 0; i < size; i++) {
                                    if (i != bestIndex) {
                                        order.add(Integer.valueOf(i));
                                    }
                                }
                                ArrayList knownHan = new ArrayList<>();
                                for (Object o : order) {
                                    int intValue = ((Number) o).intValue();
                                    if (singleHan[intValue] && hasFrequency[intValue]) {
                                        knownHan.add(o);
                                    }
                                }
                                // The known single characters, most frequent first (a stable sort keeps ties in order).
                                List byFrequency = p3.n_2.d1(knownHan, (first, second) -> Long.compare(frequencies[((Number) second).intValue()], frequencies[((Number) first).intValue()]));
                                if (!byFrequency.isEmpty()) {
                                    ArrayList unknownHan = new ArrayList<>();
                                    for (Object o : order) {
                                        int intValue = ((Number) o).intValue();
                                        if (singleHan[intValue] && !hasFrequency[intValue]) {
                                            unknownHan.add(o);
                                        }
                                    }
                                    int orderSize = order.size();
                                    int knownPosition = 0;
                                    int unknownPosition = 0;
                                    // Non-single-Han entries keep their slots. Single-Han slots
                                    // are refilled first with the frequency-sorted characters and
                                    // then with those lacking a frequency. The slot count equals
                                    // both groups together, so unknownHan never runs out.
                                    for (int i = 0; i < orderSize; i++) {
                                        Object o = order.get(i);
                                        if (singleHan[((Number) o).intValue()]) {
                                            int nextKnown;
                                            int replacement;
                                            if (knownPosition < byFrequency.size()) {
                                                nextKnown = knownPosition + 1;
                                                replacement = ((Number) byFrequency.get(knownPosition)).intValue();
                                            } else {
                                                replacement = ((Number) unknownHan.get(unknownPosition)).intValue();
                                                nextKnown = knownPosition;
                                                unknownPosition++;
                                            }
                                            order.set(i, replacement);
                                            knownPosition = nextKnown;
                                        }
                                    }
                                }
                                // When the leader is already first and the order list is
                                // unchanged, ranked is kept as is and no copies are made.
                                if (bestIndex == 0) {
                                    K3.s_2 indexed = p3.n_2.o1(order);
                                    int unchanged;
                                    orderCheck: {
                                        if (!((Object) indexed instanceof Collection)
                                                || !((Collection) (Object) indexed).isEmpty()) {
                                            Iterator indexedIterator = indexed.iterator();
                                            p3.z_2 entry;
                                            do {
                                                K3.d_2 cursor = (K3.d_2) indexedIterator;
                                                if (!cursor.f.hasNext()) {
                                                    unchanged = 1;
                                                    break orderCheck;
                                                }
                                                entry = (p3.z_2) cursor.next();
                                            } while (((Number) entry.b).intValue() == entry.a + 1);
                                            unchanged = 0;
                                        } else {
                                            unchanged = 1;
                                        }
                                    }
                                    if (unchanged != 0) {
                                        break boostOrder;
                                    }
                                }
                                ArrayList reordered = new ArrayList<>(size);
                                // The leader goes to position 0. Every other candidate is copied
                                // with position 1 onward in the new order.
                                reordered.add(TypingCandidate.copy((TypingCandidate) ranked.get(bestIndex), 0, null, 0,
                                        Integer.valueOf(0), null, null, null, 8063));
                                int position = 0;
                                for (Object o : order) {
                                    int nextPosition = position + 1;
                                    reordered.add(TypingCandidate.copy((TypingCandidate) ranked.get(((Number) o).intValue()), 0,
                                            null, 0, Integer.valueOf(nextPosition), null, null, null, 8063));
                                    position = nextPosition;
                                }
                                ranked = reordered;
                            }
                        }
                    }
                }
            }
        }
        TypingQueryVariant queryVariant = request.resolveQueryVariant();
        boolean hasMore = collected.isLastPage;
        String pinyinText = request.queryInput;
        TypingViewSessionLease session = request.session;
        long sequence = request.requestSequence;
        UiLanguage resultLanguage = request.language;
        CompositionMode mode = request.phase;
        String raw = request.rawInput;
        String composition = collected.preedit;
        String committed = request.previousCommittedToken;
        int pageIndex = request.page;
        InputMethod resultInputMethod = request.inputMethod;
        boolean complete = collected.preeditIsTopInterpretation;
        return new TypingEngineResult(session, sequence, resultLanguage, mode, raw, composition, ranked, committed, pageIndex,
                hasMore, pinyinText, queryVariant, resultInputMethod, complete);
    }

    /**
     * All native work goes through the session owner with the 2000 ms timeout set in the
     * constructor.
     */
    public final Object runOnActor(C3.a_2 block) {
        Function1 task = owner -> block.b();
        return nativeActor.executeOnOwnerThread(timeoutMillis, task);
    }

    public final byte[] query(long sessionId, String rawInput, int offset, int limit) {
        // The lifecycle hook runs before the ownership check. It runs even for a query that is
        // about to be rejected.
        C3.a_2 hook = this.lifecycleHook;
        if (hook != null) {
            hook.b();
        }
        RimeSessionOwner owner = nativeActor;
        int index = owner.indexOfSession(sessionId);
        // A negative index counts as state 0, so an unknown session id fails the same way as a
        // session owned elsewhere. Only state 1 may reach the native query.
        if ((index < 0 ? (byte) 0 : owner.sessionStates[index]) != 1) {
            throw new IllegalStateException("Rime native session is not owned by this actor");
        }
        return RimeNativeBridge.INSTANCE.nativeQuery(sessionId, rawInput, offset, limit);
    }

    /**
     * Repair queries use their own native session per lease, so they do not disturb the
     * main composition session.
     */
    public final long ensureRepairSession(TypingViewSessionLease session) {
        LinkedHashMap repairSessions = sessions;
        Number existing = (Long) repairSessions.get(session);
        if (existing != null) {
            return existing.longValue();
        }
        RimeSessionOwner owner = nativeActor;
        // A new native session is created only when this lease has none cached. Later calls reuse
        // the cached id.
        long sessionId = owner.createSession();
        try {
            // The schema is selected only when the session's current schema differs from
            // schemaName.
            if (!RimeSessionOwner.currentSchema(sessionId).equals(schemaName)) {
                RimeSupport.checkResultCode("select repair schema", owner.selectSchema(sessionId, schemaName));
            }
            repairSessions.put(session, sessionId);
            return sessionId;
        } catch (Throwable e) {
            owner.destroySession(sessionId);
            throw e;
        }
    }

    public final List buildSegmentedCandidates(TypingSuggestionRequest request, Function1 segmentCount,
            ProviderConfig providerConfig) {
        String raw = request.rawInput;
        int length = raw.length();
        List homophoneKeys = p3.v_2.d;
        // Raw input outside 2..40 characters, or with anything other than 'a'..'z', gets no
        // segmented candidates.
        if (2 <= length && length < 41) {
            for (int i = 0; i < raw.length(); i++) {
                char charAt = raw.charAt(i);
                if ('a' > charAt || charAt >= '{') {
                    return homophoneKeys;
                }
            }
            HashMap memo = new HashMap<>();
            MemoizedLookup lookupSegment = new MemoizedLookup(memo, segmentCount, 0);
            // baseCost is null when the raw input does not segment. It later serves as the
            // reference cost that variants are checked against.
            Integer baseCost = (Integer) lookupSegment.invoke(raw);
            Collection variants = new LinkedHashSet<>();
            // Drop one letter of a doubled pair.
            int lastPair = raw.length() - 1;
            int pairNext;
            for (int i = 0; i < lastPair; i = pairNext) {
                char charAt = raw.charAt(i);
                pairNext = i + 1;
                if (charAt == raw.charAt(pairNext)) {
                    variants.add(L3.q_2.T0(raw, i, pairNext).toString());
                }
            }
            // Swap neighbouring letters.
            int lastSwap = raw.length() - 1;
            int swapNext;
            for (int i = 0; i < lastSwap; i = swapNext) {
                char charAt = raw.charAt(i);
                swapNext = i + 1;
                if (charAt != raw.charAt(swapNext)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(raw);
                    builder.setCharAt(i, raw.charAt(swapNext));
                    builder.setCharAt(swapNext, raw.charAt(i));
                    String swapped = builder.toString();
                    variants.add(swapped);
                }
            }
            // Insert a vowel between two non-vowels.
            int rawLength = raw.length();
            int position = 1;
            List vowels;
            while (true) {
                vowels = InputSession.vowels;
                if (position >= rawLength) {
                    break;
                }
                char before = raw.charAt(position - 1);
                char after = raw.charAt(position);
                if (!vowels.contains(before) && !vowels.contains(after)) {
                    Iterator iterator = vowels.iterator();
                    while (iterator.hasNext()) {
                        char vowel = (Character) iterator.next();
                        String head = raw.substring(0, position);
                        String tail = raw.substring(position);
                        variants.add(head + vowel + tail);
                    }
                }
                position++;
            }
            // Complete "n" to "ng".
            int nLength = raw.length();
            for (int i = 0; i < nLength; i++) {
                if (raw.charAt(i) == 'n') {
                    int next = i + 1;
                    String head = raw.substring(0, next);
                    String tail = raw.substring(next);
                    variants.add(head + "g" + tail);
                }
            }
            // Replace letters by keyboard neighbours, ranked by touch distance when touch data exists.
            List touches = AppHelpersKt.validateCharScores(raw, request.touchEvidence);
            List touchVariants;
            if (touches != null) {
                touchVariants = new ArrayList<>();
            } else {
                touchVariants = null;
            }
            int touchLength = raw.length();
            for (int i = 0; i < touchLength; i++) {
                TouchEvidence touch;
                if (touches != null) {
                    touch = (TouchEvidence) touches.get(i);
                } else {
                    touch = null;
                }
                Set neighbours = LetterLayoutTable.neighbours(raw.charAt(i));
                // A position without touch evidence falls back to all keyboard neighbours,
                // unranked.
                if (touch == null) {
                    for (Character character : (Set<Character>) neighbours) {
                        char charValue = character;
                        StringBuilder builder = new StringBuilder();
                        builder.append(raw);
                        builder.setCharAt(i, charValue);
                        String replaced = builder.toString();
                        variants.add(replaced);
                    }
                } else {
                    Iterable neighbourList = (Iterable) neighbours;
                    ArrayList distances = new ArrayList<>(p3.p_2.q0(neighbourList, 10));
                    for (Character character : (Iterable<Character>) neighbourList) {
                        char charValue = character;
                        o3.i_2 origin = LetterLayoutTable.position(raw.charAt(i));
                        double originX = ((Number) origin.d).doubleValue();
                        double originY = ((Number) origin.e).doubleValue();
                        o3.i_2 target = LetterLayoutTable.position(charValue);
                        double targetX = ((Number) target.d).doubleValue();
                        double targetY = ((Number) target.e).doubleValue();
                        // The touch offset is subtracted from the key-to-key vector, so a
                        // neighbour lying in the direction of the miss ends up close. For example,
                        // a key 1 unit right with a touch 0.6 right of centre leaves 0.4, which is
                        // within the 0.75 limit.
                        double dx = targetX - originX - touch.xOffset;
                        double dy = targetY - originY - touch.yOffset;
                        Float distance = (float) Math.sqrt(dy * dy + dx * dx);
                        distances.add(new o3.i_2(character, distance));
                    }
                    ArrayList close = new ArrayList<>();
                    for (Object o : distances) {
                        if (((Number) ((o3.i_2) o).e).floatValue() <= 0.75F) {
                            close.add(o);
                        }
                    }
                    // When no neighbour is within 0.75, every neighbour is kept with infinite
                    // distance. These sort after all the measured ones.
                    if (close.isEmpty()) {
                        close = new ArrayList<>(p3.p_2.q0(neighbourList, 10));
                        for (Character character : (Iterable<Character>) neighbourList) {
                            Float distance = Float.POSITIVE_INFINITY;
                            close.add(new o3.i_2(character, distance));
                        }
                    }
                    for (o3.i_2 pair : (ArrayList<o3.i_2>) close) {
                        char charValue = (Character) pair.d;
                        float floatValue = ((Number) pair.e).floatValue();
                        // Touch-ranked replacements are collected only when touch data exists.
                        // Without it, plain neighbour replacements go straight into the variants.
                        if (touchVariants != null) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(raw);
                            builder.setCharAt(i, charValue);
                            String replaced = builder.toString();
                            Float distance = floatValue;
                            touchVariants.add(new o3.i_2(replaced, distance));
                        }
                    }
                }
            }
            if (touchVariants != null) {
                Iterator iterator = p3.n_2.d1(touchVariants, new SortKeys(17)).iterator();
                while (iterator.hasNext()) {
                    variants.add((String) ((o3.i_2) iterator.next()).d);
                }
            }
            int segmentedLength = raw.length();
            List segmented;
            segmentedBlock: {
                lettersOnly: {
                    if (2 <= segmentedLength && segmentedLength < 41) {
                        for (int i = 0; i < raw.length(); i++) {
                            char charAt = raw.charAt(i);
                            if ('a' > charAt || charAt >= '{') {
                                break lettersOnly;
                            }
                        }
                        Integer rawCost = (Integer) lookupSegment.invoke(raw);
                        K3.y_2 letters = K3.o_2.h0(p3.n_2.A0(L3.q_2.A0(raw)), new StateUpdateLambda(raw, 29));
                        K3.r_2 flattener = K3.r_2.h;
                        K3.c_2 flattened = new K3.c_2(letters, flattener, 0);
                        RawLengthFilter lengthFilter = new RawLengthFilter(raw, 0);
                        K3.i_2 scored = K3.o_2.i0(new K3.i_2(flattened, true, lengthFilter), new SegmentPairing(lookupSegment, 1));
                        CostFilter costFilter = new CostFilter(rawCost, 1);
                        segmented = K3.o_2.n0(K3.o_2.h0(new K3.i_2(scored, true, costFilter), new SequenceSteps(3)));
                        break segmentedBlock;
                    }
                }
                segmented = homophoneKeys;
            }
            p3.t_2.s0(variants, segmented);
            Function1 homophoneLookup = this.homophoneLookup;
            if (homophoneLookup != null) {
                int homophoneLength = raw.length();
                homophones: {
                    if (2 <= homophoneLength && homophoneLength < 41) {
                        for (int i = 0; i < raw.length(); i++) {
                            char charAt = raw.charAt(i);
                            if ('a' > charAt || charAt >= '{') {
                                break homophones;
                            }
                        }
                        Integer rawCost = (Integer) lookupSegment.invoke(raw);
                        ArrayList found = new ArrayList<>();
                        int scanLength = raw.length();
                        for (int i = 0; i < scanLength; i++) {
                            // An initial is inserted only before a vowel at the start of the input
                            // or right after a syllable-ending letter.
                            if (vowels.contains(raw.charAt(i))
                                    && (i <= 0 || InputSession.syllableEnds.contains(raw.charAt(i - 1)))) {
                                for (Character character : (List<Character>) InputSession.insertedInitials) {
                                    char charValue = character;
                                    String head = raw.substring(0, i);
                                    String tail = raw.substring(i);
                                    String variant = head + charValue + tail;
                                    Integer variantCost = (Integer) lookupSegment.invoke(variant);
                                    if (variantCost != null) {
                                        int intValue = variantCost;
                                        // A variant that segments into more pieces than the raw
                                        // input is skipped. When the raw input does not segment,
                                        // any segmentable variant qualifies.
                                        if (rawCost != null && intValue > rawCost.intValue()) {
                                            continue;
                                        }
                                        Iterable readings = (Iterable) homophoneLookup.invoke(variant);
                                        ArrayList matching = new ArrayList<>();
                                        for (Object o : readings) {
                                            if (L3.x_2.k0((String) o, "'", "", false).equals(variant)) {
                                                matching.add(o);
                                            }
                                        }
                                        SortKeys byLength = new SortKeys(12);
                                        String best = (String) p3.n_2.U0(matching, new ComparatorAdapter(23, byLength));
                                        String syllable;
                                        syllableLookup: {
                                            if (best != null) {
                                                Iterator iterator = L3.q_2.c1(best, new char[]{'\''}).iterator();
                                                // Walks the apostrophe-separated syllables to find
                                                // the one covering position i. For example, "xi'an"
                                                // with i = 2 skips "xi" (offset becomes 2) and
                                                // selects "an".
                                                int offset = 0;
                                                while (iterator.hasNext()) {
                                                    syllable = (String) iterator.next();
                                                    if (i < syllable.length() + offset) {
                                                        break syllableLookup;
                                                    }
                                                    offset += syllable.length();
                                                }
                                            }
                                            syllable = null;
                                        }
                                        // Variants whose covering syllable cannot be found are
                                        // dropped, even when they segment.
                                        if (syllable != null) {
                                            SyllableFrequency frequency;
                                            found.add(new D2Candidate(variant, intValue, SyllableTable.lookupScore(syllable),
                                                    (frequency = (SyllableFrequency) SyllableTable.syllables.get(syllable)) != null
                                                            ? frequency.entryCount : 0, i, charValue));
                                        }
                                    }
                                }
                            }
                        }
                        SortKeys sortKey = new SortKeys(13);
                        ComparatorAdapter firstOrder = new ComparatorAdapter(25, sortKey);
                        ComparatorAdapter secondOrder = new ComparatorAdapter(26, firstOrder);
                        ComparatorAdapter thirdOrder = new ComparatorAdapter(27, secondOrder);
                        Iterable sorted = p3.n_2.d1(found, new ComparatorAdapter(24, thirdOrder));
                        ArrayList sortedVariants = new ArrayList<>(p3.p_2.q0(sorted, 10));
                        for (D2Candidate candidate : (Iterable<D2Candidate>) sorted) {
                            sortedVariants.add(candidate.variant);
                        }
                        homophoneKeys = p3.n_2.D0(sortedVariants);
                    }
                }
                homophoneKeys = p3.n_2.e1(homophoneKeys, 2);
            }
            Set kept = p3.n_2.n1(homophoneKeys);
            K3.q_2 variantSequence = p3.n_2.A0(variants);
            // Scored variants exclude the raw input itself and any homophone key, so no key
            // appears twice in the result.
            Function1 exclude = variant -> !raw.equals(variant) && !kept.contains(variant);
            K3.i_2 scored = K3.o_2.i0(new K3.i_2(variantSequence, true, exclude), new SegmentPairing(lookupSegment, 0));
            CostFilter costFilter = new CostFilter(baseCost, 0);
            K3.y_2 withScores = K3.o_2.h0(new K3.i_2(scored, true, costFilter), new CandidateSteps(1, providerConfig));
            SortKeys byScore = new SortKeys(16);
            // Homophone keys are appended after the scored variants, and the variants get the
            // remaining room out of 5. For example, 2 homophone keys leave room for 3 variants.
            return p3.n_2.W0(K3.o_2.n0(K3.o_2.l0(K3.o_2.h0(K3.o_2.k0(withScores, new ComparatorAdapter(28, byScore)),
                    new SequenceSteps(6)), 5 - homophoneKeys.size())), homophoneKeys);
        }
        return homophoneKeys;
    }

    public final List boostCandidates(TypingSuggestionRequest request, List list, boolean requireSamePinyin) {
        C3.d_2 userBoost = this.userBoost;
        // Boosting applies only to Chinese composition with full local prediction and a user boost
        // source present. In every other case the input list is returned unchanged.
        if (userBoost == null) {
            return list;
        }
        if (request.language != UiLanguage.Chinese) {
            return list;
        }
        CompositionMode composition = CompositionMode.Composition;
        if (request.phase != composition) {
            return list;
        }
        LocalPredictionMode fullLocal = LocalPredictionMode.FullLocal;
        if (request.suggestionCapability != fullLocal) {
            return list;
        }
        ArrayList boosted = new ArrayList<>(p3.p_2.q0(list, 10));
        for (TypingCandidate candidate : (List<TypingCandidate>) list) {
            String pinyin = candidate.pinyinKey;
            noBoost: {
                // Candidates without pinyin are never boosted.
                if (pinyin != null) {
                    if (requireSamePinyin) {
                        InputMethod inputMethod = request.inputMethod;
                        int ordinal = inputMethod.ordinal();
                        String candidatePinyin = candidate.pinyinKey;
                        boolean samePinyin = false;
                        String requestPinyin = request.queryInput;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new UnexpectedBranchError(0);
                            }
                            if (candidatePinyin != null) {
                                samePinyin = inputMethod.normalize(candidatePinyin).equals(inputMethod.normalize(requestPinyin));
                            }
                        } else if (candidatePinyin != null && inputMethod == InputMethod.Pinyin) {
                            String normalized = StoreUpdate.normalizePinyin(requestPinyin);
                            if (normalized != null) {
                                samePinyin = candidatePinyin.equals(normalized);
                            }
                        }
                        if (!samePinyin) {
                            break noBoost;
                        }
                    }
                    int boost = ((Number) userBoost.k(new TypingCandidatePinyinKey(pinyin), candidate.candidateText)).intValue();
                    // Only a positive boost changes the score. A zero or negative value leaves the
                    // candidate as it was.
                    if (boost > 0) {
                        candidate = TypingCandidate.copy(candidate, candidate.score + boost, null, 0, null, null, null, null, 8175);
                    }
                }
            }
            boosted.add(candidate);
        }
        return boosted;
    }

    @Override
    public final void close() {
        try {
            // Closing twice is harmless, because nothing runs once closed is set.
            if (closed) {
                return;
            }
            // The actor task returns its failure as a value instead of throwing it. It is rethrown
            // here on the caller's thread.
            Throwable error = (Throwable) runOnActor(new ActionRunner(11, this)::invoke);
            if (error != null) {
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Clears and destroys the pooled native session; the native result packs both codes into one long. */
    public final LexiconStateException releaseSession(Map pool, TypingViewSessionLease session) {
        Long handle = (Long) pool.get(session);
        if (handle != null) {
            long sessionId = handle;
            // The native call returns two status codes packed into one long. The low 32 bits are
            // the destroy code and the high 32 bits are the clear code. For example, packed = (5L
            // << 32) | 0 means clear returned 5 and destroy returned 0.
            long packed = nativeActor.discardSession(sessionId);
            int destroyCode = (int) packed;
            // The pool entry is dropped only when destroy reports 0. After a failed destroy the
            // handle stays mapped to the lease.
            if (destroyCode == 0) {
                pool.remove(session);
            }
            LexiconStateException clearError = captureError("clearComposition", (int) (packed >> 32));
            LexiconStateException destroyError = captureError("destroySession", destroyCode);
            // When both steps fail, the destroy error is returned and the clear error is dropped.
            return destroyError != null ? destroyError : clearError;
        }
        return null;
    }

    public final List correctionCandidates(TypingSuggestionRequest request) {
        try {
            // The correction channel runs on its own per-lease session and asks the engine for up
            // to 8 candidates.
            RimeWireResult result = RimeSupport.parseWireResult(query(ensureCorrectionSchema(request.session),
                    request.queryInput, 0, 8));
            ScoreResult ok = ScoreResult.Ok;
            if (result.status != ok) {
                return p3.v_2.d;
            }
            Iterable top = p3.n_2.e1(result.candidates, 8);
            ArrayList list = new ArrayList<>(p3.p_2.q0(top, 10));
            int index = 0;
            for (Object o : top) {
                int nextIndex = index + 1;
                RimeWireCandidate wireCandidate = (RimeWireCandidate) o;
                CandidateSource source = CandidateSource.RimeCorrectionChannel;
                long sessionKey = request.session.engineSessionId;
                long sequence = this.requestCounter.getAndIncrement();
                String id = "rime-corr:" + sessionKey + ":" + request.requestSequence + ":" + sequence;
                String text = wireCandidate.text;
                CandidateKind kind = CandidateKind.Conversion;
                CandidateOrigin origin = CandidateOrigin.EngineBase;
                // 500000 minus index keeps the engine's own order among correction candidates.
                int score = 500000 - index;
                MatchKind matchKind = MatchKind.AbbreviationExpansion;
                String hanzi = resolveText(request, wireCandidate);
                TypingRawPrefixConsumption consumption;
                // Raw-prefix consumption is recorded only for a whole candidate anchored at 0,
                // when the pinyin with apostrophes removed equals the raw keys.
                if (!wireCandidate.completion && wireCandidate.inputStart == 0) {
                    StringBuilder builder = new StringBuilder();
                    int i = 0;
                    String pinyinText;
                    while (true) {
                        pinyinText = request.queryInput;
                        if (i >= pinyinText.length()) {
                            break;
                        }
                        char charAt = pinyinText.charAt(i);
                        if (charAt != '\'') {
                            builder.append(charAt);
                        }
                        i++;
                    }
                    String stripped = builder.toString();
                    String raw = request.rawInput;
                    if (stripped.equals(raw)) {
                        String prefix = L3.q_2.m1(pinyinText, wireCandidate.inputEndExclusive);
                        int letters = 0;
                        for (int j = 0; j < prefix.length(); j++) {
                            if (prefix.charAt(j) != '\'') {
                                letters++;
                            }
                        }
                        Number consumed = letters;
                        // The consumed count must lie in 1..raw length. For example, a prefix
                        // "xi'a" counts 3 letters, because apostrophes are not counted.
                        if (1 > letters || letters > raw.length()) {
                            consumed = null;
                        }
                        if (consumed != null) {
                            int intValue = consumed.intValue();
                            consumption = new TypingRawPrefixConsumption(intValue);
                        } else {
                            consumption = null;
                        }
                    } else {
                        consumption = null;
                    }
                } else {
                    consumption = null;
                }
                list.add(new TypingCandidate(id, text, kind, origin, score, matchKind, 1, null, consumption, source, hanzi, null,
                        null, 6272));
                index = nextIndex;
            }
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final long ensureCorrectionSchema(TypingViewSessionLease session) {
        LinkedHashMap correctionSessions = this.correctionSessions;
        Number existing = (Long) correctionSessions.get(session);
        if (existing != null) {
            return existing.longValue();
        }
        RimeSessionOwner owner = nativeActor;
        long sessionId = owner.createSession();
        try {
            // Correction sessions always select "vime_pinyin_corr". Unlike repair sessions, they
            // are cached in correctionSessions.
            RimeSupport.checkResultCode("select correction schema", owner.selectSchema(sessionId, "vime_pinyin_corr"));
            correctionSessions.put(session, sessionId);
            return sessionId;
        } catch (Throwable e) {
            owner.destroySession(sessionId);
            throw e;
        }
    }

    @Override
    public final void dispatchUpdate(TypingSpellingConfig config) {
        runOnActor(new DispatchTask(this, 7, config)::invoke);
    }

    public final void cleanupSession(long sessionId) {
        // The pooled entries that name this native session.
        p3.t_2.u0((Iterable) pendingSessions.entrySet(), entry -> ((Number) ((Map.Entry) entry).getValue()).longValue() == sessionId);
        p3.t_2.u0((Iterable) sessions.entrySet(), entry -> ((Number) ((Map.Entry) entry).getValue()).longValue() == sessionId);
        try {
            // A failure to destroy the native session is caught and not rethrown. Cleanup
            // continues even after a native error.
            nativeActor.destroySession(sessionId);
        } catch (Throwable e) {
            o3.a_2.b(e);
        }
    }

    @Override
    public final void onSessionClosed(TypingViewSessionLease session) {
        // A returned exception means releasing the session failed on the actor, and it is rethrown
        // to the caller.
        LexiconStateException error = (LexiconStateException) runOnActor(new SessionTask(this, session, 0)::invoke);
        if (error != null) {
            throw error;
        }
    }

    @Override
    public final TypingEngineResult suggest(TypingSuggestionRequest request) {
        return (TypingEngineResult) runOnActor(new DispatchTask(this, 6, request)::invoke);
    }

    public final List repairCandidates(TypingSuggestionRequest request, ProviderConfig providerConfig) {
        List emptyList = p3.v_2.d;
        Function1 segmentCount = this.segmentCount;
        if (segmentCount == null) {
            return emptyList;
        }
        // Repairs are built only when the typed pinyin and the raw keys match, and only with a
        // segment-count function present. Otherwise the result is empty.
        if (!D3.l_2.a(request.queryInput, request.rawInput)) {
            return emptyList;
        }
        List keys = buildSegmentedCandidates(request, segmentCount, providerConfig);
        if (keys.isEmpty()) {
            return emptyList;
        }
        int capacity;
        // The map capacity is never below 16. Each key is scored once here, and that score is
        // reused by the comparator.
        LinkedHashMap scores = new LinkedHashMap<>((capacity = p3.B_2.W(p3.p_2.q0(keys, 10))) < 16 ? 16 : capacity);
        for (Object key : keys) {
            scores.put(key, providerConfig.invoke(key));
        }
        Iterable sorted = p3.n_2.d1(keys, new RankComparator(scores, 0));
        TypingViewSessionLease session = request.session;
        long sessionId = ensureCorrectionSchema(session);
        ArrayList all = new ArrayList<>();
        for (String key : (Iterable<String>) sorted) {
            // One native query per key, asking for a single candidate. A key whose result is not
            // Ok contributes nothing.
            RimeWireResult result = RimeSupport.parseWireResult(query(sessionId, key, 0, 1));
            ScoreResult ok = ScoreResult.Ok;
            List candidates;
            if (result.status != ok) {
                candidates = emptyList;
            } else {
                Iterable top = p3.n_2.e1(result.candidates, 1);
                ArrayList built = new ArrayList<>(p3.p_2.q0(top, 10));
                candidates = built;
                int index = 0;
                for (Object o : top) {
                    int nextIndex = index + 1;
                    RimeWireCandidate wireCandidate = (RimeWireCandidate) o;
                    CandidateSource source = CandidateSource.RimeEditRepair;
                    long sessionKey = session.engineSessionId;
                    long sequence = this.requestCounter.getAndIncrement();
                    String id = "rime-repair:" + sessionKey + ":" + request.requestSequence + ":" + sequence;
                    String text = wireCandidate.text;
                    CandidateKind kind = CandidateKind.Conversion;
                    CandidateOrigin origin = CandidateOrigin.EngineBase;
                    MatchKind matchKind = MatchKind.AbbreviationExpansion;
                    String hanzi = resolveHanzi(request.inputMethod, wireCandidate.comment, key);
                    // Edit repairs score 400000 minus index. This keeps them below
                    // correction-channel candidates, which start at 500000.
                    built.add(new TypingCandidate(id, text, kind, origin, 400000 - index, matchKind, 2, null, null, source, hanzi,
                            null, null, 6528));
                    index = nextIndex;
                }
            }
            p3.t_2.s0(all, candidates);
        }
        return all;
    }

    @Override
    public final boolean isApplicable(TypingViewSessionLease session, UiLanguage language) {
        return (Boolean) runOnActor(new SessionTask(this, session, 1)::invoke);
    }

    /**
     * The unchecked cast lets any Throwable, including checked ones, escape without wrapping. The
     * declared return type exists only so callers can write "throw sneakyThrow(e)". This method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
