/*
 * Runs one transcription of a recording while watching settings for local-only mode, and returns
 * whether it succeeded. The transcription is a lazy async that only await starts. A watcher
 * collects localOnly, and on true it completes localOnlyStop and stops the work. localOnlyStop
 * then forces a false result and a failure message, and the watcher is cancelled in finally.
 */
package app.quicknote2

import app.asr2.ProviderErrorKind
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 跑一次转写，同时盯着「仅本机模式」：一打开就停掉转写。返回转写是否成功。
 */
internal suspend fun CoroutineScope.runNoteSync(
    service: NoteSessionManager,
    recording: Recording,
    live: Boolean,
    holdMode: HoldMode,
): Boolean {
    val transcription = async(start = CoroutineStart.LAZY) {
        service.transcribe(recording, live, holdMode)
    }
    val localOnlyStop = CompletableDeferred<Unit>()

    // 停掉转写；录音还在进行就等它收尾，再按手动结束。
    suspend fun stopForLocalOnly() {
        localOnlyStop.complete(Unit)
        transcription.cancel(TranscriptionCancelledException())
        if (!live) return
        // Polls every millisecond until either the capture job or the finished signal completes.
        while (!recording.captureJob.isCompleted && !recording.finished.isCompleted) {
            delay(1L)
        }
        recording.recorder?.stop()
        recording.uploadJob?.cancel()
        service.finishRecording(recording, StopReason.Manual)
    }

    // UNDISPATCHED starts collecting at once, before await starts the lazy transcription.
    val watcher = launch(start = CoroutineStart.UNDISPATCHED) {
        service.settingsState
            .map { it.localOnly }
            .filterNotNull()
            .collect { localOnly -> if (localOnly) stopForLocalOnly() }
    }
    try {
        var transcribed = try {
            transcription.await()
        } catch (e: TranscriptionCancelledException) {
            // The watcher's cancel surfaces here; the watcher's stop already handles the manual
            // finish, so the stop only runs here when no stop has begun.
            if (!localOnlyStop.isCompleted) stopForLocalOnly()
            false
        }
        if (live) {
            recording.finished.await()
        }
        // Checked after the live wait, so a switch during the recording's tail still fails even
        // when await returned true.
        if (localOnlyStop.isCompleted) {
            service.failTranscription(recording, ProviderErrorKind.Other)
            service.showMessage("\u4ec5\u672c\u673a\u6a21\u5f0f\u4e0b\u4e0d\u80fd\u4f7f\u7528\u4e91\u7aef\u8f6c\u5199")
            transcribed = false
        }
        return transcribed
    } finally {
        watcher.cancelAndJoin()
    }
}
