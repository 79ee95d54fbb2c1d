/*
 * Serves Chinese pinyin candidates from a native libime handle and hands every other request to a
 * fallback typing engine. A view session must first be registered through isApplicable, which
 * gives it a numbered SessionState. suggest then routes each request by language, phase and
 * prediction mode: it either builds association predictions from the words last committed, or
 * fetches one nine-candidate page of native conversions and validates every row before turning it
 * into candidates. Per-session caches link each shown candidate id to the word sequence it would
 * leave as context, so a later request naming that candidate can continue the chain. The
 * EngineCallbacks methods and close are synchronized on the engine, and each direct
 * LibimeKeyboardNative call here is made while holding the lock on the native session object.
 */
package ime.session;

import kotlin.jvm.internal.Intrinsics;
import app.collections.CollectionMapper;
import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.collections.ListUtils;
import app.collections.MapFactory;
import app.collections.MutableCollectionHelper;
import app.ime.CandidateKind;
import app.ime.CandidateOrigin;
import app.ime.CandidateRanker;
import app.ime.CandidateSource;
import app.ime.CompositionMode;
import app.ime.ConfirmedContext;
import app.ime.EditorContextSeed;
import app.ime.EngineCallbacks;
import app.ime.FuzzyPair;
import app.ime.InputMethod;
import app.ime.LocalPredictionMode;
import app.ime.MatchKind;
import app.ime.TypingCandidate;
import app.ime.TypingCandidatePinyinKey;
import app.ime.TypingEngineResult;
import app.ime.TypingRawPrefixConsumption;
import app.ime.TypingSuggestionRequest;
import app.ime.TypingViewSessionLease;
import app.ime.UiLanguage;
import app.keyboard.ui.CandidatePredicate;
import app.keyboard.ui.FallbackTypingEngine;
import app.keyboard.ui.FilterLambda;
import app.keyboard.ui.LibimeEngineSession;
import app.lang.CancelException;
import app.lexicon.staging.TypingSpellingConfig;
import kotlin.text.Charsets;
import app.text.StringMatchers;
import strings.StringUtils;
import kotlin.Pair;
import app.tuples.Tuples;
import app.ui2.ComposeUtils;

import com.prirofen.android.ime.typing.LibimeKeyboardNative;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Once closed, dispatchUpdate, suggest and isApplicable throw IllegalStateException, and
 * onSessionClosed finds no registered sessions left.
 */
public final class LibimeEngine implements EngineCallbacks, Closeable {
    /**
     * Receives every request this engine does not answer itself, plus config updates and session
     * close notifications; close shuts it down after the native session.
     */
    public final FallbackTypingEngine fallbackEngine;
    /**
     * Native libime wrapper; the direct native calls in this class check that its handle is not 0
     * while synchronized on this object.
     */
    public final LibimeEngineSession nativeContext;
    /**
     * Called with the query input and input method during composition under full local prediction;
     * its list result is kept in SessionState.pairCache, so within one request sequence each
     * (query, method) pair is fetched once.
     */
    public final kotlin.jvm.functions.Function2 ngramSource;
    /**
     * Supplies the learned word list pushed to the native side; its elements are read as
     * LearnedWord when composition rows are filtered.
     */
    public final kotlin.jvm.functions.Function0 wordListProvider;
    /**
     * Returns a Long that is compared with lastSeed; the learned word list is re-read only when
     * this value changes.
     */
    public final kotlin.jvm.functions.Function0 timestampProvider;
    /**
     * Maps each registered view lease to its SessionState in insertion order; isApplicable fills
     * it, and onSessionClosed and close drain it.
     */
    public final LinkedHashMap sessions;
    /**
     * Last id handed out; isApplicable pre-increments it, so the first session gets id 1 and an id
     * is never handed out twice.
     */
    public long nextSessionId;
    public boolean closed;
    /**
     * Spelling settings passed to every native query; starts with every FuzzyPair enabled and
     * Pinyin input, and dispatchUpdate replaces it.
     */
    public TypingSpellingConfig config;
    /**
     * Learned words most recently passed to replaceLearned, compared by equality so an unchanged
     * list is not pushed again; empty means no learned words are loaded.
     */
    public List lastCandidates;
    /**
     * Timestamp seen at the last learned-word sync; null makes the next full local Chinese request
     * re-read the word list.
     */
    public Long lastSeed;
    /**
     * Set to 0 after native history is cleared; a null marker does not count as cleared.
     */
    public Long learnedMarker;
    /**
     * True while learned history may have grown; it starts true, so the first request outside full
     * local Chinese mode clears native history.
     */
    public boolean historyDirty;

    public LibimeEngine(FallbackTypingEngine fallbackTypingEngine, LibimeEngineSession libimeEngineSession, kotlin.jvm.functions.Function2 resultMerger, kotlin.jvm.functions.Function0 learnedStateSupplier, kotlin.jvm.functions.Function0 learnedStateSupplier2) {
        this.fallbackEngine = fallbackTypingEngine;
        this.nativeContext = libimeEngineSession;
        this.ngramSource = resultMerger;
        this.wordListProvider = learnedStateSupplier;
        this.timestampProvider = learnedStateSupplier2;
        this.sessions = new LinkedHashMap();
        List fuzzyPairSet = Arrays.asList(FuzzyPair.values());
        InputMethod inputMethod = InputMethod.Pinyin;
        this.config = new TypingSpellingConfig(CollectionUtils.toSet(fuzzyPairSet), inputMethod);
        this.lastCandidates = EmptyList.INSTANCE;
        this.historyDirty = true;
    }

