/*
 * Suspends until the session's audioChannel completes and returns true, or rethrows the exception
 * it completed with.
 */
package app.asr2

internal suspend fun finishWaiter(session: StreamingSession): Boolean {
    session.audioChannel.await()
    return true
}
