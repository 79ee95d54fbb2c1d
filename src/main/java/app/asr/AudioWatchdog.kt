package app.asr

import android.util.Log
import app.asr.ErrorInfo
import app.asr.SessionPhase
import kotlinx.coroutines.delay

/**
 * Reports an error if session [id] is still listening 15 s after this starts and no audio
 * has been captured yet. The error depends on whether the network is online.
 */
internal suspend fun VoiceSessionController.runAudioWatchdog(id: String) {
    // Hard-coded timeout of 15s.
    kotlinx.coroutines.delay(15_000L)
    // The session may have changed or left Listening during the delay; then nothing is reported.
    val stillSameSession = currentSessionId == id && snapshot.phase == SessionPhase.Listening
    if (!stillSameSession) return
    // Capture has already started; nothing to report.
    if (audioStartedAtMillis != 0L) return
    // Offline reports NETWORK_UNAVAILABLE; otherwise MIC_NOT_FOUND is shown.
    val online = snapshot.network.isOnline
    Log.e("VImeSession", "audio watchdog: Listening ${15_000L}ms with no capture; network online=$online")
    showError(
        if (!online) {
            ErrorInfo(
                "NETWORK_UNAVAILABLE",
                "网络不可用",
                "录音初始化失败，当前无网络连接。请检查 WiFi / 移动数据后重试。",
            )
        } else {
            ErrorInfo(
                "MIC_NOT_FOUND",
                "未找到麦克风设备",
                "录音启动异常，请重新点击麦克风（多次重现请检查麦克风权限 / 重启设备 / 反馈 issue）",
            )
        },
    )
}
