/*
 * Suspends until the session's audio channel await call returns its result.
 */
package app.quicknote2

import app.asr2.StreamingSession

private suspend fun awaitSessionIdle(session: StreamingSession) = session.audioChannel.await()
