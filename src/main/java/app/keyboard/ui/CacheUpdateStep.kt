package app.keyboard.ui

import app.ime.CompositionMode
import app.ime.ComposingState
import app.ime.CandidateRanker
import app.ime.InputMethod
import app.ime.LocalPredictionMode
import app.ime.MatchKind
import app.ime.TypingQueryVariant
import app.ime.TypingSuggestionRequest
import app.ime.UiLanguage
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/** Waits for pending writes, records a handled clear, then requests fresh composition hints. */
private class CacheUpdateStep(
    private val session: InputSession,
    private val request: AdaptiveSettings,
) {
    suspend operator fun invoke() {
        // The clear check, with its joins and file reads, runs on the session dispatcher.
        val clearPending = withContext(session.dispatcher) {
            PendingClearCheck(session, request).invoke()
        }
        currentCoroutineContext().ensureActive()
        // Nothing happens unless the session is dirty or a clear has been handled.
        if (!session.dirty && !clearPending) return
        if (clearPending) {
            // lastCommitTime never moves backwards: 500 with a clear at 800 gives 800, while 900
            // stays 900.
            session.lastCommitTime = maxOf(session.lastCommitTime, request.clearRequestedAtMs)
        }
        session.dirty = false

        val composing = session.content as? ComposingState ?: return
        val scope = session.activeDisplay
        val ownerSession = scope ?: return
        // The refresh only applies to the committed, current Chinese composition with full local
        // prediction and no active range.
        if (
            composing.session != session.sessionKey ||
            composing.session != session.committedSession ||
            session.activeRange != null ||
            composing.language != UiLanguage.Chinese ||
            composing.phase != CompositionMode.Composition ||
            composing.policy.suggestions != LocalPredictionMode.FullLocal
        ) return

        val sameSequenceResult = session.cachedResult
            ?.takeIf { it.requestSequence == composing.requestSequence }
        val activeHintRequest = session.activeRequest?.takeIf {
            (
                it.kind == PendingFacetKind.NineGridHint ||
                    it.kind == PendingFacetKind.AdaptiveRefresh
                ) &&
                it.session == composing.session &&
                it.rawInput == composing.rawInput &&
                it.acceptedRequestSequence == composing.requestSequence
        }
        // The query comes from the pending hint's requested input, then this sequence's cached
        // display input, then the composing query.
        val queryInput = activeHintRequest?.requestedQueryInput
            ?: sameSequenceResult?.displayQueryInput
            ?: composing.queryInput
        val sequence = session.nextCompositionSeq()
        // A cached result for this sequence yields an abbreviation query. Nine-grid input whose
        // query differs from the raw keys yields a syllable hint that looks up the raw keys but
        // displays the query.
        val queryVariant = when {
            sameSequenceResult != null -> {
                CandidateRanker.createAbbreviationQuery(
                    typedInput = composing.rawInput,
                    canonicalInput = queryInput,
                )
            }

            composing.inputCode == InputMethod.NineGrid && queryInput != composing.rawInput -> {
                TypingQueryVariant(
                    queryInput = composing.rawInput,
                    displayQueryInput = queryInput,
                    matchKind = MatchKind.SyllableHint,
                    rank = 1,
                    reasons = setOf("facet:syllable-hint"),
                    inputCode = InputMethod.NineGrid,
                )
            }

            else -> null
        }
        val typingRequest = TypingSuggestionRequest(
            session = composing.session,
            requestSequence = sequence,
            language = composing.language,
            phase = composing.phase,
            rawInput = composing.rawInput,
            contextToken = composing.contextToken,
            suggestionCapability = composing.policy.suggestions,
            inputCode = composing.inputCode,
            queryInput = queryInput,
            queryVariant = queryVariant,
            touchEvidence = validateCharScores(composing.rawInput, composing.touchEvidence),
            confirmedContext = composing.confirmedContext,
        )
        // Drop any running syllable facet work before starting the refresh.
        session.hintJob?.cancel()
        session.pendingHint = null
        session.clearHintCandidates()
        session.hintShown = false
        session.resetFacets()
        session.facetJob?.cancel()
        session.facetGeneration += 1L
        session.facetResult = null
        // Results carrying any other token are ignored once this request is active.
        val token = ++session.hintSequence
        session.activeRequest = PendingSyllableFacet(
            token = token,
            session = composing.session,
            rawInput = composing.rawInput,
            acceptedRequestSequence = composing.requestSequence,
            requestedQueryInput = queryInput,
            kind = PendingFacetKind.AdaptiveRefresh,
            hintRecovery = activeHintRequest?.hintRecovery,
        )
        // Old candidates are cleared and marked as awaiting, so nothing stale shows while the
        // lookup runs.
        session.content = composing.copy(
            rawCandidates = emptyList(),
            candidates = emptyList(),
            awaitingCandidates = true,
        )
        // The panel and menu close, and the canonical query shows the input being looked up.
        session.stateFlow.value = session.stateFlow.value.copy(
            panelOpen = false,
            menuOpen = false,
            canonicalQueryInput = queryInput,
        )
        session.rebuildState()
        session.clock()
        // The lookup starts last, after the pending request and state are in place, so its result
        // can be matched against them.
        session.startAsyncLookup(
            composing,
            typingRequest,
            ownerSession,
            token,
            sameSequenceResult?.leadingRawConsumed,
        )
    }
}
