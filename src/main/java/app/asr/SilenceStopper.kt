/*
 * Polls every 200 ms while the session listens and stops capture once the time since endTimeMillis
 * reaches silenceLimitMs, unless another session started or listening ended.
 */
package app.asr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class SilenceStopper(
    private val silenceLimitMs: Long,
    private val recorder: VoiceSessionController,
    private val label: String,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        while (scope.isActive && recorder.snapshot.phase == SessionPhase.Listening) {
            delay(200)
            if (recorder.sessionLabel != label || recorder.snapshot.phase != SessionPhase.Listening) return
            val lastVoice = recorder.endTimeMillis
            // E.g. with a 3000 ms limit, a last voice 3200 ms ago stops capture.
            if (System.currentTimeMillis() - lastVoice >= silenceLimitMs) {
                recorder.notifier.show("静音自动停止（可在设置调整）")
                recorder.stopCapture()
                return
            }
        }
    }
}
