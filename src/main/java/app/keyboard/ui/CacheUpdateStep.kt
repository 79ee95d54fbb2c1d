/*
 * Refreshes the composition's candidates after adaptive settings change. It first runs
 * PendingClearCheck on the session's dispatcher, and stops unless the session is dirty or every
 * store has handled a clear request. It then requires a Chinese, full-local composition owned by
 * both the current and the committed session, picks a query input, and builds a
 * TypingSuggestionRequest. Session hint state is reset and a PendingSyllableFacet is registered
 * before startAsyncLookup runs with that request's token.
 */
package app.keyboard.ui

import app.ime.CompositionMode
import app.ime.ComposingState
import app.ime.EditorContextSeed
import app.ime.CandidateRanker
import app.ime.InputMethod
import app.ime.LocalPredictionMode
import app.ime.MatchKind
import app.ime.TypingQueryVariant
import app.ime.TypingSuggestionRequest
import app.ime.UiLanguage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/** Waits for pending writes, records a handled clear, then requests fresh composition hints. */
class CacheUpdateStep(
    private val session: InputSession,
    private val request: AdaptiveSettings,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val clearPending = withContext(session.dispatcher) {
            PendingClearCheck(session, request).invoke()
        }
        // Cancellation during the wait is checked before any session field changes, so a cancelled
        // refresh leaves dirty and lastCommitTime as they were.
        currentCoroutineContext().ensureActive()
        if (!session.dirty && !clearPending) return
        if (clearPending) {
            // maxOf keeps lastCommitTime from moving backwards: with lastCommitTime 500 and
            // clearRequestedAtMs 300, it stays 500.
            session.lastCommitTime = maxOf(session.lastCommitTime, request.clearRequestedAtMs)
        }
        // dirty is cleared before the composition checks, so an early return below still uses up
        // the refresh.
        session.dirty = false

        // Without a composing state or an active display there is nothing to refresh; the display
        // is later passed to startAsyncLookup as the owner.
        val composing = session.content as? ComposingState ?: return
        val scope = session.activeDisplay
        val ownerSession = scope ?: return
        // Returns unless the composition belongs to both the current and the committed session, no
        // range is active, and it is a Chinese composition with full-local suggestions.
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
        // A pending hint or adaptive refresh request counts only if its session, raw input and
        // accepted sequence all match this composition.
        val activeHintRequest = session.activeRequest?.takeIf {
            (
                it.kind == PendingFacetKind.NineGridHint ||
                    it.kind == PendingFacetKind.AdaptiveRefresh
                ) &&
                it.session == composing.session &&
                it.rawInput == composing.rawInput &&
                it.acceptedRequestSequence == composing.requestSequence
        }
        // The query input comes from the pending request's requested query, or else the cached
        // result's display query, or else the composition's own.
        val queryInput = activeHintRequest?.requestedQueryInput
            ?: sameSequenceResult?.displayQueryInput
            ?: composing.queryInput
        val sequence = session.nextCompositionSeq()
        // A same-sequence cached result gives an abbreviation query from raw and canonical input.
        // Nine-grid keys whose query differs from the raw input give a rank-1 syllable-hint
        // variant. Any other case gives no variant.
        val queryVariant = when {
            sameSequenceResult != null -> {
                CandidateRanker.createAbbreviationQuery(
                    composing.rawInput,  // the typed input
                    queryInput,  // the canonical input
                )
            }

            composing.inputCode == InputMethod.NineGrid && queryInput != composing.rawInput -> {
                TypingQueryVariant(
                    composing.rawInput,  // the query input
                    queryInput,  // the display query input
                    MatchKind.SyllableHint,
                    1,  // its rank
                    setOf("facet:syllable-hint"),  // its reasons
                    InputMethod.NineGrid,
                )
            }

            else -> null
        }
        // The request's fields in the constructor's order; no committed token, not exact-only, page 0,
        // no editor context seed.
        val typingRequest = TypingSuggestionRequest(
            composing.session,
            sequence,
            composing.language,
            composing.phase,
            composing.rawInput,
            composing.contextToken,
            null,
            composing.policy.suggestions,
            false,
            0,
            queryInput,
            queryVariant,
            composing.inputCode,
            validateCharScores(composing.rawInput, composing.touchEvidence),
            composing.confirmedContext,
            null as EditorContextSeed?,
        )
        // Drop any running syllable facet work before starting the refresh.
        session.hintJob?.cancel()
        session.pendingHintText = null
        session.clearHintCandidates()
        session.keepExpanded = false  // the hint panel (.4's keepExpanded) is no longer shown
        session.resetFacets()
        session.asyncJob?.cancel()
        // hintGeneration is incremented and cachedResult is cleared, so the same-sequence result
        // read above is not reused by a later refresh.
        session.hintGeneration += 1L
        session.cachedResult = null
        // The incremented hintSequence is the token that the new request carries and
        // startAsyncLookup receives; SuggestionRefresh compares a pending request's token with its
        // own requestId.
        val token = ++session.hintSequence
        // The new request is of kind AdaptiveRefresh and keeps the matched hint request's
        // hintRecovery, or null when there was none.
        session.activeRequest = PendingSyllableFacet(
            token,
            composing.session,
            composing.rawInput,
            composing.requestSequence,  // the accepted request sequence
            queryInput,  // the requested query input
            PendingFacetKind.AdaptiveRefresh,
            activeHintRequest?.hintRecovery,
        )
        // Candidates are emptied and the last-page flag is cleared while the lookup runs.
        session.content = composing.copy(
            candidateWindow = emptyList<Any>(),  // the raw candidates: the pages' window
            candidates = emptyList<Any>(),
            isLastCandidatePage = false,  // awaiting candidates: the pages are not complete
        )
        session.stateFlow.value = session.stateFlow.value.copy(
            candidateExplorerExpanded = false,
            candidatePageLoading = false,  // the page menu closes with the panel
            pendingSyllableQuery = queryInput,
        )
        // The state is rebuilt only after both the content and the state flow are updated, and the
        // lookup starts after that.
        session.rebuildState()
        session.clock()
        // leadingRawConsumed comes only from a same-sequence cached result; in every other case
        // null is passed.
        session.startAsyncLookup(
            composing,
            typingRequest,
            ownerSession,
            token,
            sameSequenceResult?.leadingRawConsumed,
        )
    }
}
