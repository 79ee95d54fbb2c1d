/*
 * Checks on the dispatcher whether the engine applies to the lease, then commits it, closes a
 * superseded engine's session, or reports an open failure.
 */
package app.keyboard.ui

import app.ime.TypingViewSessionLease
import app.util.AppUtilsKt.toSelectionFailure as mapToEngineError  // an engine failure's reason
import ime.session.LibimeEngine
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

private suspend fun InputSession.settleEngineRelease(
    lease: TypingViewSessionLease,
    engine: LibimeEngine,
) {
    val outcome =
        runCatching {
            withContext(dispatcher) { runStepWithHost(engine, lease) }
        }
    // Runs before the cancellation checks, so a cancelled settle still drops its pending lease.
    if (pendingTypingView == lease) pendingTypingView = null
    coroutineContext.ensureActive()
    outcome.exceptionOrNull()?.let { failure ->
        if (failure is CancellationException) return
    }
    // The lease or engine was replaced meanwhile; an applicable stale engine only gets its session
    // closed.
    if (sessionKey != lease || activeDisplay !== engine) {
        if (outcome.getOrNull() == true) {
            withContext(dispatcher) { runStepResult(engine, lease) }
        }
        return
    }
    if (outcome.getOrNull() == true) {
        committedTypingView = lease
        rebuildState()
        pendingUpdate?.takeIf { it.session == lease }?.let { onCompositionUpdate(it) }
    } else {
        // A false result also arrives here, with no exception to map.
        cleanupRange(mapToEngineError(outcome.exceptionOrNull()), EngineStage.Open)
    }
}
