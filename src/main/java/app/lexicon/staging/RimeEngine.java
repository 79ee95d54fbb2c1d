/*
 * Produces Chinese typing suggestions by pairing a delegate SuggestionSource with native librime
 * sessions that are touched only on one owner thread through RimeSessionOwner. suggest,
 * isApplicable, onSessionClosed, dispatchUpdate and close each hand a task to runOnActor, which
 * waits at most timeoutMillis for it. On that thread queryOnOwner queries the lease's main session
 * from pendingSessions, gathers correction, repair and sentence-repair evidence from separate
 * correction and repair sessions, and passes everything to rankCandidates for merging, boosting
 * and ordering. Three maps keyed by lease hold the native handles, schemaName records the schema
 * the main and repair sessions should run, and releaseAll drains every map before the engine
 * counts as closed.
 */
package app.lexicon.staging;

import app.keyboard.ui.InputSession;

import app.asr.ProviderConfig;

import app.errors.UnexpectedBranchError;

import app.keyboard.ComparatorAdapter;

import app.keyboard.ui.ConfigLambda;
import app.keyboard.ui.StateUpdateLambda;



import app.ui2.AppHelpersKt;
import app.ui2.AsrSettingsUi;
import app.ui2.ComposeUtils;
import app.ui2.UiStateLambda;
import collect.CollectionAdds;
import collect.CollectionMapper;
import collect.Destructured;
import collect.EmptyListObject;
import collect.EmptySetObject;
import core.FailedResult;
import core.ResultFactory;
import core.ResultInspector;
import core.UnitValue;
import errors.UnexpectedBranch;
import format.TextBuilders;
import ranges.IntInterval;
import ranges.IntSpan;
import ranges.IntSpanIterator;
import app.ime.SelectionFailure;
import sequences.FilteredSeq;
import sequences.MappedSeq;
import kotlin.sequences.Sequence;
import sequences.SeqOps;
import app.ime.NineGridKeys;
import java.util.ListIterator;
import java.util.Objects;
import app.util.collections.CollectionUtils;
import app.util.collections.ListUtils;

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
    /**
     * Its first and last serve as inclusive input-length bounds: they gate nine-grid repair, the
     * nine-grid variant builder, and whether the correction channel, segmented variants and edit
     * repair run for pinyin input. sentenceRepairCandidate also reads it to choose between one and
     * two query attempts.
     */
    public static final I3.g_2 shortInputRange = new I3.g_2(3, 12, 1);
    /**
     * Its first and last bound the normalized pinyin length for which queryOnOwner collects any
     * correction evidence at all; a query outside it gets a null trace and is ranked from base
     * candidates only.
     */
    public static final I3.g_2 codeLengthRange = new I3.g_2(3, 40, 1);
    /**
     * Order matters: applySpellingConfig sets bit 1 << (4 - index) for each enabled pair, so C_CH
     * maps to 16, Z_ZH to 8, S_SH to 4, N_L to 2 and EN_ENG to 1; enabling C_CH and N_L together
     * yields mask 18.
     */
    public static final List fuzzyInitials = p3.o_2.j0(new FuzzyPair[]{FuzzyPair.C_CH, FuzzyPair.Z_ZH,
            FuzzyPair.S_SH, FuzzyPair.N_L, FuzzyPair.EN_ENG});
    /**
     * Filled once in the static initializer with one fuzzy-mask dictionary name per mask value the
     * iteration yields, in iteration order.
     */
    public static final ArrayList rawKeys;
    /**
     * Built in the static initializer from rawKeys together with the nine-grid dictionary names
     * produced by a second pass over the same mask values.
     */
    public static final ArrayList allKeys;
    public volatile boolean inUse;
    /**
     * Set only by releaseAll, once every lease map is empty and no native session is left in state
     * 2; queryOnOwner and applySpellingConfig throw after that, and close returns at once.
     */
    public volatile boolean closed;
    public volatile boolean initialized;
    public final RimeRuntimePaths settings;
    /**
     * Supplies the non-Rime candidates and associations, plus the word counts (countMatches) and
     * syllable counts (countSyllables) that gate fuzzy filtering, sentence repair, the known-word
     * fallback and nine-grid repair.
     */
    public final SuggestionSource delegate;
    /**
     * Fixed at 2000 in the constructor; every owner-thread task submitted through runOnActor is
     * bounded by it, so a stuck native call cannot block the caller longer than that.
     */
    public final long timeoutMillis;
    /**
     * Owns the native sessions and their states; query refuses any handle whose state here is not
     * 1, and releaseAll reads the state array to decide whether the engine is closed.
     */
    public final RimeSessionOwner nativeActor;
    /**
     * Main composition session per lease; queryOnOwner throws a stale-lease LexiconStateException
     * when the lease has no entry, while applySpellingConfig and releaseAll walk all of its
     * handles.
     */
    public final Map pendingSessions;
    /**
     * Receives a RimeCorrectionChannelDiagnostics from rankCandidates when flag 8 is set and at
     * least one candidate is promoted; it may be null, in which case nothing is reported.
     */
    public final Function1 statsCallback;
    /**
     * Set to true in the constructor and never changed here, so the correction-evidence branch of
     * queryOnOwner depends only on language, phase, page and match kind.
     */
    public final boolean sessionReusable;
    /**
     * Returns a value for a lowercase string that can be segmented and null otherwise; a null
     * function turns off sentence repair, segmented variants, edit repair and the missing-input
     * flag.
     */
    public final Function1 segmentCount;
    /**
     * Yields the apostrophe-separated readings of a variant; when null, buildSegmentedCandidates
     * skips the inserted-initial homophone step and keeps no homophone keys.
     */
    public final Function1 homophoneLookup;
    /** Whether a nine-grid digit string is a known key (the constructor's third function); null turns nine-grid repair off. */
    public final Function1 digitLookup;
    public final Function1 frequencyLookup;
    /**
     * Gives a per-user boost for a pinyin key and candidate text; boostCandidates returns its
     * input list unchanged when this is null.
     */
    public final C3.d_2 userBoost;
    /**
     * Looked up per candidate in the first-page frequency reordering at the end of rankCandidates;
     * a null model disables that whole step.
     */
    public final C3.d_2 frequencyModel;
    /**
     * Invoked at the start of every query call, before the session-state check, when it is
     * non-null, so it also runs for repair and correction probes.
     */
    public final C3.a_2 lifecycleHook;
    /**
     * Lease to native session running the fixed correction schema, created by
     * ensureCorrectionSchema; applySpellingConfig leaves these sessions out of schema switches.
     */
    public final LinkedHashMap correctionSessions;
    /**
     * Lease to repair session created by ensureRepairSession; unlike correction sessions these
     * follow schemaName and are switched together with the main sessions.
     */
    public final LinkedHashMap sessions;
    /**
     * Starts at 1 and is incremented for every candidate built, giving each candidate id a
     * distinct trailing serial even when the lease and request sequence repeat.
     */
    public final AtomicLong requestCounter;
    /**
     * Schema the main and repair sessions are expected to run; applySpellingConfig changes it only
     * after every session switched, and ensureRepairSession selects it on each new repair session.
     */
    public String schemaName;

    static {
        // rawKeys gets one fuzzy-mask dictionary name per value the iterator yields, in the order
        // the iterator produces them.
        I3.e_2 fuzzyMasks = F3.a_2.U(0, 32);
        ArrayList list = new ArrayList<>(p3.p_2.q0(fuzzyMasks, 10));
        I3.f_2 fuzzyIterator = fuzzyMasks.iterator();
        while (fuzzyIterator.f) {
            list.add(RimeSupport.dictNameForFuzzyMask(fuzzyIterator.b()));
        }
        rawKeys = list;
        // A second pass over the same range of mask values builds the nine-grid dictionary names
        // that are joined with rawKeys into allKeys.
        I3.e_2 t9Masks = F3.a_2.U(0, 32);
        ArrayList t9List = new ArrayList<>(p3.p_2.q0(t9Masks, 10));
        I3.f_2 t9Iterator = t9Masks.iterator();
        while (t9Iterator.f) {
            int t9Mask = t9Iterator.b();
            t9List.add(RimeSupport.dictNameForT9Mask(InputMethod.NineGrid, t9Mask));
        }
        allKeys = p3.n_2.W0(rawKeys, t9List);
    }

    /**
     * The third function becomes digitLookup; the timeout, session reusability, empty pools,
     * request counter and initial schema are fixed here rather than passed in.
     */
    public RimeEngine(RimeRuntimePaths settings, SuggestionSource delegate, Function1 function,
            Function1 statsCallback, Function1 segmentCount, Function1 homophoneLookup,
            Function1 frequencyLookup, C3.d_2 userBoost, C3.d_2 frequencyModel, C3.a_2 lifecycleHook) {
        // The owner comes from a shared registry value, so every engine built here works through
        // that one owner rather than creating its own.
        RimeSessionOwner nativeOwner = (RimeSessionOwner) RimeSessionRegistry.sessionOwner.getValue();
        LinkedHashMap pending = new LinkedHashMap<>();
        this.settings = settings;
        this.delegate = delegate;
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
        // Starting at 1 means the first candidate id built by this engine ends in ':1'.
        this.requestCounter = new AtomicLong(1L);
        this.schemaName = "vime_pinyin";
    }

    /**
     * Returns the pinyin description for a Rime candidate, or null for a fuzzy candidate whose
     * comment is empty, since such a candidate has no reading of its own to show.
     */
    public static String resolveText(TypingSuggestionRequest request, RimeWireCandidate candidate) {
        boolean expectsComment = candidate.fuzzy;
        String comment = candidate.comment;
        if (expectsComment && comment.length() == 0) {
            return null;
        }
        InputMethod inputMethod = request.inputMethod;
        boolean partial = candidate.completion;
        String pinyin = request.queryInput;
        // For a whole conversion that starts at 0 and ends strictly inside the query, the query
        // handed on is derived from the query and that end, so the fallback reading relates to the
        // covered part; e.g. a query of length 8 with end 4 takes this path, while ends 0 or 8
        // keep the full query.
        if (!partial && candidate.inputStart == 0) {
            int length = pinyin.length();
            int end = candidate.inputEndExclusive;
            if (1 <= end && end < length) {
                pinyin = L3.q_2.m1(pinyin, end);
            }
        }
        // The comment wins whenever it normalizes; the query only serves as a fallback, and only
        // for the Pinyin method.
        return resolveHanzi(inputMethod, comment, pinyin);
    }

    /**
     * Builds at most one high-scoring candidate for unsegmentable lowercase input: it searches
     * single-letter edits that make the input segmentable, ranks the repairs by provider score,
     * and queries the repair session for each of the best until one converts acceptably.
     */
    public static TypingCandidate sentenceRepairCandidate(RimeEngine engine, TypingSuggestionRequest request,
            ProviderConfig providerConfig) {
        Function1 segmentCount = engine.segmentCount;
        if (segmentCount != null) {
            String pinyinText = request.queryInput;
            String raw = request.rawInput;
            // Runs only when a segment function is set, the check on query and raw input passes,
            // and the raw input has at least four characters; anything else returns null at the
            // end.
            if (D3.l_2.a(pinyinText, raw) && raw.length() >= 4) {
                int length = raw.length();
                List repaired = p3.v_2.d;
                lettersOnly: {
                    // Lengths 2 to 40 only, and every character must lie in 'a' to 'z' ('{'
                    // follows 'z'); any other character leaves the repair list as first set, so
                    // nothing is queried.
                    if (2 <= length && length < 41) {
                        for (int i = 0; i < raw.length(); i++) {
                            char charAt = raw.charAt(i);
                            if ('a' > charAt || charAt >= '{') {
                                break lettersOnly;
                            }
                        }
                        HashMap memo = new HashMap<>();
                        // The memo map lives for this call only and is shared by every lookup
                        // below: the whole-input check, the prefix scans, the edit tests and both
                        // scorers.
                        MemoizedLookup lookupSegment = new MemoizedLookup(memo, segmentCount, 1);
                        // Repair is attempted only when the whole input fails the segment lookup;
                        // an input that already segments returns null.
                        if (lookupSegment.invoke(raw) == null) {
                            LinkedHashSet found = new LinkedHashSet<>();
                            List frontier = AppHelpersKt.singletonList(raw);
                            // seen starts with the input itself so the unedited text can never
                            // come back as a repair or be queued again.
                            Set seen = p3.D_2.A0(new String[]{raw});
                            // Up to two rounds of single edits around the first unsegmentable position.
                            for (int round = 0; round < 2; round++) {
                                // A round runs only while there are words to edit and fewer than
                                // four repairs have been found, so a productive first round ends
                                // the search early.
                                if (!frontier.isEmpty() && found.size() < 4) {
                                    ArrayList pending = new ArrayList<>();
                                    for (String word : (List<String>) frontier) {
                                        // Shrinks prefix until the head passes the lookup, leaving
                                        // the length of the longest segmentable head, or 0 when no
                                        // head does; edits are then concentrated around that
                                        // point.
                                        int prefix = word.length();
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
                                        // Edits are tried from six characters before the head end
                                        // to three after it, clamped to the word's last index;
                                        // e.g. a word of length 10 with head 5 gives positions 0
                                        // to 8, and head 9 gives positions 3 to 9.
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
                                        if (from > to) {
                                            edits = repaired;
                                        } else {
                                            Collection collection = new LinkedHashSet<>();
                                            if (from <= to) {
                                                while (true) {
                                                    // Each position contributes a swap with the next
                                                    // letter when they differ, every keyboard-neighbour
                                                    // replacement, a 'g' after an 'n', each vowel
                                                    // inserted before it when it and the previous letter
                                                    // are both non-vowels, and a variant from the
                                                    // equal-pair case; the LinkedHashSet drops
                                                    // duplicates but keeps first-generation order.
                                                    int next = from + 1;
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
                                                    // E.g. 'zhon' at position 3 gives 'zhong'; the 'g'
                                                    // goes right after the 'n', before the rest of the
                                                    // word.
                                                    if (word.charAt(from) == 'n') {
                                                        String head = word.substring(0, next);
                                                        String tail = word.substring(next);
                                                        collection.add(head + "g" + tail);
                                                    }
                                                    // Position 0 has no previous letter, so no vowel is
                                                    // ever inserted before the first letter.
                                                    if (from > 0) {
                                                        Character previous = word.charAt(from - 1);
                                                        List vowels = InputSession.vowels;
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
                                            // Only lengths 2 to 40 are kept, and seen makes each
                                            // string count once across both rounds, so a variant
                                            // reached twice is neither re-tested nor re-queued.
                                            if (2 <= editLength && editLength < 41 && seen.add(edit)) {
                                                // A segmentable edit is a finished repair; the rest
                                                // are queued together with the head length of the
                                                // word they came from, for scoring into the next
                                                // round's frontier.
                                                if (lookupSegment.invoke(edit) != null) {
                                                    found.add(edit);
                                                    continue;
                                                }
                                                Integer matched = prefix;
                                                pending.add(new o3.i_2(edit, matched));
                                            }
                                        }
                                    }
                                    // Only after round 0 with fewer than four repairs does a new
                                    // frontier come from the pending edits, scored with
                                    // SegmentScorer and passed through the sort and trim pipeline;
                                    // after round 1 the loop ends anyway, so at most two edits are
                                    // ever stacked on the input.
                                    frontier = found.size() < 4 && round != 1
                                            ? K3.o_2.n0(K3.o_2.h0(K3.o_2.l0(K3.o_2.k0(K3.o_2.i0(p3.n_2.A0(pending),
                                            new SegmentScorer(lookupSegment, 0)), new SortKeys(15)), 8), new SequenceSteps(4))) : repaired;
                                }
                            }
                            // The found repairs are scored by SegmentScorer kind 1 and run through
                            // the sort and trim pipeline to form the final repaired list that is
                            // queried below.
                            repaired = K3.o_2.n0(K3.o_2.l0(K3.o_2.h0(K3.o_2.k0(K3.o_2.i0(p3.n_2.A0(found),
                                    new SegmentScorer(lookupSegment, 1)), new SortKeys(14)), new SequenceSteps(5)), 4));
                        }
                    }
                }
                if (!repaired.isEmpty()) {
                    int capacity;
                    // Each repair's provider score is computed once and stored in insertion order,
                    // so RankComparator sorts on stored values instead of calling providerConfig
                    // during every comparison.
                    LinkedHashMap scores = new LinkedHashMap<>((capacity = p3.B_2.W(p3.p_2.q0(repaired, 10))) < 16 ? 16 : capacity);
                    for (Object key : repaired) {
                        scores.put(key, providerConfig.invoke(key));
                    }
                    TypingViewSessionLease session = request.session;
                    // The repair session is created only now, once there is at least one repair to
                    // query; a creation failure propagates to the caller.
                    long sessionId = engine.ensureRepairSession(session);
                    // Longer inputs get one query attempt and shorter ones two, the cut-off coming
                    // from shortInputRange.
                    int limit = raw.length() > shortInputRange.e ? 1 : 2;
                    Iterator iterator = p3.n_2.e1(p3.n_2.d1(repaired, new RankComparator(scores, 1)), limit).iterator();
                    TypingCandidate candidate;
                    do {
                        if (!iterator.hasNext()) {
                            return null;
                        }
                        String key = (String) iterator.next();
                        // Each attempt asks the repair session for a single candidate of the
                        // repaired key starting at offset 0, and parses the wire bytes before
                        // checking the status.
                        RimeWireResult result = RimeSupport.parseWireResult(engine.query(sessionId, key, 0, 1));
                        ScoreResult ok = ScoreResult.Ok;
                        if (result.status == ok) {
                            RimeWireCandidate wireCandidate = (RimeWireCandidate) p3.n_2.K0(result.candidates);
                            if (wireCandidate != null) {
                                // A completion covers only part of the key, so it cannot stand for
                                // the whole sentence and the key is skipped.
                                if (wireCandidate.completion) {
                                    wireCandidate = null;
                                }
                                if (wireCandidate != null) {
                                    // Keys of three or more segments are accepted outright;
                                    // shorter ones need the delegate to report at least 10000
                                    // matches for the converted text, e.g. two segments and 500
                                    // matches is rejected and the next key is tried.
                                    Integer segments = (Integer) segmentCount.invoke(key);
                                    int accepted;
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
                                        // The 'rime-a1' prefix plus lease, request sequence and
                                        // serial keep this id apart from main, correction and
                                        // repair candidate ids.
                                        String id = "rime-a1:" + sessionKey + ":" + request.requestSequence + ":" + sequence;
                                        CandidateKind kind = CandidateKind.Conversion;
                                        CandidateOrigin origin = CandidateOrigin.EngineBase;
                                        MatchKind matchKind = MatchKind.AbbreviationExpansion;
                                        // The reading comes from Rime's comment or, failing that,
                                        // the repaired key rather than the typed input, so it
                                        // matches the converted text.
                                        String hanzi = resolveHanzi(request.inputMethod, wireCandidate.comment, key);
                                        // Score 500000 sits on the same scale as
                                        // correction-channel candidates (500000 minus index) and
                                        // below main Rime candidates (1000000 minus rank).
                                        candidate = new TypingCandidate(id, wireCandidate.text, kind, origin, 500000, matchKind, 1,
                                                null, null, source, hanzi, null, null, 6528);
                                        continue;
                                    }
                                }
                            }
                        }
                        // Any rejection leaves candidate null so the loop moves on to the next
                        // key; running out of keys returns null.
                        candidate = null;
                    } while (candidate == null);
                    return candidate;
                }
            }
        }
        return null;
    }

    /**
     * Resolves a display reading: the normalized comment when normalizePinyin accepts it, else,
     * for the Pinyin method only, the value of a TypingCandidatePinyinKey built from the
     * normalized fallback, else null.
     */
    public static String resolveHanzi(InputMethod inputMethod, String comment, String pinyin) {
        String normalized = RimeSupport.normalizePinyin(comment);
        if (normalized == null) {
            // Other input methods get no fallback since their text is not pinyin; e.g. a nine-grid
            // digit string with an unnormalizable comment gives null.
            if (inputMethod != InputMethod.Pinyin) {
                pinyin = null;
            }
            if (pinyin != null) {
                String normalizedPinyin = RimeSupport.normalizePinyin(pinyin);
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
        // Lengths differing by more than two already need at least three edits, e.g. 'abc' against
        // 'abcdef' returns 3 without building a single row.
        if (Math.abs(source.length() - target.length()) > 2) {
            return 3;
        }
        // Two rolling rows of width target length plus one replace the full matrix; row 0 holds
        // the cost of inserting the first j target characters.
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
                        // Each cell takes the cheapest of deletion (cell above plus one),
                        // insertion (cell to the left plus one) and substitution or match
                        // (diagonal plus cost), while rowMin tracks the row's smallest cell.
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
                // Row minimums never decrease going down, so once a whole row exceeds 2 the final
                // distance must too; e.g. 'zhong' against 'zong' keeps every row minimum at most 1
                // and returns 1.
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
        // After the last row previous holds it, so its final cell is the distance; an empty source
        // skips the loop and returns the target length from row 0.
        return previous[target.length()];
    }

    /**
     * Turns a result code into an exception value without throwing: a throw from checkResultCode
     * is caught and returned only when it is a LexiconStateException, while success or any other
     * failure gives null.
     */
    public static LexiconStateException captureError(String operation, int code) {
        Object result;
        try {
            RimeSupport.checkResultCode(operation, code);
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            result = o3.a_2.b(e);
        }
        Throwable error = o3.l_2.a(result);
        return error instanceof LexiconStateException ? (LexiconStateException) error : null;
    }

    /**
     * Merges base and correction candidates, optionally boosts them, ranks, promotes repairs and a
     * sentence repair behind a protected head of base candidates, and reorders the first Chinese
     * page by frequency. Flag 2 takes the pool from collected and ignores list, 4 applies boosts
     * and frequency ordering, 8 reports stats; queryOnOwner passes 14, which sets all three, with
     * a null list.
     */
    public static TypingEngineResult rankCandidates(RimeEngine engine, CollectedSuggestion collected, List list, int flags) {
        List allCandidates;
        if ((flags & 2) != 0) {
            CollectedCorrectionEvidence collectedEvidence = collected.correction;
            Iterable extra;
            if (collectedEvidence != null) {
                // With flag 2 the pool is the primary candidates followed by corrections, repairs
                // and the sentence repair when present; without evidence only the primary
                // candidates remain.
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
        // Each candidate group is passed through mergeEvidence against the whole pool, so the base
        // list and every evidence list are reconciled with the combined candidates before
        // boosting.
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
            // Base candidates and corrections are boosted only when their reading matches the
            // query, while repairs and the sentence repair are boosted on any reading, since their
            // readings come from edited keys.
            baseCandidates = engine.boostCandidates(request, baseCandidates, true);
        }
        if (evidence != null) {
            if (applyBoost != 0) {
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
        // Ranking is told whether a previously committed token is missing, which selects how it
        // treats the start of a phrase.
        List ranked = CandidateRanker.rankAndFilterCandidates(request, baseCandidates, request.previousCommittedToken == null);
        CandidateOrigin exactInput = CandidateOrigin.ExactInput;
        InputMethod inputMethod = request.inputMethod;
        UiLanguage language = request.language;
        if (evidence != null) {
            // Exact-input candidates are held out here and appended last in the final order, so
            // promotions never land behind them.
            ArrayList exact = new ArrayList<>();
            ArrayList others = new ArrayList<>();
            for (Object o : ranked) {
                if (((TypingCandidate) o).source == exactInput) {
                    exact.add(o);
                    continue;
                }
                others.add(o);
            }
            // insertAfter decides how many leading base candidates keep their place; their texts
            // are gathered so a repair or correction with one of those texts is not promoted a
            // second time.
            int protectedCount = evidence.insertAfter;
            Iterable topOthers = p3.n_2.e1(others, protectedCount);
            Collection topTexts = new LinkedHashSet<>();
            for (TypingCandidate candidate : (Iterable<TypingCandidate>) topOthers) {
                topTexts.add(candidate.candidateText);
            }
            List repairList = evidence.repaired;
            K3.q_2 repairSequence = p3.n_2.A0(repairList);
            // Repairs whose text is not among those protected texts are ordered by
            // SequenceSteps(2) with a count of 3 applied, and only then are their texts gathered.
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
            // Kept repairs come before kept corrections in the promoted list, so a repair outranks
            // a correction once both are promoted.
            ArrayList merged = p3.n_2.W0(keptRepairs, K3.o_2.n0(K3.o_2.l0(new K3.c_2(freshCorrections, correctionKey, 0), 3)));
            int mergedCapacity = p3.p_2.q0(merged, 10);
            ArrayList promoted = new ArrayList<>(mergedCapacity);
            // Prefer the base engine's instance of a candidate when the same text is present there.
            for (TypingCandidate candidate : (ArrayList<TypingCandidate>) merged) {
                // The first entry of others with equal text replaces the promoted candidate,
                // keeping the base engine's ranking data; without a match the evidence candidate
                // itself is used.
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
            // The top base candidate counts as a known word at 10000 or more delegate matches, the
            // same cut-off sentence repair applies to short keys.
            int topIsKnownWord = firstOther != null && delegate.countMatches(language, firstOther.candidateText) >= 10000 ? 1 : 0;
            String raw = request.rawInput;
            TypingCandidate sentence = evidence.sentenceRepair;
            // A sentence repair survives only when the top base candidate is not a known word;
            // otherwise, or when none was found, a replacement is sought only for input flagged
            // unsegmentable, and sentence is null in every other case.
            if (sentence == null || topIsKnownWord != 0) {
                if (evidence.rawUnsegmentable) {
                    // The fallback scans promoted then base candidates, keeping only the first
                    // occurrence of each text, with 12 passed as the count of candidates to
                    // examine.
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
                        // A candidate qualifies when the delegate counts it as a known word and
                        // its closest reading is within edit distance 2 of the raw input;
                        // nine-grid readings are normalized first so they compare with digit
                        // input. E.g. a closest reading at distance 1 qualifies, one at 3 does
                        // not.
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
                                    // Keeps the smallest distance over all readings, so one near
                                    // reading is enough for the candidate to qualify.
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
                    // The qualifying triple chosen with the SortKeys(11) comparator supplies the
                    // new sentence repair; when none qualifies the sentence stays null.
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
            // Promoted candidates whose text equals the sentence repair are dropped so that text
            // is not shown twice.
            ArrayList remaining = new ArrayList<>();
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
            // The sentence repair, when present, leads the promoted group that is inserted into
            // the base order.
            ArrayList leading = p3.n_2.W0(sentenceList, remaining);
            if (!leading.isEmpty()) {
                LinkedHashSet leadingTexts = new LinkedHashSet<>();
                for (TypingCandidate candidate : (ArrayList<TypingCandidate>) leading) {
                    leadingTexts.add(candidate.candidateText);
                }
                // Base candidates are split at insertAfter into a protected head and a tail, each
                // filtered to remove texts already in the leading group.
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
                int leadingCount = leading.size();
                // Stats are sent only when flag 8 is set, a callback exists and at least one
                // candidate was promoted.
                if (reportStats != 0) {
                    Function1 stats = engine.statsCallback;
                    if (stats != null) {
                        int rawLength = raw.length();
                        // The schema is read from the lease's correction session when one exists
                        // and is empty otherwise.
                        Number correctionSession = (Long) engine.correctionSessions.get(request.session);
                        String schema;
                        if (correctionSession != null) {
                            long sessionId = correctionSession.longValue();
                            schema = RimeSessionOwner.currentSchema(sessionId);
                        } else {
                            schema = "";
                        }
                        int correctionCount = correctionList.size();
                        int queriedCount = evidence.repairVariants.size();
                        int repairCount = repairList.size();
                        // Elapsed time runs from the evidence's start stamp to now, in
                        // microseconds.
                        long elapsedMicros = (System.nanoTime() - evidence.startedNanos) / 1000;
                        Throwable error = evidence.failure;
                        String errorText = error != null
                                ? StringUtils.concatAll(error.getClass().getSimpleName(), ": ", error.getMessage()) : null;
                        stats.invoke(new RimeCorrectionChannelDiagnostics(rawLength, schema, correctionCount, queriedCount, repairCount,
                                leadingCount, elapsedMicros, errorText));
                    }
                }
                if (!leading.isEmpty()) {
                    // Final order: sentence repair, protected head, remaining promotions, base
                    // tail, exact-input candidates; duplicate texts keep their first position and
                    // each survivor is copied with its new index. E.g. with insertAfter 2 and no
                    // sentence repair the first promotion lands third.
                    ArrayList ordered = p3.n_2.W0(p3.n_2.W0(p3.n_2.W0(p3.n_2.W0(sentenceList, protectedOthers), remaining),
                            tailOthers), exact);
                    Iterable filtered = AsrSettingsUi.mergeEvidence(ordered, ordered);
                    HashSet seenTexts = new HashSet<>();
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
                        reindexed.add(TypingCandidate.copy((TypingCandidate) o, 0, null, 0, Integer.valueOf(index), null, null,
                                null, 8063));
                        index = nextIndex;
                    }
                }
            }
        }
        // Move the most frequent same-pinyin candidate to the front and order single Han characters by frequency.
        boostOrder: {
            // Runs only with boosting, a frequency model, Chinese, composition, page 0 and full
            // local prediction, the same gates boostCandidates applies.
            if (applyBoost != 0) {
                C3.d_2 frequencyModel = engine.frequencyModel;
                if (frequencyModel != null && language == UiLanguage.Chinese) {
                    CompositionMode composition = CompositionMode.Composition;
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
                                // Only non-exact candidates whose reading matches the query are
                                // considered; ordinal 0 compares against the normalized pinyin
                                // query, ordinal 1 compares both sides after
                                // inputMethod.normalize, and any other ordinal throws.
                                if (candidate.source != exactInput) {
                                    String pinyin = candidate.pinyinKey;
                                    boolean samePinyin;
                                    if (pinyin != null) {
                                        int ordinal = inputMethod.ordinal();
                                        String requestPinyin = request.queryInput;
                                        if (ordinal != 0) {
                                            if (ordinal != 1) {
                                                throw new UnexpectedBranchError(0);
                                            }
                                            samePinyin = inputMethod.normalize(pinyin).equals(inputMethod.normalize(requestPinyin));
                                        } else {
                                            String normalized = RimeSupport.normalizePinyin(requestPinyin);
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
                                        // A single Han character is one code point in the HAN
                                        // script, so a surrogate-pair character still counts while
                                        // a two-character word does not.
                                        if (text.codePointCount(0, length) == 1) {
                                            isHan = Character.UnicodeScript.of(text.codePointAt(0))
                                                    == Character.UnicodeScript.HAN;
                                        }
                                        singleHan[index] = isHan;
                                        if (pinyin != null) {
                                            // A non-null value for the candidate's reading and
                                            // text is its frequency; the highest becomes
                                            // bestIndex, and on ties the earlier candidate wins
                                            // because only a strictly larger value replaces it.
                                            Long frequency = (Long) frequencyModel.k(new TypingCandidatePinyinKey(pinyin), text);
                                            if (frequency != null) {
                                                long longValue = frequency;
                                                hasFrequency[index] = true;
                                                frequencies[index] = longValue;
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
                            // Nothing is reordered when no candidate had a frequency, leaving
                            // ranked and its indices as they are.
                            if (bestIndex >= 0) {
                                // order lists every other index; its single-Han slots are refilled
                                // with the known ones by descending frequency and then the unknown
                                // ones in their old order, while other candidates keep their
                                // slots. E.g. order [1 Han f5, 2 word, 3 Han without f, 4 Han f9]
                                // becomes [4, 2, 1, 3].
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
                                // When no single Han character other than the best has a frequency
                                // the refill is skipped, so order stays ascending.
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
                                // When the best is already first and the refill left order
                                // ascending, the check finds every entry one above its position
                                // and the block exits, keeping the ranked list and its indices
                                // unchanged.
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
                                // The best candidate is copied to index 0 and the others follow
                                // with indices 1 onward in the refilled order.
                                ArrayList reordered = new ArrayList<>(size);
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
        // The result echoes the request's session, sequence, language, phase, raw input, committed
        // token, page and input method, with the preedit and completeness flag taken from
        // collected.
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
     * Wraps block in a one-argument task that ignores the owner passed in, then runs it through
     * executeOnOwnerThread, waiting at most timeoutMillis.
     */
    public final Object runOnActor(C3.a_2 block) {
        Function1 task = owner -> block.b();
        return nativeActor.executeOnOwnerThread(timeoutMillis, task);
    }

    /**
     * Native query for one page: rawInput from offset, at most limit candidates; callers parse the
     * returned bytes with RimeSupport.parseWireResult.
     */
    public final byte[] query(long sessionId, String rawInput, int offset, int limit) {
        C3.a_2 hook = this.lifecycleHook;
        if (hook != null) {
            hook.b();
        }
        RimeSessionOwner owner = nativeActor;
        int index = owner.indexOfSession(sessionId);
        // An unknown handle reads as state 0, so both unknown sessions and sessions not in state 1
        // throw before any native call is made.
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
        // A new session is kept only after its schema matches schemaName; if selection throws, the
        // session is destroyed and the error rethrown, so no half-configured handle stays in the
        // map.
        long sessionId = owner.createSession();
        try {
            // The schema is selected only when the fresh session does not already run schemaName,
            // saving a native switch.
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

    /**
     * Generates single-edit variants of lowercase raw input (doubled-letter, swap, vowel
     * insertion, 'ng' completion, keyboard neighbour), adds segmented and homophone variants, and
     * returns those that segment no worse than the input, scored and trimmed, with the kept
     * homophone keys at the end.
     */
    public final List buildSegmentedCandidates(TypingSuggestionRequest request, Function1 segmentCount,
            ProviderConfig providerConfig) {
        String raw = request.rawInput;
        int length = raw.length();
        List homophoneKeys = p3.v_2.d;
        // Outside lengths 2 to 40 the method falls through and returns the list as first set; any
        // non-lowercase character returns it at once.
        if (2 <= length && length < 41) {
            for (int i = 0; i < raw.length(); i++) {
                char charAt = raw.charAt(i);
                if ('a' > charAt || charAt >= '{') {
                    return homophoneKeys;
                }
            }
            HashMap memo = new HashMap<>();
            // MemoizedLookup kind 0 here, against kind 1 in sentenceRepairCandidate; baseCost is
            // the input's own cost, which later caps the accepted variants.
            MemoizedLookup lookupSegment = new MemoizedLookup(memo, segmentCount, 0);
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
                // Equal neighbours are skipped because swapping them changes nothing; e.g. 'ihs'
                // gives 'his' and 'ish'.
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
            // vowels is read on each turn so it is still assigned after the loop ends, for the
            // homophone step below.
            while (true) {
                vowels = InputSession.vowels;
                if (position >= rawLength) {
                    break;
                }
                char before = raw.charAt(position - 1);
                char after = raw.charAt(position);
                // E.g. for 'zng' at position 1 every listed vowel is inserted between 'z' and 'n'.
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
                // Every 'n' gets a 'g' right after it, e.g. 'zhonguo' gives 'zhongguo'.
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
                // A missing touch entry for this position falls back to adding all neighbours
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
                        // Distance from the touch point to the neighbour: key offset minus the
                        // touch's own offset; e.g. a neighbour one unit right with a touch 0.4
                        // right of centre gives 0.6 and is kept, while a touch 0.4 left gives 1.4
                        // and is not.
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
                    // When no neighbour is within 0.75, all of them are kept at infinite distance
                    // so the position still yields variants, ranked after every near one.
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
            // Touch variants are added after the other edit kinds, ordered by SortKeys(17); the
            // set keeps any earlier copy's position.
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
                        // A segmented variant list is built through the letter lambda and
                        // SegmentPairing, keeping only entries that pass RawLengthFilter and
                        // CostFilter against the input's own cost.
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
                            // Insertion points are vowels at the start or right after a
                            // syllable-ending letter; e.g. in 'xian' the 'a' at position 2 is
                            // tried only if 'i' is listed as a syllable end, and each listed
                            // initial is inserted there.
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
                                        // Variants costing more than the input are dropped; with
                                        // no input cost any segmentable variant is allowed.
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
                                                // Walks the pieces of the chosen reading, summing
                                                // their lengths until the inserted position falls
                                                // inside one; e.g. pieces 'xi' and 'an' with i = 2
                                                // skip 'xi' (offset becomes 2) and pick 'an' because
                                                // 2 < 2 + 2.
                                                Iterator iterator = L3.q_2.c1(best, new char[]{'\''}).iterator();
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
                                        // Each found variant records its cost, the syllable's
                                        // table score, its entry count (0 when the syllable is
                                        // absent from SyllableTable.syllables), the position and
                                        // the inserted initial for the chained comparators.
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
            // The raw input and the kept homophone keys are excluded from the edit variants, so
            // homophones appear once, at the end of the result.
            Function1 exclude = variant -> !raw.equals(variant) && !kept.contains(variant);
            K3.i_2 scored = K3.o_2.i0(new K3.i_2(variantSequence, true, exclude), new SegmentPairing(lookupSegment, 0));
            CostFilter costFilter = new CostFilter(baseCost, 0);
            K3.y_2 withScores = K3.o_2.h0(new K3.i_2(scored, true, costFilter), new CandidateSteps(1, providerConfig));
            SortKeys byScore = new SortKeys(16);
            // The count argument 5 minus the homophone count shrinks as homophones are kept, e.g.
            // two kept homophones leave 3 for edit variants, and the homophone keys are appended
            // after them.
            return p3.n_2.W0(K3.o_2.n0(K3.o_2.l0(K3.o_2.h0(K3.o_2.k0(withScores, new ComparatorAdapter(28, byScore)),
                    new SequenceSteps(6)), 5 - homophoneKeys.size())), homophoneKeys);
        }
        return homophoneKeys;
    }

    /**
     * Adds the user boost to candidate scores for Chinese composition with full local prediction
     * and a non-null userBoost; otherwise the same list is returned untouched.
     */
    public final List boostCandidates(TypingSuggestionRequest request, List list, boolean requireSamePinyin) {
        C3.d_2 userBoost = this.userBoost;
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
        // A new list is built and boosted candidates are replaced by copies, so the caller's list
        // and candidates are not modified.
        ArrayList boosted = new ArrayList<>(p3.p_2.q0(list, 10));
        for (TypingCandidate candidate : (List<TypingCandidate>) list) {
            String pinyin = candidate.pinyinKey;
            noBoost: {
                // Candidates without a reading pass through; with requireSamePinyin the reading
                // must match the query (ordinal 0 needs the Pinyin method and the normalized
                // query, ordinal 1 compares normalized forms, other ordinals throw).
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
                            String normalized = RimeSupport.normalizePinyin(requestPinyin);
                            if (normalized != null) {
                                samePinyin = candidatePinyin.equals(normalized);
                            }
                        }
                        if (!samePinyin) {
                            break noBoost;
                        }
                    }
                    int boost = ((Number) userBoost.k(new TypingCandidatePinyinKey(pinyin), candidate.candidateText)).intValue();
                    // Only positive boosts copy the candidate, e.g. score 400000 with boost 30
                    // becomes 400030; a zero or negative boost leaves it as is.
                    if (boost > 0) {
                        candidate = TypingCandidate.copy(candidate, candidate.score + boost, null, 0, null, null, null, null, 8175);
                    }
                }
            }
            boosted.add(candidate);
        }
        return boosted;
    }

    /**
     * Does nothing once closed; otherwise releaseAll runs on the owner thread and its returned
     * first failure is rethrown here, and closed stays false while sessions remain, so close can
     * be called again.
     */
    @Override
    public final void close() {
        try {
            if (closed) {
                return;
            }
            Throwable error = (Throwable) runOnActor(this::releaseAll);
            if (error != null) {
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The query on the owner thread: the session's native page for the request, its corrections
     * and repairs, ranked into the engine's result.
     */
    public final Object queryOnOwner(TypingSuggestionRequest request) {
        String preedit = "";
        boolean spelled = false;
        boolean lastPage = true;
        RimeEngine engine = this;
        // A closed engine refuses queries before any map or native session is touched.
        if (engine.closed) {
            throw new IllegalStateException("RimeTypingEngine is closed");
        }
        // The lease must already have a main session in pendingSessions; a missing entry means the
        // lease is stale.
        Long handle = (Long) engine.pendingSessions.get(request.session);
        if (handle == null) {
            SelectionFailure staleLease = SelectionFailure.StaleLease;
            throw new LexiconStateException(staleLease, "Rime session is not open", null);
        }
        long sessionHandle = handle;
        int modeOrdinal = request.phase.ordinal();
        EmptyListObject emptyList = EmptyListObject.INSTANCE;
        Object empty = emptyList;
        CandidateOrigin origin = CandidateOrigin.EngineBase;
        CandidateKind conversion = CandidateKind.Conversion;
        UiLanguage chinese = UiLanguage.Chinese;
        List candidates;
        // Phase ordinal 1 asks the delegate for associations and skips Rime; ordinal 0 is
        // composition; any other ordinal throws.
        if (modeOrdinal != 0) {
            if (modeOrdinal != 1) {
                throw new UnexpectedBranch(0);
            }
            candidates = engine.delegate.findAssociations(request);
        } else {
            // Delegate candidates only come with page 0, so later pages carry Rime candidates
            // alone.
            if (request.page == 0) {
                candidates = engine.delegate.findCandidates(request);
            } else {
                candidates = emptyList;
            }
            if (request.language == chinese) {
                // Rime pages hold 64 candidates; a returned page different from the one asked for
                // is treated as an error rather than shown.
                RimeWireResult result = RimeSupport.parseWireResult(engine.query(sessionHandle, request.rawInput, request.page, 64));
                RimeSupport.checkResultCode("query", result.status.code);
                int returnedPage = result.page;
                int requestedPage = request.page;
                if (returnedPage != requestedPage) {
                    String message = TextBuilders.concat(returnedPage, requestedPage, "Rime returned page ", " for requested page ").toString();
                    throw new IllegalStateException(message);
                }
                lastPage = result.isLastPage;
                String spelledPreedit;
                pickPreedit: {
                    // For nine-grid input the preedit may be replaced by a spelled form, so the
                    // composition shows letters rather than digits.
                    if (request.inputMethod == InputMethod.NineGrid) {
                        // Candidates that cover the whole nine-grid input
                        List queried = result.candidates;
                        ArrayList fullMatches = new ArrayList<>();
                        ListIterator iterator = queried.listIterator(0);
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            RimeWireCandidate candidate = (RimeWireCandidate) next;
                            if (!candidate.completion && candidate.inputStart == 0) {
                                int length = request.rawInput.length();
                                // Full matches are whole conversions starting at 0 and ending at
                                // the raw length, e.g. covering all six digits of a six-digit
                                // input.
                                if (candidate.inputEndExclusive == length) {
                                    fullMatches.add(next);
                                }
                            }
                        }
                        TypingQueryVariant hint = request.queryVariantField;
                        // With a syllable-hint variant and at least one full match, input made
                        // only of lowercase letters and apostrophes can show its typed syllables,
                        // apostrophe-separated pieces joined by spaces, when the Rime preedit
                        // check agrees.
                        if ((hint != null ? hint.matchKind : null) == MatchKind.SyllableHint && !fullMatches.isEmpty()) {
                            int i = 0;
                            scan: while (true) {
                                String raw = request.rawInput;
                                if (i >= raw.length()) {
                                    break;
                                }
                                char charAt = raw.charAt(i);
                                if ('a' <= charAt && charAt < '{') {
                                    for (int i1 = 0; i1 < raw.length(); i1++) {
                                        char letter = raw.charAt(i1);
                                        if (('a' > letter || letter >= '{') && letter != '\'') {
                                            break scan;
                                        }
                                    }
                                    String rimePreedit = result.preedit;
                                    if (rimePreedit.length() > 0) {
                                        StringBuilder builder = new StringBuilder();
                                        for (int i1 = 0; i1 < rimePreedit.length(); i1++) {
                                            char letter = rimePreedit.charAt(i1);
                                            if (letter != ' ' && letter != '\'') {
                                                builder.append(letter);
                                            }
                                        }
                                        String compactPreedit = builder.toString();
                                        StringBuilder rawBuilder = TextBuilders.newBuilder(compactPreedit, "toString(...)");
                                        for (int i1 = 0; i1 < raw.length(); i1++) {
                                            char letter = raw.charAt(i1);
                                            if (letter != '\'') {
                                                rawBuilder.append(letter);
                                            }
                                        }
                                        String compactRaw = rawBuilder.toString();
                                        if (compactPreedit.equals(compactRaw)) {
                                            // Show the typed syllables separated by spaces
                                            Iterable parts = StringUtils.split(raw, new char[]{'\''});
                                            ArrayList syllables = new ArrayList<>();
                                            for (Object part : parts) {
                                                if (((String) part).length() > 0) {
                                                    syllables.add(part);
                                                }
                                            }
                                            spelledPreedit = collect.CollectionUtils.joinToString(syllables, " ", null, null, null, 62);
                                            break pickPreedit;
                                        }
                                    }
                                    break;
                                }
                                i++;
                            }
                        }
                        // Otherwise the first full match with a non-empty comment supplies the
                        // spelled preedit; none leaves it null.
                        Iterator matches = fullMatches.iterator();
                        Object found;
                        do {
                            if (!matches.hasNext()) {
                                found = null;
                                break;
                            }
                            found = matches.next();
                        } while (((RimeWireCandidate) found).comment.length() <= 0);
                        RimeWireCandidate firstMatch = (RimeWireCandidate) found;
                        if (firstMatch != null) {
                            spelledPreedit = firstMatch.comment;
                        } else {
                            spelledPreedit = null;
                        }
                    } else {
                        spelledPreedit = null;
                    }
                }
                // Without a spelled preedit Rime's own preedit is used, and the raw input when
                // that is empty.
                if (spelledPreedit == null) {
                    preedit = result.preedit;
                    if (preedit.length() == 0) {
                        preedit = request.rawInput;
                    }
                } else {
                    preedit = spelledPreedit;
                }
                if (spelledPreedit != null) {
                    spelled = true;
                } else {
                    spelled = false;
                }
                List indexed = collect.CollectionUtils.toList(collect.CollectionUtils.withIndex(result.candidates));
                List queried = result.candidates;
                fuzzyFilter: {
                    if (!queried.isEmpty()) {
                        ListIterator iterator = queried.listIterator(0);
                        do {
                            if (!iterator.hasNext()) {
                                break fuzzyFilter;
                            }
                        } while (!((RimeWireCandidate) iterator.next()).fuzzy);
                        UiLanguage language = request.language;
                        // Drop fuzzy candidates when the input already matches well
                        if (engine.delegate.countMatches(language, request.queryInput) >= 8) {
                            ArrayList kept = new ArrayList<>();
                            Iterator entries = indexed.iterator();
                            while (entries.hasNext()) {
                                Object next = entries.next();
                                if (!((RimeWireCandidate) ((Destructured) next).value).fuzzy) {
                                    kept.add(next);
                                }
                            }
                            indexed = kept;
                        }
                    }
                }
                int capacity = CollectionMapper.sizeOrDefault(indexed, 10);
                ArrayList built = new ArrayList<>(capacity);
                Iterator entries = indexed.iterator();
                int index = 0;
                while (entries.hasNext()) {
                    Object entry = entries.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        collect.ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    RimeWireCandidate candidate = (RimeWireCandidate) ((Destructured) entry).value;
                    // Rank counts across pages in the filtered list, e.g. page 1 index 3 gives
                    // rank 67 and score 999933, so order within a page is kept and earlier pages
                    // score higher.
                    int rank = result.page * 64 + index;
                    String id = "rime:" + request.session.engineSessionId + ":" + request.requestSequence + ":" + engine.requestCounter.getAndIncrement();
                    CandidateSource source = CandidateSource.RimeComposition;
                    String text = candidate.text;
                    int score = 1000000 - rank;
                    String description = RimeEngine.resolveText(request, candidate);
                    Number consumed = candidate.inputEndExclusive;
                    boolean coversInput;
                    // Raw-prefix consumption is recorded only for whole conversions from position
                    // 0 whose input matches: for match ordinal 0 the raw input without apostrophes
                    // must equal the query, ordinals 3 and 4 qualify as they are, others never do.
                    if (!candidate.completion && candidate.inputStart == 0) {
                        int matchOrdinal = request.resolveQueryVariant().matchKind.ordinal();
                        boolean sameInput;
                        if (matchOrdinal != 0) {
                            sameInput = matchOrdinal == 3 || matchOrdinal == 4;
                        } else {
                            String raw = request.rawInput;
                            StringBuilder builder = new StringBuilder();
                            for (int i5 = 0; i5 < raw.length(); i5++) {
                                char charAt = raw.charAt(i5);
                                if (charAt != '\'') {
                                    builder.append(charAt);
                                }
                            }
                            String stripped = builder.toString();
                            sameInput = stripped.equals(request.queryInput);
                        }
                        coversInput = sameInput;
                    } else {
                        coversInput = false;
                    }
                    if (!coversInput) {
                        consumed = null;
                    }
                    TypingRawPrefixConsumption consumedLength;
                    if (consumed != null) {
                        // The consumed count is the letters, apostrophes excluded, in the raw
                        // input up to the candidate's end; e.g. raw 'ni'hao' with end 3 gives 2.
                        // It must lie between 1 and the query length and, for ordinals other than
                        // 0, raw and query must agree on that many leading letters (normalized for
                        // ordinal 4).
                        int end = consumed.intValue();
                        String prefix = StringUtils.take(request.rawInput, end);
                        int letters = 0;
                        for (int i6 = 0; i6 < prefix.length(); i6++) {
                            if (prefix.charAt(i6) != '\'') {
                                letters++;
                            }
                        }
                        Number letterCount = letters;
                        boolean prefixMatches;
                        if (1 <= letters && letters <= request.queryInput.length()) {
                            int matchOrdinal = request.resolveQueryVariant().matchKind.ordinal();
                            boolean equals;
                            if (matchOrdinal != 0) {
                                if (matchOrdinal != 4) {
                                    String raw = request.rawInput;
                                    StringBuilder builder = new StringBuilder();
                                    for (int i7 = 0; i7 < raw.length(); i7++) {
                                        char charAt = raw.charAt(i7);
                                        if (charAt != '\'') {
                                            builder.append(charAt);
                                        }
                                    }
                                    String stripped = builder.toString();
                                    equals = StringUtils.take(stripped, letters).equals(StringUtils.take(request.queryInput, letters));
                                } else {
                                    equals = StringUtils.take(request.inputMethod.normalize(request.rawInput), letters).equals(StringUtils.take(request.inputMethod.normalize(request.queryInput), letters));
                                }
                            } else {
                                equals = true;
                            }
                            prefixMatches = equals;
                        } else {
                            prefixMatches = false;
                        }
                        if (!prefixMatches) {
                            letterCount = null;
                        }
                        if (letterCount != null) {
                            consumedLength = new TypingRawPrefixConsumption(letterCount.intValue());
                        } else {
                            consumedLength = null;
                        }
                    } else {
                        consumedLength = null;
                    }
                    built.add(new TypingCandidate(id, text, conversion, origin, score, null, 0, null, consumedLength, source, description, null, null, 6368));
                    index = nextIndex;
                }
                Iterable base = candidates;
                IntSpan indices = collect.ListUtils.indices(indexed);
                int indexCount = CollectionMapper.sizeOrDefault(indices, 10);
                ArrayList adjusted = new ArrayList<>(indexCount);
                IntSpanIterator cursor = indices.iterator();
                while (cursor.hasNext()) {
                    int position = cursor.nextInt();
                    TypingCandidate original = (TypingCandidate) built.get(position);
                    TypingCandidate copy;
                    // Fuzzy candidates are relabelled DialectFuzzy with 100 in the next field; the
                    // others and every delegate candidate take the query variant's match kind.
                    if (((RimeWireCandidate) ((Destructured) indexed.get(position)).value).fuzzy) {
                        copy = TypingCandidate.copy(original, 0, MatchKind.DialectFuzzy, 100, null, null, null, null, 8095);
                    } else {
                        MatchKind matchKind = request.resolveQueryVariant().matchKind;
                        request.resolveQueryVariant();
                        copy = TypingCandidate.copy(original, 0, matchKind, 0, null, null, null, null, 8095);
                    }
                    adjusted.add(copy);
                }
                int baseCount = CollectionMapper.sizeOrDefault(base, 10);
                ArrayList baseAdjusted = new ArrayList<>(baseCount);
                for (TypingCandidate item : (Iterable<TypingCandidate>) base) {
                    MatchKind matchKind = request.resolveQueryVariant().matchKind;
                    request.resolveQueryVariant();
                    baseAdjusted.add(TypingCandidate.copy(item, 0, matchKind, 0, null, null, null, null, 8095));
                }
                // Rime candidates come before the delegate candidates in the collected list handed
                // to ranking.
                candidates = collect.CollectionUtils.plus(adjusted, baseAdjusted);
            } else {
                // Non-Chinese composition shows the query as preedit and reports a single page.
                preedit = request.queryInput;
                lastPage = true;
                spelled = false;
            }
        }
        CollectedCorrectionEvidence trace;
        // Correction evidence is gathered only for Chinese composition on page 0 with an exact
        // query variant; every other request is ranked without it.
        if (engine.sessionReusable && request.language == chinese) {
            CompositionMode composition = CompositionMode.Composition;
            if (request.phase == composition && request.page == 0) {
                TypingQueryVariant effective = request.resolveQueryVariant();
                MatchKind exact = MatchKind.Exact;
                if (effective.matchKind == exact) {
                    InputMethod nineGrid = InputMethod.NineGrid;
                    InputMethod layout = request.inputMethod;
                    String raw = request.rawInput;
                    String normalized = request.queryInput;
                    if (layout == nineGrid) {
                        // Edit repair for nine-grid digit input
                        Function1 digitLookup = engine.digitLookup;
                        repair: {
                            if (digitLookup != null) {
                                TypingViewSessionLease session = request.session;
                                // Nine-grid repair needs the raw input to equal the
                                // normalized input, a length within
                                // RimeEngine.shortInputRange, and only digits 2 to 9 (':'
                                // follows '9').
                                if (Objects.equals(raw, normalized)) {
                                    IntSpan lengths = RimeEngine.shortInputRange;
                                    int minLength = lengths.first;
                                    int length = normalized.length();
                                    digits: {
                                        if (minLength <= length && length <= lengths.last) {
                                            for (int i = 0; i < normalized.length(); i++) {
                                                char charAt = normalized.charAt(i);
                                                if ('2' > charAt || charAt >= ':') {
                                                    break digits;
                                                }
                                            }
                                            long started = System.nanoTime();
                                            boolean known = (Boolean) digitLookup.invoke(normalized);
                                            boolean missing = !known;
                                            HashMap cache = new HashMap<>();
                                            // DispatchLambda kind 17 (its bag is out of the build) over the same lookup.
                                            Function1 frequency = variant -> engine.lookupResidual(cache, (String) variant);
                                            // Evidence is built when the digits are not a known
                                            // key, or are known but the residual lookup gives
                                            // under 10000; unknown input gets up to three variants
                                            // with deletions allowed, known input only one.
                                            if (!known || ((Number) frequency.invoke(normalized)).intValue() < 10000) {
                                                int limit;
                                                if (!known) {
                                                    limit = 3;
                                                } else {
                                                    limit = 1;
                                                }
                                                int attempt = !known ? 1 : 2;
                                                IntSpan variantLengths = RimeEngine.shortInputRange;
                                                int minVariantLength = variantLengths.first;
                                                int variantLength = normalized.length();
                                                List variants;
                                                buildVariants: {
                                                    if (minVariantLength <= variantLength && variantLength <= variantLengths.last) {
                                                        int position = 0;
                                                        while (true) {
                                                            // Every digit must be a key of
                                                            // NineGridKeys.keyLetters; one that is not ends the
                                                            // loop with no variants at all.
                                                            if (position >= normalized.length()) {
                                                                if (limit <= 0) {
                                                                    break;
                                                                }
                                                                ArrayList edits = new ArrayList<>();
                                                                // Deletions of each single digit are tried only for
                                                                // unknown input, e.g. '9464' yields '464', '944',
                                                                // '964' and '946'.
                                                                if (!known) {
                                                                    int count = normalized.length();
                                                                    int end;
                                                                    for (int start = 0; start < count; start = end) {
                                                                        end = start + 1;
                                                                        String removed = StringUtils.subSequence(normalized, start, end).toString();
                                                                        edits.add(new GeneratedCandidate(0, start, removed));
                                                                    }
                                                                }
                                                                int count = normalized.length();
                                                                // Replacements start at position 1, so the first
                                                                // digit is never replaced; each later digit is
                                                                // replaced by the entries of its keyLetters set in
                                                                // sorted order.
                                                                for (int k = 1; k < count; k++) {
                                                                    Object keys = NineGridKeys.keyLetters;
                                                                    char charAt = normalized.charAt(k);
                                                                    Set neighbours = (Set) ((Map) keys).get(charAt);
                                                                    if (neighbours == null) {
                                                                        neighbours = EmptySetObject.INSTANCE;
                                                                    }
                                                                    Iterator replacements = collect.CollectionUtils.sorted((Iterable) neighbours).iterator();
                                                                    while (replacements.hasNext()) {
                                                                        char replacement = (Character) replacements.next();
                                                                        StringBuilder builder = new StringBuilder();
                                                                        builder.append(normalized);
                                                                        builder.setCharAt(k, replacement);
                                                                        String replaced = builder.toString();
                                                                        edits.add(new GeneratedCandidate(1, k, replaced));
                                                                    }
                                                                }
                                                                HashSet seen = new HashSet<>();
                                                                Sequence editSeq = collect.CollectionUtils.asSequence(edits);
                                                                // DispatchLambda kind 12 and ActionLambda's pairing (their bags are out of the build).
                                                                Function1 unseen = it -> acceptRepairVariant(normalized, seen, (GeneratedCandidate) it);
                                                                // Accepted edits are paired with their residual
                                                                // frequency, filtered and sorted by the chained
                                                                // comparators, and then limit is applied.
                                                                MappedSeq scored = SeqOps.map(new FilteredSeq(editSeq, true, unseen), it -> new o3.i_2(it, frequency.invoke(((GeneratedCandidate) it).variant)));
                                                                UiStateLambda keepScored = new UiStateLambda(20);
                                                                FilteredSeq filtered = new FilteredSeq(scored, true, keepScored);
                                                                SortKeys byScore = new SortKeys(7);
                                                                ComparatorAdapter ordering = new ComparatorAdapter(14, byScore);
                                                                ComparatorAdapter thenOrdering = new ComparatorAdapter(15, ordering);
                                                                variants = SeqOps.toList(SeqOps.take(SeqOps.map(SeqOps.sortedWith(filtered,
                                                                        new ComparatorAdapter(16, thenOrdering)), new UiStateLambda(21)), limit));
                                                                break buildVariants;
                                                            }
                                                            char charAt = normalized.charAt(position);
                                                            Object keys = NineGridKeys.keyLetters;
                                                            Character character = charAt;
                                                            if (!((Map) keys).containsKey(character)) {
                                                                break;
                                                            }
                                                            position++;
                                                        }
                                                    }
                                                    variants = emptyList;
                                                }
                                                List repaired;
                                                Throwable failure;
                                                if (variants.isEmpty()) {
                                                    repaired = emptyList;
                                                    failure = null;
                                                } else {
                                                    Object outcome;
                                                    try {
                                                        // Each variant is queried for one candidate on the
                                                        // lease's repair session; any failure, including
                                                        // creating that session, empties repaired and is
                                                        // kept as the trace's failure instead of failing the
                                                        // query.
                                                        long repairHandle = engine.ensureRepairSession(session);
                                                        Collection collected = new ArrayList<>();
                                                        Iterator variantIterator = variants.iterator();
                                                        while (variantIterator.hasNext()) {
                                                            String variant = (String) variantIterator.next();
                                                            RimeWireResult probe = RimeSupport.parseWireResult(engine.query(repairHandle, variant, 0, 1));
                                                            Object produced;
                                                            if (probe.status != ScoreResult.Ok) {
                                                                produced = empty;
                                                            } else {
                                                                List probed = probe.candidates;
                                                                ArrayList exactOnly = new ArrayList<>();
                                                                ListIterator probeIterator = probed.listIterator(0);
                                                                while (probeIterator.hasNext()) {
                                                                    Object next = probeIterator.next();
                                                                    // Fuzzy matches are skipped, so a repair counts only
                                                                    // when Rime converts the variant directly.
                                                                    if (!((RimeWireCandidate) next).fuzzy) {
                                                                        exactOnly.add(next);
                                                                    }
                                                                }
                                                                Iterable top = collect.CollectionUtils.take(exactOnly, 1);
                                                                int topCount = CollectionMapper.sizeOrDefault(top, 10);
                                                                ArrayList mapped = new ArrayList<>(topCount);
                                                                produced = mapped;
                                                                Iterator topIterator = top.iterator();
                                                                int rank = 0;
                                                                while (topIterator.hasNext()) {
                                                                    Object next = topIterator.next();
                                                                    int nextRank = rank + 1;
                                                                    if (rank < 0) {
                                                                        collect.ListUtils.throwIndexOverflow();
                                                                        throw null;
                                                                    }
                                                                    RimeWireCandidate candidate = (RimeWireCandidate) next;
                                                                    CandidateSource source = CandidateSource.RimeEditRepair;
                                                                    long sessionId = session.engineSessionId;
                                                                    long sequence = request.requestSequence;
                                                                    long serial = engine.requestCounter.getAndIncrement();
                                                                    StringBuilder builder = new StringBuilder();
                                                                    String id = builder.append("rime-repair:")
                                                                            .append(sessionId).append(":").append(sequence)
                                                                            .append(":").append(serial)
                                                                            .toString();
                                                                    String text = candidate.text;
                                                                    MatchKind expansion = MatchKind.AbbreviationExpansion;
                                                                    String description = RimeEngine.resolveHanzi(layout, candidate.comment, variant);
                                                                    // Repair scores start at 400000, below correction
                                                                    // candidates at 500000, so repairs rank lower until
                                                                    // promotion moves them.
                                                                    mapped.add(new TypingCandidate(id, text, conversion, origin,
                                                                            400000 - rank, expansion, 2, null, null, source,
                                                                            description, null, null, 6528));
                                                                    rank = nextRank;
                                                                }
                                                            }
                                                            CollectionAdds.addAll(collected, (Iterable) produced);
                                                        }
                                                        outcome = collected;
                                                    } catch (Throwable error) {
                                                        outcome = ResultFactory.failure(error);
                                                    }
                                                    failure = ResultInspector.exceptionOrNull(outcome);
                                                    if (failure == null) {
                                                        failure = null;
                                                    } else {
                                                        outcome = empty;
                                                    }
                                                    repaired = (List) outcome;
                                                }
                                                trace = new CollectedCorrectionEvidence(started, failure, emptyList, variants, repaired, null,
                                                        missing, attempt);
                                                break repair;
                                            }
                                        }
                                    }
                                }
                            }
                            trace = null;
                        }
                    } else {
                        IntSpan repairLengths = RimeEngine.codeLengthRange;
                        int minLength = repairLengths.first;
                        int length = normalized.length();
                        // The correction channel, edit repair and segmented suggestions also need
                        // the segment range; sentence repair needs only this code range plus an
                        // unsegmentable input.
                        if (minLength <= length && length <= repairLengths.last) {
                            IntSpan segmentLengths = RimeEngine.shortInputRange;
                            int minSegmentLength = segmentLengths.first;
                            int segmentLength = normalized.length();
                            boolean segment;
                            if (minSegmentLength <= segmentLength && segmentLength <= segmentLengths.last) {
                                segment = true;
                            } else {
                                segment = false;
                            }
                            long started = System.nanoTime();
                            Object segments;
                            if (segment) {
                                // A correction failure is kept as a value so it can be reported
                                // through the trace while the query continues.
                                try {
                                    segments = engine.correctionCandidates(request);
                                } catch (Throwable error) {
                                    segments = ResultFactory.failure(error);
                                }
                            } else {
                                segments = empty;
                            }
                            Function1 letterLookup = engine.segmentCount;
                            Function1 lookup;
                            pickLookup: {
                                lettersOnly: {
                                    // The segment lookup applies only when the raw input equals
                                    // the normalized query and consists only of lowercase letters.
                                    if (letterLookup != null && Objects.equals(raw, normalized)) {
                                        for (int i1 = 0; i1 < normalized.length(); i1++) {
                                            char charAt = normalized.charAt(i1);
                                            if ('a' > charAt || charAt >= '{') {
                                                break lettersOnly;
                                            }
                                        }
                                        lookup = letterLookup;
                                        break pickLookup;
                                    }
                                }
                                lookup = null;
                            }
                            boolean missing;
                            // missing marks input the segment lookup cannot segment and decides
                            // whether sentence repair runs; attempt is 1 for such input and 2
                            // otherwise.
                            if (lookup != null && lookup.invoke(normalized) == null) {
                                missing = true;
                            } else {
                                missing = false;
                            }
                            int attempt = missing ? 1 : 2;
                            HashMap cache = new HashMap<>();
                            // One ProviderConfig over one cache is shared by segmented
                            // suggestions, edit repair and sentence repair.
                            ProviderConfig frequency = new ProviderConfig(cache, engine, request, 21);
                            List suggestions;
                            if (letterLookup != null) {
                                if (!segment || !Objects.equals(raw, normalized)) {
                                    letterLookup = null;
                                }
                                if (letterLookup != null) {
                                    suggestions = engine.buildSegmentedCandidates(request, letterLookup, frequency);
                                } else {
                                    suggestions = null;
                                }
                            } else {
                                suggestions = null;
                            }
                            List lookupSuggestions = suggestions == null ? emptyList : suggestions;
                            List fuzzy;
                            if (segment) {
                                Object fuzzyOutcome;
                                try {
                                    fuzzyOutcome = engine.repairCandidates(request, frequency);
                                } catch (Throwable error) {
                                    fuzzyOutcome = ResultFactory.failure(error);
                                }
                                // Edit repair and sentence repair failures are dropped silently;
                                // only the correction channel's failure reaches the trace.
                                fuzzy = (List) (fuzzyOutcome instanceof FailedResult ? empty : fuzzyOutcome);
                            } else {
                                fuzzy = emptyList;
                            }
                            TypingCandidate guess;
                            if (missing) {
                                Object guessOutcome;
                                try {
                                    guessOutcome = RimeEngine.sentenceRepairCandidate(engine, request, frequency);
                                } catch (Throwable error) {
                                    guessOutcome = ResultFactory.failure(error);
                                }
                                guess = (TypingCandidate) (guessOutcome instanceof FailedResult ? null : guessOutcome);
                            } else {
                                guess = null;
                            }
                            Throwable failure = ResultInspector.exceptionOrNull(segments);
                            List segmentList = (List) (!(segments instanceof FailedResult) ? segments : empty);
                            trace = new CollectedCorrectionEvidence(started, failure, segmentList, lookupSuggestions, fuzzy, guess, missing, attempt);
                        } else {
                            trace = null;
                        }
                    }
                } else {
                    trace = null;
                }
            } else {
                trace = null;
            }
        } else {
            trace = null;
        }
        // Flags 14 set bits 2, 4 and 8: evidence is merged, boosts applied and stats reported; the
        // null list argument is ignored while bit 2 is set.
        return RimeEngine.rankCandidates(engine, new CollectedSuggestion(request, candidates, trace, preedit, lastPage, spelled), null, 14);
    }

    /**
     * The spelling config on the owner thread: every open session is switched to the schema of
     * the config's fuzzy pairs, rolled back when a switch fails.
     */
    public final Object applySpellingConfig(TypingSpellingConfig config) {
        Number failedHandle = null;
        RimeEngine engine = this;
        if (engine.closed) {
            throw new IllegalStateException("RimeTypingEngine is closed");
        }
        IntInterval segmentLengths = RimeEngine.shortInputRange;
        Iterator options = RimeEngine.fuzzyInitials.iterator();
        int mask = 0;
        int index = 0;
        // Each enabled fuzzy pair sets bit 4 - index, e.g. C_CH alone gives 16 and Z_ZH plus
        // EN_ENG gives 9.
        while (options.hasNext()) {
            Object next = options.next();
            int nextIndex = index + 1;
            if (index < 0) {
                collect.ListUtils.throwIndexOverflow();
                throw null;
            }
            FuzzyPair option = (FuzzyPair) next;
            if (config.enabledFuzzyPairs.contains(option)) {
                mask |= 1 << 4 - index;
            }
            index = nextIndex;
        }
        // The schema name combines the input code with the mask; an unchanged name returns without
        // touching any session.
        String schema = RimeSupport.dictNameForT9Mask(config.inputCode, mask);
        String previous = engine.schemaName;
        if (!Objects.equals(schema, previous)) {
            // Switch every open session to the combined schema, rolling back on failure
            ArrayList switched = new ArrayList<>();
            Throwable failure;
            apply: {
                Iterator handles;
                try {
                    // Main and repair sessions are switched, but not correction sessions, which
                    // keep their own fixed schema.
                    handles = collect.CollectionUtils.plus(collect.CollectionUtils.toList((Iterable) engine.pendingSessions.values()),
                            collect.CollectionUtils.toList((Iterable) engine.sessions.values())).iterator();
                } catch (Throwable error) {
                    failure = error;
                    break apply;
                }
                while (true) {
                    finished: {
                        long handle;
                        Number candidateHandle;
                        try {
                            boolean current;
                            do {
                                if (!handles.hasNext()) {
                                    break finished;
                                }
                                handle = ((Number) handles.next()).longValue();
                                // Sessions already on the target schema are skipped and not
                                // recorded, so a rollback leaves them alone.
                                current = RimeSessionOwner.currentSchema(handle).equals(schema);
                            } while (current);
                            candidateHandle = handle;
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                        try {
                            RimeSupport.checkResultCode("select combination schema", engine.nativeActor.selectSchema(handle, schema));
                            // A success code is not enough: the schema is read back, and a
                            // mismatch raises an engine-corrupt LexiconStateException.
                            if (!RimeSessionOwner.currentSchema(handle).equals(schema)) {
                                SelectionFailure engineCorrupt = SelectionFailure.EngineCorrupt;
                                throw new LexiconStateException(engineCorrupt,
                                        "librime select combination schema did not take effect", null);
                            }
                        } catch (Throwable error) {
                            failure = error;
                            failedHandle = candidateHandle;
                            break;
                        }
                        try {
                            switched.add(Long.valueOf(handle));
                            continue;
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    // schemaName changes only after every session switched, so ensureRepairSession
                    // keeps selecting the old schema if any switch fails.
                    engine.schemaName = schema;
                    return UnitValue.INSTANCE;
                }
            }
            // On failure the session that failed is destroyed and dropped from the pools; each
            // session already switched is set back to previous, and any that cannot be set back or
            // read back is destroyed too, before the error is rethrown.
            if (failedHandle != null) {
                engine.cleanupSession(failedHandle.longValue());
            }
            RimeSessionOwner api = engine.nativeActor;
            for (Number switchedHandle : (ArrayList<Number>) switched) {
                long handle = switchedHandle.longValue();
                Object restored;
                try {
                    int code = api.selectSchema(handle, previous);
                    UserLexiconStaging companion = UserLexiconStaging.Primary;
                    boolean ok;
                    if (code == 0 && RimeSessionOwner.currentSchema(handle).equals(previous)) {
                        ok = true;
                    } else {
                        ok = false;
                    }
                    restored = ok;
                } catch (Throwable error) {
                    restored = ResultFactory.failure(error);
                }
                Boolean fallback = Boolean.FALSE;
                if (restored instanceof FailedResult) {
                    restored = fallback;
                }
                if (!(Boolean) restored) {
                    engine.cleanupSession(handle);
                }
            }
            throw sneakyThrow(failure);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The delegate's frequency of a repair variant, looked up once per variant and kept in the
     * request's cache.
     */
    public final int lookupResidual(HashMap cache, String variant) {
        D3.l_2.f(variant, "variant");
        Object cachedResidual = cache.get(variant);
        if (cachedResidual == null) {
            // A miss calls the delegate's countSyllables once and stores the result, so variants
            // repeated in the nine-grid pipeline reuse it.
            cachedResidual = this.delegate.countSyllables(variant);
            cache.put(variant, cachedResidual);
        }
        return ((Number) cachedResidual).intValue();
    }

    /**
     * Rejects the typed text itself, lengths outside SEGMENT_COUNT_RANGE, and repeats. HashSet.add
     * runs last, so only accepted variants are recorded.
     */
    public static boolean acceptRepairVariant(String typed, HashSet seen, GeneratedCandidate it) {
        D3.l_2.f(it, "it");
        String variant = it.variant;
        if (D3.l_2.a(variant, typed)) {
            return false;
        }
        I3.e_2 range = DefaultRanges.SEGMENT_COUNT_RANGE;
        int length = variant.length();
        return range.d <= length && length <= range.e && seen.add(variant);
    }

    /**
     * Runs on the owner thread: releases every lease's correction and main sessions, drains the
     * pending and orphan native sessions, and marks the engine closed when none is left. Returns
     * the first failure instead of throwing it.
     */
    public final Throwable releaseAll() {
        Throwable rememberFirst = null;
        Iterable sessionMaps = ListUtils.listOf(new Map[]{this.correctionSessions, this.sessions});
        for (Object sessionMapElement : sessionMaps) {
            Map sessionMap = (Map) sessionMapElement;
            for (Object leaseElement : CollectionUtils.toUnmodifiableList((Iterable) sessionMap.keySet())) {
                // Iterates a copy of the keys because releaseSession removes entries from the same
                // map; only the first non-null failure is remembered.
                Throwable captureError = this.releaseSession(sessionMap, (TypingViewSessionLease) leaseElement);
                if (rememberFirst == null) {
                    rememberFirst = captureError;
                }
            }
        }
        Throwable rememberFirst2 = null;
        Throwable rememberFirst3 = null;
        for (Object entryElement : CollectionUtils.toUnmodifiableList((Iterable) this.pendingSessions.entrySet())) {
            Map.Entry entry = (Map.Entry) entryElement;
            TypingViewSessionLease lease = (TypingViewSessionLease) entry.getKey();
            long sessionId = ((Number) entry.getValue()).longValue();
            // High half: clearComposition status, low half: destroySession status.
            long discardResult = this.nativeActor.discardSession(sessionId);
            int cleanupStatus = (int) discardResult;
            Object stagingDefault = UserLexiconStaging.Primary;
            // A session whose destroy failed stays in pendingSessions, which also keeps closed
            // false below.
            if (cleanupStatus == 0) {
                this.pendingSessions.remove(lease);
            }
            if (rememberFirst2 == null) {
                rememberFirst2 = captureError("clearComposition", (int) (discardResult >> 32));
            }
            if (rememberFirst3 == null) {
                rememberFirst3 = captureError("destroySession", cleanupStatus);
            }
        }
        Throwable rememberFirst4 = null;
        try {
            RimeSessionOwner rimeSessionOwner = this.nativeActor;
            // Orphan sessions are drained even after lease releases failed, and a throw here is
            // remembered rather than propagated.
            rimeSessionOwner.drainOrphanSessions();
        } catch (Throwable t) {
            rememberFirst4 = t;
        }
        if (this.pendingSessions.isEmpty() && this.correctionSessions.isEmpty() && this.sessions.isEmpty()) {
            RimeSessionOwner rimeSessionOwner2 = this.nativeActor;
            int sessionIndex = 0;
            // The engine counts as closed only when no native session is left in state 2.
            while (true) {
                if (sessionIndex >= rimeSessionOwner2.sessionStates.length) {
                    this.closed = true;
                    break;
                } else if (rimeSessionOwner2.sessionStates[sessionIndex] == 2) {
                    break;
                } else {
                    sessionIndex++;
                }
            }
        }
        // Failures are returned in priority order: destroy, then orphan drain, then clear, then
        // lease-pool release.
        if (rememberFirst3 != null) {
            return rememberFirst3;
        }
        if (rememberFirst4 != null) {
            return rememberFirst4;
        }
        if (rememberFirst2 != null) {
            return rememberFirst2;
        }
        return rememberFirst;
    }

    /** Clears and destroys the pooled native session; the native result packs both codes into one long. */
    public final LexiconStateException releaseSession(Map pool, TypingViewSessionLease session) {
        Long handle = (Long) pool.get(session);
        if (handle != null) {
            long sessionId = handle;
            long packed = nativeActor.discardSession(sessionId);
            int destroyCode = (int) packed;
            // A failed destroy keeps the pool entry so a later release can try again.
            if (destroyCode == 0) {
                pool.remove(session);
            }
            LexiconStateException clearError = captureError("clearComposition", (int) (packed >> 32));
            LexiconStateException destroyError = captureError("destroySession", destroyCode);
            // A destroy failure is reported in preference to a clear failure; both codes zero
            // gives null.
            return destroyError != null ? destroyError : clearError;
        }
        return null;
    }

    /**
     * Queries the lease's correction-schema session for up to eight candidates of the query and
     * builds them with scores from 500000 downward; any throw, including from session setup, is
     * rethrown unchecked.
     */
    public final List correctionCandidates(TypingSuggestionRequest request) {
        try {
            RimeWireResult result = RimeSupport.parseWireResult(query(ensureCorrectionSchema(request.session),
                    request.queryInput, 0, 8));
            ScoreResult ok = ScoreResult.Ok;
            // A non-OK status yields the list first set rather than an exception.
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
                int score = 500000 - index;
                MatchKind matchKind = MatchKind.AbbreviationExpansion;
                String hanzi = resolveText(request, wireCandidate);
                TypingRawPrefixConsumption consumption;
                // Consumption is set only for a whole conversion from position 0 when the query
                // without apostrophes equals the raw input; the letter count derived from the
                // candidate's end must fall between 1 and the raw length.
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

    /**
     * Returns the lease's correction session, creating one on the fixed correction schema on first
     * use; a failed selection destroys the new session and rethrows, so nothing is stored.
     */
    public final long ensureCorrectionSchema(TypingViewSessionLease session) {
        LinkedHashMap correctionSessions = this.correctionSessions;
        Number existing = (Long) correctionSessions.get(session);
        if (existing != null) {
            return existing.longValue();
        }
        RimeSessionOwner owner = nativeActor;
        long sessionId = owner.createSession();
        try {
            RimeSupport.checkResultCode("select correction schema", owner.selectSchema(sessionId, "vime_pinyin_corr"));
            correctionSessions.put(session, sessionId);
            return sessionId;
        } catch (Throwable e) {
            owner.destroySession(sessionId);
            throw e;
        }
    }

    /**
     * Applies the spelling config on the owner thread and waits for it, bounded by the timeout.
     */
    @Override
    public final void dispatchUpdate(TypingSpellingConfig config) {
        runOnActor(() -> applySpellingConfig(config));
    }

    /**
     * Forgets a native session in the main and repair pools and destroys it, ignoring a destroy
     * failure; applySpellingConfig uses it during rollback.
     */
    public final void cleanupSession(long sessionId) {
        // The pooled entries that name this native session.
        p3.t_2.u0((Iterable) pendingSessions.entrySet(), entry -> ((Number) ((Map.Entry) entry).getValue()).longValue() == sessionId);
        p3.t_2.u0((Iterable) sessions.entrySet(), entry -> ((Number) ((Map.Entry) entry).getValue()).longValue() == sessionId);
        try {
            nativeActor.destroySession(sessionId);
        } catch (Throwable e) {
            o3.a_2.b(e);
        }
    }

    /**
     * Releases the lease's sessions through SessionTask kind 0 on the owner thread and throws any
     * returned LexiconStateException on the caller's thread.
     */
    @Override
    public final void onSessionClosed(TypingViewSessionLease session) {
        LexiconStateException error = (LexiconStateException) runOnActor(new SessionTask(this, session, 0)::invoke);
        if (error != null) {
            throw error;
        }
    }

    /**
     * Runs the whole query on the owner thread and waits up to the timeout for the ranked result.
     */
    @Override
    public final TypingEngineResult suggest(TypingSuggestionRequest request) {
        return (TypingEngineResult) runOnActor(() -> queryOnOwner(request));
    }

    /**
     * Edit repair for pinyin: each segmented variant, ranked by its provider score, is converted
     * on the repair session, and the first candidate of each is kept with score 400000 minus its
     * index.
     */
    public final List repairCandidates(TypingSuggestionRequest request, ProviderConfig providerConfig) {
        List emptyList = p3.v_2.d;
        Function1 segmentCount = this.segmentCount;
        if (segmentCount == null) {
            return emptyList;
        }
        // Runs only when a segment function exists and the query check against the raw input
        // passes; no variants means no repair session is created.
        if (!D3.l_2.a(request.queryInput, request.rawInput)) {
            return emptyList;
        }
        List keys = buildSegmentedCandidates(request, segmentCount, providerConfig);
        if (keys.isEmpty()) {
            return emptyList;
        }
        int capacity;
        LinkedHashMap scores = new LinkedHashMap<>((capacity = p3.B_2.W(p3.p_2.q0(keys, 10))) < 16 ? 16 : capacity);
        for (Object key : keys) {
            scores.put(key, providerConfig.invoke(key));
        }
        Iterable sorted = p3.n_2.d1(keys, new RankComparator(scores, 0));
        TypingViewSessionLease session = request.session;
        long sessionId = ensureRepairSession(session);
        ArrayList all = new ArrayList<>();
        // Variants are queried in ranked order and their candidates appended in that same order.
        for (String key : (Iterable<String>) sorted) {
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
                    built.add(new TypingCandidate(id, text, kind, origin, 400000 - index, matchKind, 2, null, null, source, hanzi,
                            null, null, 6528));
                    index = nextIndex;
                }
            }
            p3.t_2.s0(all, candidates);
        }
        return all;
    }

    /**
     * Answered by SessionTask kind 1 on the owner thread.
     */
    @Override
    public final boolean isApplicable(TypingViewSessionLease session, UiLanguage language) {
        return (Boolean) runOnActor(new SessionTask(this, session, 1)::invoke);
    }

    /**
     * Rethrows any Throwable without wrapping: the unchecked cast to T lets checked exceptions
     * pass methods that do not declare them, and the RuntimeException return type only lets
     * callers write throw sneakyThrow(e); it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
