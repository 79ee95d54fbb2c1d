package app.keyboard.ui

import ime.session.LibimeEngine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

private suspend fun InputSession.closeEngine(engine: LibimeEngine?) {
    // Holding the mutex keeps close from overlapping other locked engine calls.
    mutex.withLock {
        engine?.close()
    }
}

/** The coroutine block launched on the session's scope to close the engine it released (FullKeyboardDogfoodExtensionImpl.close). */
class ClosingSuspendLambda(
    private val session: InputSession,
    private val engine: LibimeEngine?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = session.closeEngine(engine)
}
