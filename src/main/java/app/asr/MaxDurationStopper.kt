/*
 * Stops capture after the maximum duration (five minutes with shortMaxDuration, else ten), but
 * only if the same labelled session is still listening.
 */
package app.asr

import kotlinx.coroutines.delay

internal class MaxDurationStopper(
    private val label: String,
    private val recorder: VoiceSessionController,
) {
    suspend fun invokeSuspend() {
        val limitMs = if (recorder.shortMaxDuration) 300_000L else 600_000L
        delay(limitMs)
        if (recorder.sessionLabel != label) return
        if (recorder.snapshot.phase != SessionPhase.Listening) return
        recorder.notifier.show("达到最长录音时长，自动停止")
        recorder.stopCapture()
    }
}