    /**
     * Records an association candidate in the entry cache under its id, with rank 0 and no pinyin,
     * so findCachedCandidates can later resolve a confirmed context naming that id back to its
     * word sequence. Rank 0 also places these entries with page 0 in the eviction loop of suggest.
     */
    public static void putCachedEntry(LibimeEngine libimeEngine, SessionState sessionState, String str, String str2, ArrayList arrayList) {
        libimeEngine.getClass();
        sessionState.entryCache.put(str, new CandidateEntry(0, str2, null, CollectionUtils.copyList(2, arrayList)));
    }

    /**
     * Resolves a confirmed context to the word sequence it stands for, using a two-slot history
     * (current and previous context) so that repeating a context needs no lookup. Sources are
     * tried in order: current slot, previous slot, then the entry cache by candidate id. On a hit
     * from the second or third source the slots shift, so requests that alternate between two
     * contexts can resolve both.
     */
    public static List findCachedCandidates(SessionState sessionState, ConfirmedContext confirmedContext) {
        LinkedHashMap linkedHashMap = sessionState.entryCache;
        // With no confirmed context, the per-session caches are wiped only if a context was being
        // tracked, so repeated context-free requests leave them intact.
        if (confirmedContext == null) {
            if (sessionState.contextState != null || sessionState.previousContextState != null) {
                linkedHashMap.clear();
                sessionState.predictions.clear();
                sessionState.lastToken = null;
                sessionState.lastCandidates = EmptyList.INSTANCE;
            }
            sessionState.contextState = null;
            sessionState.previousContextState = null;
            return null;
        }
        ContextState contextState2 = sessionState.contextState;
        if (!Intrinsics.areEqual(contextState2 != null ? contextState2.context : null, confirmedContext)) {
            contextState2 = null;
        }
        // Same context as the current slot: returned without shifting the slots.
        if (contextState2 != null) {
            return contextState2.candidates;
        }
        ContextState contextState3 = sessionState.previousContextState;
        if (!Intrinsics.areEqual(contextState3 != null ? contextState3.context : null, confirmedContext)) {
            contextState3 = null;
        }
        CandidateEntry candidateEntry = (CandidateEntry) linkedHashMap.get(confirmedContext.candidateId);
        // A cached entry whose text differs from the confirmed token counts as a miss, even though
        // the id matches.
        if (candidateEntry != null && !Intrinsics.areEqual(candidateEntry.text, confirmedContext.token)) {
            candidateEntry = null;
        }
        // When both match, the previous slot takes priority over the entry cache.
        List list = contextState3 != null ? contextState3.candidates : candidateEntry != null ? candidateEntry.candidates : null;
        // Unknown context: both slots are dropped, so a stale context cannot match on the next
        // call.
        if (list == null) {
            sessionState.contextState = null;
            sessionState.previousContextState = null;
            return null;
        }
        // The old current slot becomes the previous one, and the resolved context becomes current,
        // keeping the pinyin from the same source that supplied the list.
        sessionState.previousContextState = sessionState.contextState;
        String pinyin = contextState3 != null ? contextState3.pinyin : candidateEntry != null ? candidateEntry.pinyin : null;
        sessionState.contextState = new ContextState(confirmedContext, list, pinyin);
        return list;
    }

    /**
     * Clears native learned history only when something was marked dirty since the last clear or
     * the marker is not 0, so repeated calls in a row do the native work at most once. If the
     * native handle is 0, the flags are still reset although nothing was cleared.
     */
    public final void resetLearnedHistory() {
        synchronized (this.nativeContext) {
        }
        // Long.valueOf(0L).equals treats a null marker as not yet cleared, so the first call
        // always runs.
        if (this.historyDirty || !Long.valueOf(0L).equals(this.learnedMarker)) {
            LibimeEngineSession libimeEngineSession = this.nativeContext;
            synchronized (libimeEngineSession) {
                long handle = libimeEngineSession.handle;
                if (handle != 0L) {
                    LibimeKeyboardNative.instance.clearLearnedHistory(handle);
                }
            }
            this.learnedMarker = 0L;
            this.historyDirty = false;
        }
    }

    /**
     * Only the first call has any effect: it clears the sessions and closes the native context and
     * then the fallback, using finally so that a failing native close still closes the fallback.
     * The registered sessions are dropped without closeSession being called for each one.
     */
    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final synchronized void close() throws IOException {
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.sessions.clear();
        try {
            this.nativeContext.close();
        } finally {
            this.fallbackEngine.close();
        }
    }

