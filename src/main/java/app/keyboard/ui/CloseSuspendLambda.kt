/*
 * Closes the engine under the session mutex; close failures are swallowed.
 */
package app.keyboard.ui

import ime.session.LibimeEngine
import kotlinx.coroutines.sync.withLock

private suspend fun InputSession.closeResource(engine: LibimeEngine?) {
    mutex.withLock {
        engine?.let { runCatching { it.close() } }
    }
}
