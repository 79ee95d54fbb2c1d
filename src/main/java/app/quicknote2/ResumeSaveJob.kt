package app.quicknote2

import kotlinx.coroutines.launch

// Resumes a saved note unless a live note is in progress and restarts its delayed follow-up job
suspend fun ResumeSaveJob(controller: NoteSessionManager, note: String) {
    // Refused while a live note is being recorded.
    if (controller.uiState.value.noteId != null) {
        controller.showMessage("请先完成当前速记")
        return
    }
    controller.pruneSegments(note)
    controller.onDraftChanged(note)
    val x = controller.pendingErrorNote.value
    // Only a different pending note has its follow-up cancelled here.
    val s = if (x == null) {
        null
    } else {
        x.takeIf { it != note }
    }
    s?.let { controller.cancelOrganize(it) }
    // Stop if the stored note could not be updated.
    if (controller.noteStore.modifyStoredNote(note, NoteFlagSetter(1, true)) == null) {
        return
    }
    controller.pendingErrorNote.value = note
    // Replaces any earlier delayed job so only one follow-up is pending.
    controller.cleanupJob?.cancel()
    controller.cleanupJob = controller.scope.launch { AutoSaveJob(controller, note) }
}
