/*
 * Suspends until the session's channel completes, then discards its value.
 */
package app.asr2

suspend fun sessionReset(session: RealtimeAsrSession) {
    session.channel.await()
}
