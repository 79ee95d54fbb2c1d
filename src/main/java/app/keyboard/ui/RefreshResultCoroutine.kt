/*
 * Runs a suggestion lookup on owner.dispatcher and applies the result only while the pending
 * entry, session key, active engine and composing state still match the request; otherwise it
 * returns with no report. Lookup failures, mismatched results and empty candidate lists are
 * reported through onSyllableFailed. An accepted result is dispatched as
 * QueryVariantResultArrived, and then cachedResult, the filters and, for AdaptiveRefresh, the
 * pending entry are updated with the dispatch outcome.
 */
package app.keyboard.ui

import app.ime.ComposingState
import app.ime.MatchKind
import app.ime.QueryVariantResultArrived
import app.ime.TypingEngineResult
import app.ime.TypingSuggestionRequest
import ime.session.LibimeEngine
import app.asr.ActionLambda
import app.keyboard.ui.AppliedVariantFacet as ExpansionHint  // the applied expansion: its sequence, expanded query, raw characters covered
import app.util.AppUtilsKt.toSelectionFailure as mapToEngineError  // an engine failure's reason
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

suspend fun refreshResultCoroutine(owner: InputSession, id: Long, request: TypingSuggestionRequest, callback: LibimeEngine, maxLength: Int?) {
    val result = runCatching<TypingEngineResult> {
        withContext(owner.dispatcher) {
            prefetchCoroutine(owner, request, callback)
        } as TypingEngineResult
    }
    // If this job was cancelled while the lookup ran, runCatching has caught that cancellation;
    // ensureActive rethrows it here, so it is not reported as an engine failure.
    coroutineContext.ensureActive()
    val pending = owner.activeRequest ?: return
    val sessionState: ComposingState? = owner.content as? ComposingState

    // Unlike the sync path, the pending kind is not checked. Instead, session, raw input and query
    // input must match the pending entry as well as the request.
    if (pending.token != id || pending.session != request.session || pending.rawInput != request.rawInput) {
        // For example, a result for token 7 returns here once activeRequest carries token 8.
        return
    }
    if (pending.requestedQueryInput != request.queryInput || owner.sessionKey != request.session) return
    if (owner.activeDisplay !== callback) return
    if (sessionState?.session != request.session || sessionState?.contextToken != request.contextToken) return
    if (sessionState?.requestSequence != pending.acceptedRequestSequence) return

    result.exceptionOrNull().let { exception ->
        if (exception != null) {
            // Failures are reported only after every staleness check has passed, and they return
            // before activeRequest and asyncJob are cleared below.
            owner.onSyllableFailed(mapToEngineError(exception).name)
            return
        }

        val engineResult = result.getOrNull() as TypingEngineResult

        if (engineResult.requestSequence != request.requestSequence || engineResult.queryInput != request.queryInput) {
            owner.onSyllableFailed("result-mismatch")
            return
        }

        if (engineResult.candidates.isEmpty()) {
            owner.onSyllableFailed("empty")
            return
        }

        // These are cleared before dispatching, so they are reset even when dispatchResult returns
        // false; the local pending still holds the old entry for the kind check at the end.
        owner.activeRequest = null
        owner.asyncJob = null
        owner.stateFlow.value = (owner.stateFlow.value as KeyboardUiState).copy(pendingSyllableQuery = null)

        val variant = request.queryVariantField
        // Only an AbbreviationExpansion variant yields an expanded query. A null variant or any
        // other kind clears cachedResult on dispatch.
        val expandedQuery = when (variant) {
            null -> null
            else -> if (variant.matchKind != MatchKind.AbbreviationExpansion) null else variant
        }?.queryInput

        val dispatched = InputSession.dispatchResult(owner, QueryVariantResultArrived(engineResult, pending.acceptedRequestSequence))
        val sequence = engineResult.requestSequence
        // A failed dispatch leaves the existing cachedResult untouched.
        if (dispatched) {
            if (expandedQuery != null) {
                owner.cachedResult = ExpansionHint(
                    sequence,
                    expandedQuery,
                    maxLength ?: L3.q_2.l1(expandedQuery, '\'').length,
                )
                owner.rebuildState()
            } else {
                owner.cachedResult = null
            }
        }

        val resolvedVariant = request.resolveQueryVariant()
        val action = ActionLambda(3, resolvedVariant)
        val resultSequence = engineResult.requestSequence
        // updateFilters runs whether or not the dispatch succeeded and receives that outcome,
        // along with an ActionLambda of kind 3 that carries the resolved variant.
        owner.updateFilters(engineResult.session, resultSequence, dispatched, engineResult.candidates, action)

        if (!dispatched) {
            owner.onSyllableFailed("stale")
        }
        if (pending.kind == PendingFacetKind.AdaptiveRefresh) {
            owner.clearPending(sequence, dispatched)
        }
    }
}
