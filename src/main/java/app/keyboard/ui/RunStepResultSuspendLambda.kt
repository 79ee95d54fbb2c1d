/*
 * Under the session mutex, tells the engine the lease's session closed, returning any failure as a
 * Result.
 */
package app.keyboard.ui

import app.ime.TypingViewSessionLease
import ime.session.LibimeEngine
import kotlinx.coroutines.sync.withLock

internal suspend fun InputSession.runStepResult(engine: LibimeEngine, lease: TypingViewSessionLease): Result<Unit> {
    return mutex.withLock {
        runCatching { engine.onSessionClosed(lease) }
    }
}
