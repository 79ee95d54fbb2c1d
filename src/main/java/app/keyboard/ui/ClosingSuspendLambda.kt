package app.keyboard.ui

import ime.session.LibimeEngine
import kotlinx.coroutines.sync.withLock

private suspend fun InputSession.closeEngine(engine: LibimeEngine?) {
    // Holding the mutex keeps close from overlapping other locked engine calls.
    mutex.withLock {
        engine?.close()
    }
}
