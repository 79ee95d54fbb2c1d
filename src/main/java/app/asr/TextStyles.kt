package app.asr

import kotlinx.coroutines.Deferred

/**
 * The stop-wait's timeout tracker: the recognizer's readiness ([ready], awaited by AwaitReadyJob) and
 * when the wait began, read as a snapshot by the soft-timeout report (AsrStopTimeoutReporter).
 */
class TextStyles(private val ready: Deferred<Any?>, private val startedAtMs: Long) {
    class Snapshot(val sessionId: Long, val waitedMs: Long, val ready: Boolean)

    suspend fun awaitReady(): Any? = ready.await()

    fun snapshot(nowMs: Long, sessionId: Long) = Snapshot(sessionId, nowMs - startedAtMs, ready.isCompleted)
}
