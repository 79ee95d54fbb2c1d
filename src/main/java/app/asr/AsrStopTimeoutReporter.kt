/*
 * Waits ten seconds, then logs a soft-timeout event whose metadata joins the wait length with this
 * session's tracker snapshot.
 */
package app.asr

import kotlinx.coroutines.delay

internal class AsrStopTimeoutReporter(
    private val timeoutTracker: TextStyles,
    private val recorder: VoiceSessionController,
    private val sessionId: Long,
) {
    suspend fun invokeSuspend() {
        // Keep equal to the "10000" written into the event metadata below.
        delay(10_000L)
        val nowMs = recorder.clock()
        val snapshot = timeoutTracker.snapshot(nowMs, sessionId)
        recorder.logEvent(
            "asr_stop_wait_soft_timeout",
            baseMeta(
                "timeoutMs", "10000",
            ) + VoiceSessionController.toDiagnosticsMap(snapshot)
        )
    }
}
