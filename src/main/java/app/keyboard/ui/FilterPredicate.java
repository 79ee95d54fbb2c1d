/*
 * Routes fifteen keyboard callbacks through one Function1, chosen by caseId, with each first
 * asking the ActionDispatcher about the KeyboardViewToken and then handing its argument to the
 * InputSession. Nearly every case returns a Boolean that says whether the session took the event,
 * and a false guard gives FALSE without touching the session; case 7 returns NoValue.INSTANCE
 * instead. Cases 2 and 3 are the involved ones: they check that a Chinese composition is active,
 * cancel outstanding query work, bump the generation and request counters, record the choice as a
 * FacetPin, write the query into the UI state and start a new suggestion request.
 */
package app.keyboard.ui;

import app.actions.Action;
import app.collect.Checks;
import app.ime.ComposingState;
import app.ime.CompositionMode;
import app.ime.ConfirmedContext;
import app.ime.ImeState;
import app.ime.InputMethod;
import app.ime.MatchKind;
import app.ime.MoveCursor;
import app.ime.PrivacyLevel;
import app.ime.CandidateRanker;
import app.ime.TypingQueryVariant;
import app.ime.TypingSuggestionRequest;
import app.ime.TypingViewSessionLease;
import app.ime.UiLanguage;
import app.keyboard.ActionDispatcher;
import app.keyboard.ui2.LetterKeyGeometry;
import collections.CollectionUtils;
import coroutines.CoroutinesKt;
import kotlinx.coroutines.Job;
import ime.session.LibimeEngine;
import lang.NoValue;
import app.lexicon.staging.NineGridHint;
import app.lexicon.staging.PinyinSpellingEngine;
import kotlin.ranges.CharRange;
import spelling.HintSpelling;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ime.state.ImeStateReducerKt;
import util.SetUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * The four fields are final and set only in the constructor, so one instance always runs the same
 * case against the same session.
 */
public final class FilterPredicate implements Function1 {
    /**
     * Selects the branch in invoke; 0 to 13 have their own cases and every other value falls to
     * the default, which reads the argument as a Boolean and calls setQuickMode.
     */
    public final int caseId;
    /**
     * Asked with target before any session work in every case; a false answer makes the case
     * return without calling the session.
     */
    public final ActionDispatcher guard;
    public final KeyboardViewToken target;
    public final InputSession session;

