/*
 * Collects the audio frame stream for a session that is still current and listening, and passes
 * each frame to onAudioFrame. Cancellation is rethrown as is. Any other failure is shown only if
 * the coroutine is still active and the session id still matches, so a stale session never shows
 * an error. A SecurityException becomes a permission error, and a recorder state exception becomes
 * a microphone-in-use error. Anything else shows the exception's class name and message.
 */
package app.asr

import app.asr.ErrorInfo
import app.asr.SessionPhase
import app.audio.RecorderStateException as AudioRecorderStateException
import app.audio.audioFrames
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Starts audio capture for session [id] while it is listening and reports a capture failure
 * as an error if the session is still the current one.
 */
internal suspend fun VoiceSessionController.handleCaptureFailure(id: String) {
    if (currentSessionId != id) return
    if (snapshot.phase != SessionPhase.Listening) return
    try {
        logEvent("audio_engine_start_called", emptyMap())
        asrEngine.audioFrames()
            // collect suspends until the audio stream ends or fails.
            .collect { frame -> onAudioFrame(id, frame) }
    } catch (e: CancellationException) {
        // Rethrown before the Throwable catch so that cancellation is never turned into a capture
        // error.
        throw e
    } catch (e: SecurityException) {
        // Throws if the job was cancelled while failing, so a cancelled capture shows no error.
        coroutineContext.ensureActive()
        if (currentSessionId != id) return
        SessionLog.logSessionError("audio_capture_security_error", SessionLog.statusCodeTags(e), SessionLog.errorCategoryTags(e))
        showError(
            ErrorInfo(
                "MIC_PERMISSION_DENIED",
                "未授予麦克风权限",
                "请到设置里给 Vime 开启麦克风权限",
            ),
        )
    } catch (e: Throwable) {
        coroutineContext.ensureActive()
        if (currentSessionId != id) return
        SessionLog.logSessionError("audio_capture_failed", SessionLog.statusCodeTags(e), SessionLog.errorCategoryTags(e))
        val error = if (e is AudioRecorderStateException) {
            ErrorInfo(
                "MICROPHONE_IN_USE",
                "AI 速记正在录音",
                "请先暂停或完成速记，再开始听写。",
            )
        } else {
            ErrorInfo(
                "MIC_NOT_FOUND",
                "未找到麦克风设备",
                "${e.javaClass.simpleName}: ${e.message ?: "(no message)"}",
            )
        }
        showError(error)
    }
}
