package app.asr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

private class TimeoutWatcher(
    private val owner: PreviewSession,
    private val sessionId: Long,
) {
    suspend fun invokeSuspend(
        scope: CoroutineScope,
    ) {
        // While this session is still active, an immediate stop is launched every staleSession ms (60 s).
        while (scope.isActive) {
            delay(owner.staleSession)
            val token = synchronized(owner.lock) { owner.activeSessionToken }
            // Another session replaced the token, so this watcher ends.
            if (token != sessionId) {
                return
            }
            owner.scope.launch(owner.decodeDispatcher) { owner.engineImmediateStopCoroutine(sessionId) }
        }
    }
}