    /**
     * Asks the native side to split the editor's context text into seed words and decodes the
     * reply as a UTF-8 JSON array of strings. The reply is accepted only if it holds at most two
     * non-empty words that, joined without a separator, match the original text per
     * StringMatchers.matchesJoined; anything else throws IllegalStateException. A null seed or an
     * empty payload returns an empty list without calling the native side.
     */
    public final List seedWordsFromContext(EditorContextSeed editorContextSeed) throws JSONException {
        if (editorContextSeed == null || ((String) editorContextSeed.payload).length() == 0) {
            return EmptyList.INSTANCE;
        }
        String str = (String) editorContextSeed.payload;
        LibimeEngineSession libimeEngineSession = this.nativeContext;
        List list;
        synchronized (libimeEngineSession) {
            // A missing native handle is an error here, not an empty result.
            if (libimeEngineSession.handle == 0) {
                throw new IllegalStateException("Check failed.");
            }
            if (str.length() == 0) {
                list = EmptyList.INSTANCE;
            } else {
                LibimeKeyboardNative libimeKeyboardNative = LibimeKeyboardNative.instance;
                long j = libimeEngineSession.handle;
                Charset charset = Charsets.UTF_8;
                // Text crosses the native boundary as UTF-8 bytes in both directions.
                byte[] bytes = str.getBytes(charset);
                byte[] result = libimeKeyboardNative.contextSeedWords(j, bytes);
                String str2 = new String(result, charset);
                JSONArray jSONArray = new JSONArray(str2);
                int length = jSONArray.length();
                ArrayList arrayList = new ArrayList(length);
                for (int i2 = 0; i2 < length; i2++) {
                    arrayList.add(jSONArray.getString(i2));
                }
                list = arrayList;
            }
        }
        // At most two non-empty seed words that together spell the context
        boolean z = list.size() <= 2;
        if (z) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (((String) it.next()).length() <= 0) {
                    z = false;
                    break;
                }
            }
        }
        if (z && StringMatchers.matchesJoined(str, CollectionUtils.joinToString(list, "", null, null, null, 62), false)) {
            return list;
        }
        throw new IllegalStateException("Check failed.");
    }

    /**
     * Forwards the new config to the fallback first and only then stores it for native queries, so
     * if the fallback throws, the stored config stays as it was.
     */
    @Override // app.ime.EngineCallbacks
    public final synchronized void dispatchUpdate(TypingSpellingConfig typingSpellingConfig) {
        if (this.closed) {
            throw new IllegalStateException("Check failed.");
        }
        this.fallbackEngine.dispatchUpdate(typingSpellingConfig);
        this.config = typingSpellingConfig;
    }

    /**
     * Unregisters a lease and closes its native session by id; an unknown lease returns without
     * touching either engine, which includes every lease after close has cleared the map. The
     * fallback is notified in finally, so it learns of the close even when the native handle is
     * gone and the native step throws.
     */
    @Override // app.ime.EngineCallbacks
    public final synchronized void onSessionClosed(TypingViewSessionLease typingViewSessionLease) {
        SessionState sessionState = (SessionState) this.sessions.remove(typingViewSessionLease);
        if (sessionState == null) {
            return;
        }
        try {
            LibimeEngineSession libimeEngineSession = this.nativeContext;
            long j = sessionState.id;
            synchronized (libimeEngineSession) {
                long j2 = libimeEngineSession.handle;
                if (j2 == 0) {
                    throw new IllegalStateException("Check failed.");
                }
                LibimeKeyboardNative.instance.closeSession(j2, j);
            }
        } finally {
            this.fallbackEngine.onSessionClosed(typingViewSessionLease);
        }
    }

    /**
     * Answers one request for a registered session by one of three routes: association predictions
     * (Chinese, Association phase, full local, not exact-only, with a resolvable context), one
     * page of native conversions (Chinese, Composition phase, not exact-only), or the fallback for
     * everything else. Before routing it syncs learned words with the native side and, outside
     * full local mode, wipes the session's context caches. Native output that breaks a limit
     * throws IllegalStateException.
     */
    @Override // app.ime.EngineCallbacks
    public final synchronized TypingEngineResult suggest(TypingSuggestionRequest typingSuggestionRequest) {
        if (this.closed) {
            throw new IllegalStateException("Check failed.");
        }
        Object obj = this.sessions.get(typingSuggestionRequest.session);
        if (obj == null) {
            throw new IllegalStateException("libime session is not open");
        }
        SessionState sessionState = (SessionState) obj;
        // z marks full local Chinese prediction, which keeps learned history and learned words
        // active; any other request clears native history and unloads learned words.
        boolean z = typingSuggestionRequest.getSuggestionCapability() == LocalPredictionMode.FullLocal && typingSuggestionRequest.getLanguage() == UiLanguage.Chinese;
        if (z) {
            this.historyDirty = true;
        } else {
            resetLearnedHistory();
        }
        if (z) {
            // The word list is re-read only when the timestamp changes and is pushed only when the
            // list itself differs, so unchanged state costs one provider call per request.
            Long l2 = (Long) this.timestampProvider.invoke();
            if (!Intrinsics.areEqual(l2, this.lastSeed)) {
                List list2 = (List) this.wordListProvider.invoke();
                if (!Intrinsics.areEqual(list2, this.lastCandidates)) {
                    this.nativeContext.replaceLearned(list2);
                    this.lastCandidates = list2;
                }
                this.lastSeed = l2;
            }
        } else if (!this.lastCandidates.isEmpty()) {
            // Leaving full local Chinese mode unloads learned words once; later requests find the
            // list empty and only reset the seed.
            LibimeEngineSession libimeEngineSession2 = this.nativeContext;
            List list3 = EmptyList.INSTANCE;
            libimeEngineSession2.replaceLearned(list3);
            this.lastCandidates = list3;
            this.lastSeed = null;
        } else {
            this.lastSeed = null;
        }
        // Without full local prediction no context chain is kept, so every per-session cache is
        // cleared.
        if (typingSuggestionRequest.getSuggestionCapability() != LocalPredictionMode.FullLocal) {
            sessionState.lastToken = null;
            sessionState.lastCandidates = EmptyList.INSTANCE;
            sessionState.predictions.clear();
            sessionState.entryCache.clear();
            sessionState.contextState = null;
            sessionState.previousContextState = null;
        }
        // The context is resolved once here and shared by the association and composition routes;
        // it is null outside full local Chinese requests that are not exact-only.
        List findCachedCandidates = (typingSuggestionRequest.getLanguage() != UiLanguage.Chinese || typingSuggestionRequest.exactOnly || typingSuggestionRequest.getSuggestionCapability() != LocalPredictionMode.FullLocal) ? null : findCachedCandidates(sessionState, typingSuggestionRequest.confirmedContext);
        if (typingSuggestionRequest.getLanguage() == UiLanguage.Chinese && typingSuggestionRequest.phase == CompositionMode.Association && typingSuggestionRequest.getSuggestionCapability() == LocalPredictionMode.FullLocal && !typingSuggestionRequest.exactOnly) {
            List list;
            // With a confirmed context, its resolved sequence is used; otherwise the previous
            // committed token is looked up in the predictions map, then in lastCandidates if that
            // token was the last one seen. A null result skips both local routes and reaches the
            // fallback with the caches kept.
            if (typingSuggestionRequest.confirmedContext != null) {
                list = findCachedCandidates;
            } else {
                list = (List) sessionState.predictions().get(typingSuggestionRequest.previousCommittedToken);
                if (list == null) {
                    list = sessionState.lastCandidates;
                    if (list.isEmpty() || !Intrinsics.areEqual(sessionState.lastToken, typingSuggestionRequest.previousCommittedToken)) {
                        list = null;
                    }
                }
            }
            if (list != null) {
                LibimeEngineSession libimeEngineSession3 = this.nativeContext;
                List copyList = CollectionUtils.copyList(2, list);
                // The pinyin is passed only when the current context slot belongs to this
                // request's confirmed context; otherwise prediction runs with an empty pinyin.
                ContextState currentContext = sessionState.currentContext();
                String pinyin = null;
                if (currentContext != null && Intrinsics.areEqual(currentContext.getContext(), typingSuggestionRequest.confirmedContext)) {
                    pinyin = currentContext.getPinyin();
                }
                ArrayList predicted;
                try {
                    predicted = libimeEngineSession3.predict(pinyin == null ? "" : pinyin, copyList);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                // At most eight distinct, non-empty predictions
                boolean z2 = predicted.size() <= 8;
                if (z2) {
                    Iterator it2 = predicted.iterator();
                    while (it2.hasNext()) {
                        if (((PredictedWord) it2.next()).text.length() <= 0) {
                            z2 = false;
                            break;
                        }
                    }
                }
                if (z2) {
                    ArrayList arrayList = new ArrayList(CollectionMapper.sizeOrDefault(predicted, 10));
                    Iterator it3 = predicted.iterator();
                    while (it3.hasNext()) {
                        arrayList.add(((PredictedWord) it3.next()).text);
                    }
                    if (CollectionUtils.toSet(arrayList).size() == predicted.size()) {
                        // The context just used becomes the session's last token and sequence, and
                        // composition caches from the earlier query are dropped because this
                        // request starts a new chain.
                        sessionState.lastToken = typingSuggestionRequest.previousCommittedToken;
                        sessionState.lastCandidates = list;
                        sessionState.queryInput = null;
                        sessionState.predictions().clear();
                        sessionState.entries().clear();
                        // An empty prediction list still updates the chain state above before the
                        // request is deferred to the fallback.
                        if (predicted.isEmpty()) {
                            return this.fallbackEngine.suggest(typingSuggestionRequest);
                        }
                        ArrayList arrayList2 = new ArrayList(CollectionMapper.sizeOrDefault(predicted, 10));
                        int i3 = 0;
                        for (Object obj2 : predicted) {
                            int i4 = i3 + 1;
                            if (i3 < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            PredictedWord catalogCacheSerializer = (PredictedWord) obj2;
                            String str = catalogCacheSerializer.text;
                            int ordinal = catalogCacheSerializer.kind().ordinal();
                            ArrayList list3;
                            // Kind ordinal 0 adds the prediction as a new context word: context
                            // [我们] with prediction 的 gives [我们, 的]. Any kind other than 0 or 1
                            // ends the request with CancelException.
                            if (ordinal == 0) {
                                list3 = CollectionUtils.plus(list, str);
                            } else {
                                if (ordinal != 1) {
                                    throw new CancelException();
                                }
                                // Ordinal 1 needs a last word to merge into: [我们] with 的 becomes
                                // [我们的].
                                if (list.isEmpty()) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                // Appends the prediction to the last context word
                                list3 = CollectionUtils.plus(CollectionUtils.dropLast(list), CollectionUtils.last(list) + str);
                            }
                            // Keyed by the prediction text, so that committing it lets the next
                            // association request find this sequence through
                            // previousCommittedToken.
                            sessionState.predictions().put(str, CollectionUtils.copyList(2, list3));
                            // The id holds the session id, request sequence and position; for
                            // example, libime-prediction:3:17:0 is the first prediction of request
                            // 17 in session 3.
                            String str2 = "libime-prediction:" + sessionState.id + ":" + typingSuggestionRequest.getRequestSequence() + ":" + i3;
                            putCachedEntry(this, sessionState, str2, str, list3);
                            arrayList2.add(new TypingCandidate(str2, str, CandidateKind.Association, CandidateOrigin.EngineBase, 0, null, 0, Integer.valueOf(i3), null, CandidateSource.LibimePrediction, null, null, null, 7536));
                            i3 = i4;
                        }
                        // Association results carry empty raw input and preedit strings together
                        // with the previous committed token.
                        return new TypingEngineResult(typingSuggestionRequest.session, typingSuggestionRequest.getRequestSequence(), typingSuggestionRequest.getLanguage(), typingSuggestionRequest.phase, "", "", arrayList2, typingSuggestionRequest.previousCommittedToken, 0, false, null, null, typingSuggestionRequest.getInputCode(), false, 12032);
                    }
                }
                // Reached when a prediction list breaks a limit (more than eight items, empty text
                // or duplicate text).
                throw new IllegalStateException("Check failed.");
            }
        }
        // Composition route: resolves the context words, refreshes caches tied to the query and
        // request sequence, fetches and checks one page, turns rows into candidates, trims the
        // entry cache and chooses the preedit.
        if (typingSuggestionRequest.getLanguage() == UiLanguage.Chinese && typingSuggestionRequest.phase == CompositionMode.Composition && !typingSuggestionRequest.exactOnly) {
            String cachedToken = typingSuggestionRequest.getContextToken();
            // Outside full local mode the context token is ignored, so the native query runs
            // without chain context.
            if (typingSuggestionRequest.getSuggestionCapability() != LocalPredictionMode.FullLocal) {
                cachedToken = null;
            }
            List list5 = EmptyList.INSTANCE;
            if (cachedToken != null) {
                // Context order: the confirmed context's resolved sequence (or the token alone if
                // unresolved), else the token's stored prediction sequence, else lastCandidates
                // when the token equals lastToken, else the token alone.
                list5 = typingSuggestionRequest.confirmedContext != null ? findCachedCandidates == null ? ComposeUtils.singletonListOf(cachedToken) : findCachedCandidates : sessionState.predictions().containsKey(cachedToken) ? (List) MapFactory.getOrImplicitDefault(cachedToken, sessionState.predictions()) : Intrinsics.areEqual(cachedToken, sessionState.lastToken) ? sessionState.lastCandidates : ComposeUtils.singletonListOf(cachedToken);
            }
            sessionState.lastToken = cachedToken;
            sessionState.lastCandidates = list5;
            // A new query string invalidates the word-to-parts predictions and the cached entries
            // built for the old query.
            if (!Intrinsics.areEqual(sessionState.getPreviousQuery(), typingSuggestionRequest.getQueryInput())) {
                sessionState.predictions().clear();
                sessionState.entries().clear();
                sessionState.queryInput = typingSuggestionRequest.getQueryInput();
            }
            Long l3 = sessionState.requestSequence();
            long requestSequence = typingSuggestionRequest.getRequestSequence();
            // pairCache lasts only for one request sequence; a new sequence clears it, so
            // ngramSource is called again even for a repeated query.
            if (l3 == null || l3.longValue() != requestSequence) {
                sessionState.setRequestSequence(typingSuggestionRequest.getRequestSequence());
                sessionState.pairCache.clear();
            }
            List mutableList;
            if (typingSuggestionRequest.getSuggestionCapability() == LocalPredictionMode.FullLocal) {
                LinkedHashMap pairCache = sessionState.pairCache;
                Pair key = Tuples.pairOf(typingSuggestionRequest.getQueryInput(), typingSuggestionRequest.getInputCode());
                Object cached = pairCache.get(key);
                if (cached == null) {
                    cached = CollectionUtils.toMutableList((List) this.ngramSource.invoke(typingSuggestionRequest.getQueryInput(), typingSuggestionRequest.getInputCode()));
                    pairCache.put(key, cached);
                }
                mutableList = (List) cached;
            } else {
                mutableList = EmptyList.INSTANCE;
            }
            // When the chain gives no context, seed words split from the editor's surrounding text
            // are used instead (full local mode only).
            if (list5.isEmpty() && typingSuggestionRequest.getSuggestionCapability() == LocalPredictionMode.FullLocal) {
                try {
                    list5 = seedWordsFromContext(typingSuggestionRequest.getEditorContextSeed());
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }
            List list6 = list5;
            QueryResult catalogBaselineException;
            try {
                catalogBaselineException = this.nativeContext.queryWords(sessionState.id, typingSuggestionRequest.getQueryInput(), list6, typingSuggestionRequest.getPage(), this.config, typingSuggestionRequest.getInputCode(), mutableList);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            // Nine candidates per page
            int multiplyExact = Math.multiplyExact(typingSuggestionRequest.getPage(), 9);
            // The page offset uses multiplyExact, so an overflowing page number throws
            // ArithmeticException. The row count must equal what is left of the total after the
            // offset, clamped to 0..9: with a total of 20, page 2 (offset 18) must give 2 rows and
            // page 3 (offset 27) none.
            if (catalogBaselineException.totalLength < 0 || catalogBaselineException.candidates().size() > 9) {
                throw new IllegalStateException("Check failed.");
            }
            if (catalogBaselineException.candidates().size() != kotlin.ranges.RangesKt.coerceIn(catalogBaselineException.totalLength - multiplyExact, 0, 9)) {
                throw new IllegalStateException("Check failed.");
            }
            List candidates = catalogBaselineException.candidates();
            ArrayList arrayList3 = new ArrayList(CollectionMapper.sizeOrDefault(candidates, 10));
            Iterator it6 = candidates.iterator();
            while (it6.hasNext()) {
                arrayList3.add(Integer.valueOf(((QueryRow) it6.next()).index));
            }
            // Row indices must be distinct, and each must lie in [0, totalLength).
            if (CollectionUtils.toSet(arrayList3).size() != catalogBaselineException.candidates().size()) {
                throw new IllegalStateException("Check failed.");
            }
            List candidates2 = catalogBaselineException.candidates();
            Iterator it7 = candidates2.iterator();
            while (it7.hasNext()) {
                QueryRow activeJob = (QueryRow) it7.next();
                int i6 = catalogBaselineException.totalLength;
                int i7 = activeJob.index;
                if (i7 < 0 || i7 >= i6) {
                    throw new IllegalStateException("Check failed.");
                }
            }
            // Lowest rank among entries cached before this page's rows are added, or null if the
            // cache is empty; it decides the eviction direction below.
            Integer num = null;
            Iterator it8 = sessionState.entries().values().iterator();
            if (it8.hasNext()) {
                int rank = ((CandidateEntry) it8.next()).rank();
                while (it8.hasNext()) {
                    int rank2 = ((CandidateEntry) it8.next()).rank();
                    if (rank > rank2) {
                        rank = rank2;
                    }
                }
                num = Integer.valueOf(rank);
            }
            Set entrySet = sessionState.entries().entrySet();
            // Entries selected by FilterLambda for this request are removed before the new rows
            // are cached.
            MutableCollectionHelper.removeAllMatching((Iterable) entrySet, new FilterLambda(typingSuggestionRequest, 2));
            List candidates3 = catalogBaselineException.candidates();
            ArrayList arrayList4 = new ArrayList();
            int i8 = 0;
            for (Object obj3 : candidates3) {
                int i9 = i8 + 1;
                if (i8 < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                QueryRow activeJob2 = (QueryRow) obj3;
                // Each row needs a non-empty word, an end index from 1 to the query length, and
                // non-empty parts that join exactly to the word.
                if (activeJob2.word().length() <= 0 || 1 > activeJob2.endIndex || activeJob2.endIndex > typingSuggestionRequest.getQueryInput().length() || activeJob2.parts.isEmpty()) {
                    throw new IllegalStateException("Check failed.");
                }
                Iterator it9 = activeJob2.parts.iterator();
                while (it9.hasNext()) {
                    if (((String) it9.next()).length() <= 0) {
                        throw new IllegalStateException("Check failed.");
                    }
                }
                if (!Intrinsics.areEqual(CollectionUtils.joinToString(activeJob2.parts, "", null, null, null, 62), activeJob2.word())) {
                    throw new IllegalStateException("Check failed.");
                }
                // Number of raw input characters this candidate consumes; null skips the candidate
                Integer consumed;
                // NineGrid counts consumption in normalized characters: the normalized query
                // prefix must be non-empty and must start the normalized raw input, or the request
                // throws.
                if (typingSuggestionRequest.getInputCode() == InputMethod.NineGrid) {
                    String normalize = typingSuggestionRequest.getInputCode().normalize(StringUtils.prefix(typingSuggestionRequest.getQueryInput(), activeJob2.endIndex));
                    String normalize2 = typingSuggestionRequest.getInputCode().normalize(typingSuggestionRequest.getRawInput());
                    if (normalize.length() <= 0 || !StringMatchers.startsWithText(normalize2, normalize)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    consumed = Integer.valueOf(normalize.length());
                } else if (activeJob2.endIndex == typingSuggestionRequest.getQueryInput().length()) {
                    // A row covering the whole query consumes all of the raw input.
                    consumed = Integer.valueOf(typingSuggestionRequest.getRawInput().length());
                } else {
                    // For a partial row, the query prefix without apostrophes must start the raw
                    // input, and the raw input must contain no apostrophe. With query ni'hao, raw
                    // input nihao and end index 3, the prefix is ni and 2 characters are consumed;
                    // a prefix as long as the raw input gives null, so the row is skipped.
                    String replaceText = StringMatchers.replaceText(StringUtils.prefix(typingSuggestionRequest.getQueryInput(), activeJob2.endIndex), "'", "");
                    if (StringUtils.containsChar(typingSuggestionRequest.getRawInput(), '\'') || !StringMatchers.startsWithText(typingSuggestionRequest.getRawInput(), replaceText)) {
                        consumed = null;
                    } else {
                        int length2 = replaceText.length();
                        consumed = 1 <= length2 && length2 < typingSuggestionRequest.getRawInput().length() ? Integer.valueOf(length2) : null;
                    }
                }
                boolean skip = consumed == null;
                // This check runs only under full local Chinese, with learned words loaded and a
                // full pinyin on the row; consumed is non-null here because a null value already
                // set skip.
                if (!skip && z && !this.lastCandidates.isEmpty() && activeJob2.fullPinyin != null) {
                    // A word extending a learned entry must match the typed pinyin
                    Iterator it10 = this.lastCandidates.iterator();
                    while (it10.hasNext()) {
                        LearnedWord candidateComparator = (LearnedWord) it10.next();
                        if (activeJob2.word().length() > candidateComparator.word.length() && StringMatchers.startsWithText(activeJob2.word(), candidateComparator.word)) {
                            if (!typingSuggestionRequest.getInputCode().sameNormalized(activeJob2.fullPinyin, StringUtils.prefix(StringMatchers.replaceText(typingSuggestionRequest.getRawInput(), "'", ""), consumed.intValue()))) {
                                skip = true;
                            }
                            // Only the first learned word that the row extends is tested.
                            break;
                        }
                    }
                }
                if (!skip) {
                    // The word's parts are stored as the context that a later commit of this word
                    // would leave; an existing entry for the same word is kept.
                    sessionState.predictions().putIfAbsent(activeJob2.word(), activeJob2.parts);
                    // The id uses the native row index (for example libime:3:17:4), so it is
                    // unique within one request.
                    String str4 = "libime:" + sessionState.id + ":" + typingSuggestionRequest.getRequestSequence() + ":" + activeJob2.index;
                    if (typingSuggestionRequest.getSuggestionCapability() == LocalPredictionMode.FullLocal) {
                        String word = activeJob2.word();
                        ArrayList plusAll = CollectionUtils.plusAll(findCachedCandidates == null ? EmptyList.INSTANCE : findCachedCandidates, activeJob2.parts);
                        int page2 = typingSuggestionRequest.getPage();
                        String pinyin = activeJob2.pinyin();
                        // Composition entries are ranked by page, and their stored context is the
                        // current context followed by the row's parts, so confirming this
                        // candidate later continues the chain.
                        sessionState.entryCache.put(str4, new CandidateEntry(page2, word, pinyin, CollectionUtils.copyList(2, plusAll)));
                    }
                    String word2 = activeJob2.word();
                    MatchKind matchKind = typingSuggestionRequest.resolveQueryVariant().getMatchKind();
                    typingSuggestionRequest.resolveQueryVariant();
                    // The position counts every row, skipped ones included, so it stays the row's
                    // slot on the page plus the page offset.
                    int position = i8 + multiplyExact;
                    TypingRawPrefixConsumption consumption = new TypingRawPrefixConsumption(consumed.intValue());
                    String rawPinyinKey = null;
                    // Pinyin keys and the full pinyin are attached only under full local
                    // prediction; the secondary key also requires a raw key.
                    if (typingSuggestionRequest.getSuggestionCapability() == LocalPredictionMode.FullLocal && activeJob2.rawKey != null) {
                        String normalizedKey = ComposeUtils.normalizeAsciiKey(activeJob2.rawKey);
                        TypingCandidatePinyinKey pinyinKey = normalizedKey != null ? new TypingCandidatePinyinKey(normalizedKey) : null;
                        rawPinyinKey = pinyinKey != null ? pinyinKey.value : null;
                    }
                    String candidatePinyin = typingSuggestionRequest.getSuggestionCapability() == LocalPredictionMode.FullLocal ? activeJob2.fullPinyin : null;
                    String secondaryPinyinKey = null;
                    if (activeJob2.rawKey != null && typingSuggestionRequest.getSuggestionCapability() == LocalPredictionMode.FullLocal) {
                        String secondaryKey = activeJob2.secondaryKey();
                        if (secondaryKey != null) {
                            String normalizedKey2 = ComposeUtils.normalizeAsciiKey(secondaryKey);
                            TypingCandidatePinyinKey pinyinKey2 = normalizedKey2 != null ? new TypingCandidatePinyinKey(normalizedKey2) : null;
                            secondaryPinyinKey = pinyinKey2 != null ? pinyinKey2.value : null;
                        }
                    }
                    arrayList4.add(new TypingCandidate(str4, word2, CandidateKind.Conversion, CandidateOrigin.EngineBase, 0, matchKind, 0, Integer.valueOf(position), consumption, CandidateSource.LibimeComposition, rawPinyinKey, candidatePinyin, secondaryPinyinKey, 16));
                }
                i8 = i9;
            }
            // Evict cached entries down to 63, dropping the rank farthest from the current page
            while (sessionState.entries().size() > 63) {
                int evictRank;
                // If the user has paged back before the lowest cached page, the highest rank is
                // evicted; otherwise the lowest is. For example, with cached ranks 2 to 9, page 1
                // evicts rank 9 first, while page 10 evicts rank 2 first.
                if (num != null && typingSuggestionRequest.getPage() < num.intValue()) {
                    Collection values = sessionState.entries().values();
                    Iterator it11 = ((Iterable) values).iterator();
                    if (!it11.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    evictRank = ((CandidateEntry) it11.next()).rank();
                    while (it11.hasNext()) {
                        int rank4 = ((CandidateEntry) it11.next()).rank();
                        if (evictRank < rank4) {
                            evictRank = rank4;
                        }
                    }
                } else {
                    Collection values2 = sessionState.entries().values();
                    Iterator it12 = ((Iterable) values2).iterator();
                    if (!it12.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    evictRank = ((CandidateEntry) it12.next()).rank();
                    while (it12.hasNext()) {
                        int rank6 = ((CandidateEntry) it12.next()).rank();
                        if (evictRank > rank6) {
                            evictRank = rank6;
                        }
                    }
                }
                Set entrySet2 = sessionState.entries().entrySet();
                // Entries selected by CandidatePredicate for that rank are removed, and then the
                // size is checked again.
                MutableCollectionHelper.removeAllMatching((Iterable) entrySet2, new CandidatePredicate(evictRank, 1));
            }
            // Ranking is delegated to CandidateRanker; only the top ranked candidate affects the
            // preedit.
            List rankCandidates = CandidateRanker.rankCandidates(typingSuggestionRequest, arrayList4);
            TypingCandidate typingCandidate2 = (TypingCandidate) CollectionUtils.firstOrNull(rankCandidates);
            String fullPinyin = typingCandidate2 != null ? typingCandidate2.getFullPinyin() : null;
            // The top candidate's full pinyin can become the preedit only on page 0 of NineGrid
            // input.
            if (fullPinyin != null && (typingSuggestionRequest.getInputCode() != InputMethod.NineGrid || typingSuggestionRequest.getPage() != 0)) {
                fullPinyin = null;
            }
            if (fullPinyin != null) {
                // Only a lowercase a-z pinyin matching the raw input is shown
                String replaceText2 = StringMatchers.replaceText(fullPinyin, "'", "");
                boolean lowercase = replaceText2.length() > 0;
                for (int i11 = 0; lowercase && i11 < replaceText2.length(); i11++) {
                    char charAt = replaceText2.charAt(i11);
                    // '{' comes right after 'z', so this accepts only a to z.
                    if ('a' > charAt || charAt >= '{') {
                        lowercase = false;
                    }
                }
                if (!lowercase || !typingSuggestionRequest.getInputCode().sameNormalized(replaceText2, typingSuggestionRequest.getRawInput())) {
                    fullPinyin = null;
                }
            }
            String str5;
            // The preedit shown is the accepted pinyin with apostrophes turned into spaces (ni'hao
            // shows as ni hao); otherwise it is the native preedit, or the query input when that
            // preedit is empty.
            if (fullPinyin != null) {
                str5 = StringMatchers.replaceChar(fullPinyin, '\'', ' ');
            } else {
                String preedit = catalogBaselineException.preedit;
                str5 = preedit.length() == 0 ? typingSuggestionRequest.getQueryInput() : preedit;
            }
            // Spaceless form of the same preedit, used only for the exact-pinyin test.
            String replaceText3 = fullPinyin != null ? StringMatchers.replaceText(fullPinyin, "'", "") : catalogBaselineException.preedit;
            StringBuilder sb = new StringBuilder();
            int length3 = replaceText3.length();
            for (int i12 = 0; i12 < length3; i12++) {
                char charAt = replaceText3.charAt(i12);
                if (charAt != ' ') {
                    sb.append(charAt);
                }
            }
            String sb2 = sb.toString();
            boolean exactPinyin = false;
            // exactPinyin is set only for NineGrid input, when some row reaches the end of the
            // query and the spaceless preedit is lowercase a to z and matches the raw input once
            // normalized.
            if (typingSuggestionRequest.getInputCode() == InputMethod.NineGrid) {
                boolean reachesEnd = false;
                Iterator it13 = catalogBaselineException.candidates().iterator();
                while (it13.hasNext()) {
                    if (((QueryRow) it13.next()).endIndex == typingSuggestionRequest.getQueryInput().length()) {
                        reachesEnd = true;
                        break;
                    }
                }
                if (reachesEnd && sb2.length() > 0) {
                    boolean lowercase2 = true;
                    for (int i13 = 0; lowercase2 && i13 < sb2.length(); i13++) {
                        char charAt2 = sb2.charAt(i13);
                        if ('a' > charAt2 || charAt2 >= '{') {
                            lowercase2 = false;
                        }
                    }
                    if (lowercase2 && typingSuggestionRequest.getInputCode().sameNormalized(sb2, typingSuggestionRequest.getRawInput())) {
                        exactPinyin = true;
                    }
                }
            }
            TypingViewSessionLease typingViewSessionLease = typingSuggestionRequest.session;
            long requestSequence2 = typingSuggestionRequest.getRequestSequence();
            UiLanguage language = typingSuggestionRequest.getLanguage();
            CompositionMode compositionMode = typingSuggestionRequest.phase;
            String rawInput = typingSuggestionRequest.getRawInput();
            int page = typingSuggestionRequest.getPage();
            // This is the last page once the offset plus nine reaches the total: with a total of
            // 20, page 1 (18) is not last and page 2 (27) is.
            boolean lastPage = multiplyExact + 9 >= catalogBaselineException.totalLength;
            return new TypingEngineResult(typingViewSessionLease, requestSequence2, language, compositionMode, rawInput, str5, rankCandidates, null, page, lastPage, typingSuggestionRequest.getQueryInput(), typingSuggestionRequest.getQueryVariantField(), typingSuggestionRequest.getInputCode(), exactPinyin, 128);
        }
        // Requests that fall through to the fallback drop the context chain unless they are full
        // local Chinese and not exact-only, such as association requests with no resolvable
        // context.
        if (typingSuggestionRequest.getSuggestionCapability() != LocalPredictionMode.FullLocal || typingSuggestionRequest.getLanguage() != UiLanguage.Chinese || typingSuggestionRequest.exactOnly) {
            sessionState.lastToken = null;
            sessionState.lastCandidates = EmptyList.INSTANCE;
            sessionState.predictions.clear();
            sessionState.entryCache.clear();
            sessionState.contextState = null;
            sessionState.previousContextState = null;
        }
        return this.fallbackEngine.suggest(typingSuggestionRequest);
    }

    /**
     * Checks whether this engine takes the lease and registers it in the same call: it returns
     * false for a lease already registered or one the fallback declines; otherwise it stores a
     * SessionState with a fresh id and returns true. suggest works only for leases registered
     * here.
     */
    @Override // app.ime.EngineCallbacks
    public final synchronized boolean isApplicable(TypingViewSessionLease typingViewSessionLease, UiLanguage uiLanguage) {
        if (this.closed) {
            throw new IllegalStateException("Check failed.");
        }
        if (this.sessions.containsKey(typingViewSessionLease) || !this.fallbackEngine.isApplicable(typingViewSessionLease, uiLanguage)) {
            return false;
        }
        this.sessions.put(typingViewSessionLease, new SessionState(this.nextSessionId += 1));
        return true;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
