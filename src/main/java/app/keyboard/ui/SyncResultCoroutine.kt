/*
 * Runs the nine-grid hint lookup on owner.dispatcher and applies its result only while the same
 * NineGridHint entry is pending for the current session, engine and composing state. A non-empty
 * result whose sequence and query match the request is dispatched as QueryVariantResultArrived.
 * updateFilters always receives the dispatch outcome, and any failure after the checks is reported
 * through onSyllableFailed.
 */
package app.keyboard.ui

import app.ime.ComposingState
import app.ime.QueryVariantResultArrived
import app.ime.TypingEngineResult
import app.ime.TypingSuggestionRequest
import ime.session.LibimeEngine
import app.util.AppUtilsKt.toSelectionFailure as mapToEngineError  // an engine failure's reason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext

suspend fun syncResultCoroutine(owner: InputSession, id: Long, request: TypingSuggestionRequest, callback: LibimeEngine) {
    val result = runCatching<TypingEngineResult> {
        withContext(owner.dispatcher) {
            syncCoroutine(owner, request, callback)
        } as TypingEngineResult
    }
    // This rethrows if the job was cancelled during the lookup, so a cancellation caught by
    // runCatching is not reported as an engine failure.
    coroutineContext.ensureActive()
    val pending = owner.activeRequest ?: return
    val sessionState: ComposingState? = owner.content as? ComposingState
    // The result applies only while this NineGridHint request is still pending with the same
    // session, context token, engine instance and accepted request sequence. Otherwise it is dropped
    // without any report.
    if (pending.token == id &&
        pending.kind == PendingFacetKind.NineGridHint &&
        owner.sessionKey == request.session &&
        owner.activeDisplay === callback &&
        sessionState?.session == request.session &&
        sessionState?.contextToken == request.contextToken &&
        sessionState?.requestSequence == pending.acceptedRequestSequence
    ) {
        result.exceptionOrNull().let { exception ->
            if (exception == null) {
                val engineResult = result.getOrNull() as TypingEngineResult
                // All three conditions are required; an empty candidate list and a mismatched
                // sequence or query share the single reason below.
                if (engineResult.requestSequence == request.requestSequence && engineResult.queryInput == request.queryInput && !engineResult.candidates.isEmpty()) {
                    val dispatched = InputSession.dispatchResult(owner, QueryVariantResultArrived(engineResult, pending.acceptedRequestSequence))
                    // Unlike the refresh path, these fields are reset only when dispatchResult
                    // returns true.
                    if (dispatched) {
                        owner.activeRequest = null
                        owner.asyncJob = null
                        owner.stateFlow.value = (owner.stateFlow.value as KeyboardUiState).copy(pendingSyllableQuery = null)
                    }
                    // updateFilters gets an EmptyStaleCallback with the request and 0 here, where
                    // the refresh path passes an ActionLambda.
                    val staleCallback = EmptyStaleCallback(request, 0)
                    val sequence = engineResult.requestSequence
                    val candidates = engineResult.candidates
                    owner.updateFilters(engineResult.session, sequence, dispatched, candidates, staleCallback)
                    if (!dispatched) {
                        owner.onSyllableFailed("stale")
                    }
                } else {
                    owner.onSyllableFailed("empty-or-mismatch")
                }
            } else {
                owner.onSyllableFailed(mapToEngineError(exception).name)
            }
        }
    }
}

/** The nine-grid hint lookup as FilterPredicate launches it: [request] on [engine], its result back through syncResultCoroutine under [id]. */
class FacetQueryCoroutine(
    private val id: Long,
    private val owner: InputSession,
    private val request: TypingSuggestionRequest,
    private val engine: LibimeEngine,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = syncResultCoroutine(owner, id, request, engine)
}
