/*
 * Waits for any active transcription job, then flushes the pending note for the pause reason as
 * the new transcription job. It skips the flush if the capture changed, another job started, or
 * recording is paused.
 */
package app.quicknote2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class StorageCheckLambda(
    private val owner: NoteSessionManager,
    private val expected: Capture,
    private val mode: PauseReason,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.transcriptionJob?.takeIf { it.isActive }?.join()

        if (owner.currentJob !== expected || owner.transcriptionJob?.isActive == true || (owner.uiStateFlow.value as QuickNoteRecordingState).paused) {
            return
        }

        val flush: suspend CoroutineScope.() -> Unit = {
            owner.flushPendingNote(mode)
        }
        @Suppress("UNCHECKED_CAST")
        owner.transcriptionJob = O3.w_2.u(owner.scope, null, null, flush as Function2<Any?, Any?, Any?>, 3)

        // Only low storage also shows a message.
        if (mode == PauseReason.LowStorage) {
            owner.showMessage("存储空间不足，已暂停录音")
        }
    }
}
