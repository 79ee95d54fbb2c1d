/*
 * Runs the engine's suggest on the session dispatcher, after extension warmup and under the
 * cacheStore lock, and catches any failure. The outcome is dropped unless the pending request
 * still has this token, the NineGridHint kind and the same session, raw input and query input, the
 * producer is still the active display, and the composition still matches. A matching result is
 * dispatched as QueryVariantResultArrived and its candidates are published. Mismatched, empty,
 * stale or failed results are reported through onSyllableFailed.
 */
package app.keyboard.ui

import app.ime.ComposingState
import app.ime.QueryVariantResultArrived
import app.ime.TypingSuggestionRequest
import app.util.AppUtilsKt.toSelectionFailure as mapToEngineError  // an engine failure's reason
import ime.session.LibimeEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Fetches a nine-grid hint replacement and publishes its candidates while the pending request still matches. */
internal class SuggestionRefresh(
    private val session: InputSession,
    private val requestId: Long,
    private val request: TypingSuggestionRequest,
    private val producer: LibimeEngine,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            withContext(session.dispatcher) {
                session.awaitExtensionWarmup(request)
                session.cacheStore.withLock {
                    // Cancellation is checked once the lock is held, so a refresh cancelled while
                    // waiting neither attaches the listener nor calls suggest.
                    currentCoroutineContext().ensureActive()
                    session.attachListener(producer)
                    producer.suggest(session.prepareRequest(request))
                }
            }
        }
        // runCatching also catches a cancellation thrown inside withContext; this check throws
        // again if the job is cancelled, so a cancelled refresh reports no failure.
        currentCoroutineContext().ensureActive()
        val activeRequest = session.activeRequest ?: return
        val composing = session.content as? ComposingState
        if (
            activeRequest.token != requestId ||
            activeRequest.kind != PendingFacetKind.NineGridHint ||
            activeRequest.session != request.session ||
            activeRequest.rawInput != request.rawInput ||
            activeRequest.requestedQueryInput != request.queryInput ||
            session.sessionKey != request.session ||
            session.activeDisplay !== producer ||
            composing == null ||
            composing.session != request.session ||
            composing.rawInput != request.rawInput ||
            composing.requestSequence != activeRequest.acceptedRequestSequence
        ) {
            return
        }
        // The dispatch uses the sequence accepted with the pending request, not the result's own
        // sequence.
        val acceptedSequence = activeRequest.acceptedRequestSequence
        result
            .onSuccess { typingResult ->
                if (
                    typingResult.requestSequence != request.requestSequence ||
                    typingResult.queryInput != request.queryInput ||
                    typingResult.candidates.isEmpty()
                ) {
                    // A result for another sequence or query, or one with no candidates, fails
                    // with empty-or-mismatch and is never dispatched.
                    session.onSyllableFailed("empty-or-mismatch")
                } else {
                    val accepted = InputSession.dispatchResult(
                        session,
                        QueryVariantResultArrived(typingResult, acceptedSequence),
                    )
                    // Only an accepted result clears the pending request, its job and the
                    // pending hint query (its canonical query input).
                    if (accepted) {
                        session.activeRequest = null
                        session.asyncJob = null
                        session.stateFlow.value = session.stateFlow.value.copy(pendingSyllableQuery = null)
                    }
                    // Candidates are published whether or not the dispatch accepted them; the
                    // filter matches only identities equal to this request's.
                    session.publishCandidates(
                        typingResult.session,
                        typingResult.requestSequence,
                        accepted,
                        typingResult.candidates,
                        { other: RequestIdentity -> other == request.identity() },
                    )
                    // A rejected dispatch is reported as stale only after its candidates are
                    // published.
                    if (!accepted) session.onSyllableFailed("stale")
                }
            }
            .onFailure { error ->
                session.onSyllableFailed(mapToEngineError(error).name)
            }
    }
}
