/*
 * Under the session mutex, asks whether the engine applies to this lease and language();
 * exceptions propagate.
 */
package app.keyboard.ui

import app.ime.TypingViewSessionLease
import ime.session.LibimeEngine
import kotlinx.coroutines.sync.withLock

internal suspend fun InputSession.runStepWithHost(engine: LibimeEngine, lease: TypingViewSessionLease): Boolean {
    return mutex.withLock { engine.isApplicable(lease, language()) }
}
