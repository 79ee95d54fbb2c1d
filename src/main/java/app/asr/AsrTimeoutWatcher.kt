/*
 * Restores a recorded failed attempt into an idle controller. It looks the attempt up on the IO
 * dispatcher, using a watchdog predicate built from the timeout and the caller's Job, and applies
 * it only if the controller still has no session.
 */
package app.asr

import app.asr.SessionPhase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

class AsrTimeoutWatcher(
    private val session: VoiceSessionController,
    private val timeoutMs: Long
) {
    suspend fun run() {
        val callerJob = currentCoroutineContext()[Job]
        val watchdog: () -> Boolean = TimeoutHolder(timeoutMs, callerJob, session)
        // Lookup failures other than cancellation are treated as "nothing to recover".
        val recovered: RecoveredAttempt? = try {
            withContext(session.ioDispatcher, TimeoutAction(session, watchdog, null))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            null
        }
        if (recovered == null) {
            return
        }
        // The watchdog is checked again and the controller must still be empty, so a session
        // started during the lookup is not overwritten.
        if (watchdog() && session.sessionId.isNullOrBlank() &&
            session.snapshot.phase == SessionPhase.Idle &&
            session.snapshot.pendingAction == null
        ) {
            val attempt = recovered.attempt
            // Only processing failures also set failedSessionId; any other reason restores the
            // session id alone.
            if (attempt.reason == AsrErrorType.AsrProcessingFailure) {
                session.failedSessionId = attempt.sessionId
            }
            session.sessionId = recovered.attempt.sessionId
            VoiceSessionController.updateValue(session.uiState, UpdateValue(recovered, 3, session))
        }
    }
}
