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

        // The session may have changed while we waited, so check the capture identity, any new job
        // and the pause state again.
        if (owner.currentJob !== expected || owner.transcriptionJob?.isActive == true || (owner.uiStateFlow.value as QuickNoteRecordingState).paused) {
            return
        }

        owner.transcriptionJob = owner.scope.launch {
            owner.flushPendingNote(mode)
        }

        if (mode == PauseReason.LowStorage) {
            owner.showMessage("存储空间不足，已暂停录音")
        }
    }
}
