/*
 * Sleeps until a clock deadline, then flushes only if the session is unchanged.
 */
package app.asr

import kotlinx.coroutines.delay

internal suspend fun AppStore.delayedFlushCoroutine(delayMs: Long, sessionId: String?) {
    delay((delayMs - clock()).coerceAtLeast(0L))
    if (sessionId2 == sessionId) flushBuffer()
}
