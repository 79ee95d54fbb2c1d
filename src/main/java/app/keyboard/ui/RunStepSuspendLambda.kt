/*
 * Same close notification under the mutex, but any failure is discarded and nothing is returned.
 */
package app.keyboard.ui

import app.ime.TypingViewSessionLease
import ime.session.LibimeEngine
import kotlinx.coroutines.sync.withLock

private suspend fun InputSession.runStep(engine: LibimeEngine, lease: TypingViewSessionLease) {
    mutex.withLock {
        runCatching { engine.onSessionClosed(lease) }
    }
}
