package app.lanvibex

import kotlinx.coroutines.CoroutineScope

/**
 * AsrLease.close as its function reference (ActionDispatcher kind 12) runs it, under NonCancellable
 * on the blocking dispatcher: the lease's one release of its session.
 */
internal class LeaseReleaseContinuation(
    private val lease: AsrLease,
    session: SpeechSession,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = lease.close()
}