    /**
     * Nothing checks that caseId fits the argument later passed to invoke; a mismatch shows up
     * only as a ClassCastException when the cast in that case runs.
     */
    public FilterPredicate(ActionDispatcher actionDispatcher, KeyboardViewToken keyboardViewToken, InputSession inputSession, int i) {
        this.caseId = i;
        this.guard = actionDispatcher;
        this.target = keyboardViewToken;
        this.session = inputSession;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument type depends on the case: CompositionState for 0, String for 1 to 5 and 9
        // to 12 except 9 which takes an Action, Character for 6, LetterKeyGeometry for 7, Integer
        // for 13 and Boolean for 8 and the default.
        switch (this.caseId) {
            case 0:
                CompositionState composition = (CompositionState) obj;
                Checks.checkNotNullParameter(composition, "filter");
                // The && short-circuits, so applyFilter runs only after the guard has returned
                // true; the same pattern holds in every one-line case below.
                return Boolean.valueOf(((Boolean) this.guard.invoke(this.target)).booleanValue() && this.session.setFacet(composition));
            case 1:
                String text = (String) obj;
                Checks.checkNotNullParameter(text, "text");
                // Differs from case 4 only in the second argument, false here and true there, and
                // in the last argument, 30 here and 28 there.
                return Boolean.valueOf(((Boolean) this.guard.invoke(this.target)).booleanValue() && this.session.handleText(text));
            case 2: {
                String queryInput = (String) obj;
                Checks.checkNotNullParameter(queryInput, "queryInput");
                if (((Boolean) this.guard.invoke(this.target)).booleanValue()) {
                    InputSession session = this.session;
                    // A pending operation blocks query selection entirely and the call falls
                    // through to FALSE at the end of the case.
                    if (session.activeAsyncInput == null) {
                        ((Number) session.clock.b()).longValue();
                        MutableStateFlow uiState = session.uiState;
                        KeyboardUiState state = (KeyboardUiState) uiState.getValue();
                        ImeState imeState = session.content;
                        ComposingState composing = imeState instanceof ComposingState ? (ComposingState) imeState : null;
                        // All five conditions must hold: Pinyin input, query options shown,
                        // Chinese language, Composition mode and no pending commit; if any fails
                        // the case returns FALSE.
                        if (composing != null && composing.inputCode == InputMethod.Pinyin && state.candidateExplorerExpanded
                                && composing.language == UiLanguage.Chinese
                                && composing.phase == CompositionMode.Composition && session.pendingCommit == null) {
                            // An override only applies to the composing revision it was made for
                            AppliedVariantFacet override = session.cachedResult;
                            String currentQuery;
                            // For example an override made at revision 4 is ignored once
                            // composing.requestSequence is 5, and the composing state's own currentQuery
                            // is compared instead.
                            if (override != null && override.requestSequence == composing.requestSequence) {
                                currentQuery = override.displayQueryInput;
                            } else {
                                currentQuery = composing.queryInput;
                            }
                            // Choosing the query that is already in effect is a no-op that returns
                            // FALSE rather than issuing a second identical request.
                            if (!queryInput.equals(currentQuery)) {
                                String rawInput = composing.rawInput;
                                // The raw input is always accepted as a choice even when it is not
                                // among the offered options; any other string must appear in
                                // syllableRailItems.
                                boolean isRawInput = queryInput.equals(rawInput);
                                List options = state.syllableRailItems;
                                if (!isRawInput) {
                                    // An empty options list with a non-raw query can never contain
                                    // a match, so it is rejected before the scan.
                                    if (options != null && options.isEmpty()) {
                                        return Boolean.FALSE;
                                    }
                                    boolean offered = false;
                                    // Exact string comparison on the rail item's queryInput; the first
                                    // equal option is enough to accept the input.
                                    for (Object option : options) {
                                        if (Checks.areEqual(((CandidateSyllableRailItem) option).queryInput, queryInput)) {
                                            offered = true;
                                            break;
                                        }
                                    }
                                    if (!offered) {
                                        return Boolean.FALSE;
                                    }
                                }
                                // Syllable separators are ignored when comparing with the raw input
                                StringBuilder builder = new StringBuilder();
                                // Removes every apostrophe, so "xi'an" becomes "xian"; if rawInput
                                // is "xian" then matchesRawInput is true and no query variant is
                                // built below.
                                for (int i = 0; i < queryInput.length(); i++) {
                                    char ch = queryInput.charAt(i);
                                    if (ch != '\'') {
                                        builder.append(ch);
                                    }
                                }
                                String stripped = builder.toString();
                                boolean matchesRawInput = stripped.equals(rawInput);
                                CandidateSyllableRailItem matchedOption = null;
                                // Scans again for the option itself to take its rank; when the raw
                                // input was picked without being offered, no option matches and
                                // rank stays null.
                                for (Object option : options) {
                                    if (Checks.areEqual(((CandidateSyllableRailItem) option).queryInput, queryInput)) {
                                        matchedOption = (CandidateSyllableRailItem) option;
                                        break;
                                    }
                                }
                                Integer rank = matchedOption != null ? Integer.valueOf(matchedOption.leadingRawConsumed) : null;
                                LibimeEngine binding = session.activeDisplay;
                                // The request is only sent while an editor binding exists and it
                                // is bound to the same session as the composition; otherwise the
                                // case returns FALSE with no state changed.
                                if (binding != null && Checks.areEqual(session.committedSession, composing.session)) {
                                    // Old query state is reset and the running query task
                                    // cancelled before the counters move, so the request built
                                    // below is the only one started under the new generation.
                                    session.cancelComposition();
                                    Job queryTask = session.asyncJob;
                                    if (queryTask != null) {
                                        queryTask.cancel(null);
                                    }
                                    session.hintGeneration += 1L;
                                    session.cachedResult = null;
                                    // Pre-increments hintSequence and uses the new value for
                                    // both the pin and startAsyncLookup, e.g. 7 becomes 8 and both
                                    // carry 8, which ties the pin to this request.
                                    long requestId = session.hintSequence += 1L;
                                    long queryId = session.nextCompositionSeq();
                                    // Segments are derived from the raw input and the
                                    // composition's existing segments and go into the request
                                    // alongside the chosen query.
                                    List segments = ImeStateReducerKt.queryVariantsFor(rawInput, composing.touchEvidence);
                                    ConfirmedContext context = composing.confirmedContext;
                                    // A variant is attached only when the query, with apostrophes
                                    // stripped, differs from the raw input; a query that only
                                    // re-segments the raw input is sent without one.
                                    TypingQueryVariant variant = !matchesRawInput ? CandidateRanker.createAbbreviationQuery(rawInput, queryInput) : null;
                                    TypingSuggestionRequest request = new TypingSuggestionRequest(composing.session, queryId, composing.language,
                                            composing.phase, rawInput, composing.contextToken, null, composing.policy.suggestions, false, 0, queryInput, variant,
                                            composing.inputCode, segments, context, 33088);
                                    // The pin records the raw input, revision and chosen query,
                                    // marked as coming from ExplorerFacet and with no hint change.
                                    session.activeRequest = new PendingSyllableFacet(requestId, composing.session, composing.rawInput, composing.requestSequence,
                                            queryInput, PendingFacetKind.ExplorerFacet, null);
                                    // Publishes a copy of the current UI state carrying
                                    // queryInput; case 3 makes the same copy call with its own
                                    // query.
                                    uiState.setValue(
                                            KeyboardUiState.copy$default(state, false, false, false, null, null, null,
                                            null, null, null, 0L, null, 0, false, false, false, 0,
                                            false, null, null, null, null, 0, 0, queryInput, null, false,
                                            false, false, null, false, false, null, false, null,
                                            null, -25190401, 7));
                                    // The rank may be null here when the raw input was chosen
                                    // without being among the offered options.
                                    session.startAsyncLookup(composing, request, binding, requestId, rank);
                                    return Boolean.TRUE;
                                }
                            }
                        }
                    }
                }
                return Boolean.FALSE;
            }
            case 3: {
                String queryInput2 = (String) obj;
                Checks.checkNotNullParameter(queryInput2, "queryInput");
                if (((Boolean) this.guard.invoke(this.target)).booleanValue()) {
                    InputSession session = this.session;
                    if (session.activeAsyncInput == null) {
                        MutableStateFlow uiState = session.uiState;
                        KeyboardUiState state = (KeyboardUiState) uiState.getValue();
                        ImeState imeState = session.content;
                        ComposingState composing = imeState instanceof ComposingState ? (ComposingState) imeState : null;
                        if (composing != null) {
                            InputMethod inputMethod = composing.inputCode;
                            // Only NineGrid Chinese input in Composition mode takes part in
                            // syllable-hint selection; everything else returns FALSE.
                            if (inputMethod == InputMethod.NineGrid && composing.language == UiLanguage.Chinese
                                    && composing.phase == CompositionMode.Composition) {
                                String rawInput = composing.rawInput;
                                // Unlike case 2, an existing activeRequest blocks this path, and the
                                // stored hints must either still match the raw input or be empty.
                                if (rawInput.length() != 0 && session.pendingCommit == null && session.activeRequest == null
                                        && (session.shouldUseSyllableHints(rawInput, inputMethod) || session.syllableHints.isEmpty())) {
                                    CandidateSyllableRailItem hintOption = null;
                                    // Only an option of kind SyllableHint whose query equals the
                                    // input qualifies; other option kinds with the same text are
                                    // ignored.
                                    for (Object option : session.getCandidates(rawInput)) {
                                        CandidateSyllableRailItem candidate = (CandidateSyllableRailItem) option;
                                        if (candidate.kind == RailKind.SyllableHint && Checks.areEqual(candidate.queryInput, queryInput2)) {
                                            hintOption = candidate;
                                            break;
                                        }
                                    }
                                    if (hintOption != null) {
                                        PinyinSpellingEngine syllableIndex = session.dictionary;
                                        if (syllableIndex != null) {
                                            // Splits the raw input into the hints already applied,
                                            // the offset where unhinted text starts, and the
                                            // remainder after it.
                                            NineGridRailTarget split = HintSpelling.applyHints(rawInput, session.syllableHints);
                                            // Picking a hint that is already active reports
                                            // success without cancelling or changing anything.
                                            if (hintOption.selected) {
                                                return Boolean.TRUE;
                                            }
                                            List hints = split.baseHints;
                                            int offset = split.cursor;
                                            // Pick the syllable whose rendering with the existing hints reproduces the query
                                            NineGridHint match = null;
                                            // A candidate must both spell the option's key and,
                                            // once its segment is appended, render the whole input
                                            // as exactly the query; the first such candidate wins.
                                            for (Object item : PinyinSpellingEngine.findCandidates(syllableIndex, split.segmentDigits)) {
                                                NineGridHint syllableMatch = (NineGridHint) item;
                                                if (Checks.areEqual(syllableMatch.letters, hintOption.label)) {
                                                    // The new segment starts at the end of the existing
                                                    // hints, so with offset 2 and a 3-letter syllable it
                                                    // covers positions 2 to 5 of the raw input.
                                                    int end = syllableMatch.consumedDigits + offset;
                                                    if (Checks.areEqual(HintSpelling.renderHints(rawInput,
                                                            CollectionUtils.plus(hints, new NineGridHintSegment(offset, end, syllableMatch.letters, rawInput.length()))),
                                                            queryInput2)) {
                                                        match = syllableMatch;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (match != null) {
                                                int end = match.consumedDigits + offset;
                                                NineGridHintSegment segment = new NineGridHintSegment(offset, end, match.letters, rawInput.length());
                                                ArrayList newHints = CollectionUtils.plus(hints, segment);
                                                // The extended hint list is checked against the raw
                                                // input before anything is changed; an invalid list
                                                // leaves the session untouched and returns FALSE.
                                                if (HintSpelling.areHintsValid(rawInput, newHints)) {
                                                    LibimeEngine binding = session.activeDisplay;
                                                    if (binding != null && Checks.areEqual(session.committedSession, composing.session)) {
                                                        // The hint task is cancelled and cleared and the
                                                        // hint cache dropped before the new hints are
                                                        // stored, so nothing still running is left holding
                                                        // the old list.
                                                        Job hintTask = session.hintJob;
                                                        if (hintTask != null) {
                                                            hintTask.cancel(null);
                                                        }
                                                        session.hintJob = null;
                                                        // The previous hints are kept so the HintChange in
                                                        // the pin records what the list was before this
                                                        // segment was added.
                                                        List previousHints = session.syllableHints;
                                                        session.syllableHints = newHints;
                                                        session.hintState = null;
                                                        Job queryTask = session.asyncJob;
                                                        if (queryTask != null) {
                                                            queryTask.cancel(null);
                                                        }
                                                        // Same sequence as case 2: bump the query
                                                        // generation, clear the pending result and
                                                        // pre-increment hintSequence so pin and request
                                                        // share one id.
                                                        session.hintGeneration += 1L;
                                                        session.cachedResult = null;
                                                        long requestId = session.hintSequence = 1L + session.hintSequence;
                                                        long queryId = session.nextCompositionSeq();
                                                        ConfirmedContext context = composing.confirmedContext;
                                                        // The variant is tagged as a syllable-hint facet
                                                        // with MatchKind.SyllableHint, and the request is
                                                        // sent with no segment list, unlike case 2.
                                                        Set tags = SetUtils.setOf("facet:syllable-hint");
                                                        TypingQueryVariant variant = new TypingQueryVariant(rawInput, queryInput2,
                                                                MatchKind.SyllableHint, 1, tags, InputMethod.NineGrid);
                                                        TypingSuggestionRequest request = new TypingSuggestionRequest(composing.session, queryId,
                                                                composing.language, composing.phase, rawInput, composing.contextToken, null, composing.policy.suggestions, false, 0,
                                                                queryInput2, variant, InputMethod.NineGrid, null, context, 33088);
                                                        NineGridHintRecovery change = new NineGridHintRecovery(segment, false, previousHints);
                                                        session.activeRequest = new PendingSyllableFacet(requestId, composing.session, composing.rawInput,
                                                                composing.requestSequence, queryInput2, PendingFacetKind.NineGridHint, change);
                                                        uiState.setValue(
                                                                KeyboardUiState.copy$default(state, false, false, false, null,
                                                                null, null, null, null, null, 0L, null,
                                                                0, false, false, false, 0, false, null,
                                                                null, null, null, 0, 0, queryInput2, null, false,
                                                                false, false, null, false, false, null,
                                                                false, null, null, -25190401, 7));
                                                        // Candidates are invalidated and the layout
                                                        // refreshed because the hint list that shapes them
                                                        // has just been replaced.
                                                        session.clearHintCandidates();
                                                        session.rebuildState();
                                                        // Instead of startAsyncLookup, this path launches
                                                        // FacetQueryCoroutine directly in the session scope
                                                        // and keeps the resulting task in asyncJob.
                                                        FacetQueryCoroutine block = new FacetQueryCoroutine(requestId, session, request, binding, null);
                                                        session.asyncJob = CoroutinesKt.launch(session.scope, null, null, block, 3);
                                                        return Boolean.TRUE;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Boolean.FALSE;
            }
            case 4:
                String text2 = (String) obj;
                Checks.checkNotNullParameter(text2, "text");
                return Boolean.valueOf(((Boolean) this.guard.invoke(this.target)).booleanValue() && this.session.handleText(text2, true));
            case 5:
                String letter = (String) obj;
                Checks.checkNotNullParameter(letter, "letter");
                if (((Boolean) this.guard.invoke(this.target)).booleanValue()) {
                    CharRange range = InputSession.DIGIT_RANGE;
                    // Returns TRUE only when the guard passes and handleLetter reports the letter
                    // as handled.
                    if (this.session.handleLetter(letter, null)) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            case 6:
                char c = ((Character) obj).charValue();
                // The Character is unboxed with no null check, so a null argument fails here
                // rather than inside onDigitKey.
                return Boolean.valueOf(((Boolean) this.guard.invoke(this.target)).booleanValue() && this.session.onDigitKey(c));
            case 7:
                ActionDispatcher guard = this.guard;
                KeyboardViewToken target = this.target;
                InputSession session = this.session;
                LetterKeyGeometry identity = (LetterKeyGeometry) obj;
                Checks.checkNotNullParameter(identity, "identity");
                if (((Boolean) guard.invoke(target)).booleanValue()) {
                    session.getClass();
                    TypingViewSessionLease sessionKey = session.sessionKey;
                    // Requires a session lease and a composable session; otherwise the geometry is
                    // ignored and nothing is reset.
                    if (sessionKey != null && session.isComposable()) {
                        CandidateStore candidateStore = session.compositionTracker;
                        int length = session.getComposingText().length();
                        candidateStore.getClass();
                        // Invalid geometry makes the store switch to the current lease without a
                        // new snapshot.
                        if (length < 0 || !identity.isValid()) {
                            candidateStore.setActiveSession(sessionKey);
                        } else if (length == 0) {
                            candidateStore.snapshot = new CandidateSnapshot(sessionKey, identity, 12);
                            candidateStore.version++;
                        } else if (!Checks.areEqual(candidateStore.snapshot.session, sessionKey) || !Checks.areEqual(candidateStore.snapshot.geometry, identity)) {
                            candidateStore.setActiveSession(sessionKey);
                        }
                        // The composition is reset in every branch once the lease and composable
                        // checks have passed.
                        session.resetComposition();
                    }
                }
                // This case returns NoValue.INSTANCE whatever happened, so callers get no handled
                // flag from it.
                return NoValue.INSTANCE;
            case 8:
                boolean z = ((Boolean) obj).booleanValue();
                if (((Boolean) this.guard.invoke(this.target)).booleanValue()) {
                    InputSession session2 = this.session;
                    // Cursor moves are only sent when the active key's privacy level is Normal or
                    // NoPersonalizedLearning; any other level returns FALSE.
                    if (session2.sessionKey != null && session2.activeKey != null && (session2.activeKey.policy.privacy == PrivacyLevel.Normal || session2.activeKey.policy.privacy == PrivacyLevel.NoPersonalizedLearning)) {
                        UpperLatinSpan activeSession = session2.getActiveSession();
                        // Nothing may be composing: the active span must be missing or empty and
                        // the composing text empty.
                        if ((activeSession == null || activeSession.span.length() <= 0) && session2.getComposingText().length() <= 0) {
                            // The session is prepared before a request sequence number is taken,
                            // and the boolean argument becomes the MoveCursor direction flag; the
                            // result is whether handleInput handled it.
                            session2.requestAssociation();
                            long seq = session2.nextRequestSeq();
                            return Boolean.valueOf(session2.handleInput(new MoveCursor(seq, z)).isConfirmed());
                        }
                    }
                }
                return Boolean.FALSE;
            case 9:
                Action action = (Action) obj;
                Checks.checkNotNullParameter(action, "action");
                // The Action is forwarded unchanged and the result is performAction's answer,
                // gated by the guard like the other cases.
                return Boolean.valueOf(((Boolean) this.guard.invoke(this.target)).booleanValue() && this.session.performAction(action));
            case 10:
                String text3 = (String) obj;
                Checks.checkNotNullParameter(text3, "text");
                // Commits through commitText with its defaults (the 6 is the defaults' mask: no
                // deletion, full-width punctuation), unlike cases 1 and 4, which use commitDefaults.
                return Boolean.valueOf(((Boolean) this.guard.invoke(this.target)).booleanValue() && this.session.commitText(0, text3, true));
            case 11:
                String text4 = (String) obj;
                Checks.checkNotNullParameter(text4, "text");
                return Boolean.valueOf(((Boolean) this.guard.invoke(this.target)).booleanValue() && this.session.closingPunctuation(text4));
            case 12:
                String id = (String) obj;
                Checks.checkNotNullParameter(id, "id");
                return Boolean.valueOf(((Boolean) this.guard.invoke(this.target)).booleanValue() && this.session.commitCandidate(id));
            case 13:
                int i2 = ((Integer) obj).intValue();
                // The Integer is passed straight to navigateCandidate with no range check here.
                return Boolean.valueOf(((Boolean) this.guard.invoke(this.target)).booleanValue() && this.session.navigateCandidate(i2));
            default:
                // Every caseId outside 0 to 13 ends up here, so an unexpected caseId still needs a
                // Boolean argument.
                boolean z2 = ((Boolean) obj).booleanValue();
                return Boolean.valueOf(((Boolean) this.guard.invoke(this.target)).booleanValue() && this.session.setQuickMode(z2));
        }
    }
}
