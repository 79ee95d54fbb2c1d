package app.quicknote2

import app.quicknote2.NoteWorkflowState as NoteState

private suspend fun saveEditedRecord(
    viewModel: NoteSessionManager,
    recordId: String,
    title: String,
    body: String
) {
    // Edits are refused while any note is recording, before segments are pruned or the store is
    // read.
    if (viewModel.uiState.value.noteId != null) {
        viewModel.showMessage("请先完成当前速记")
        return
    }
    viewModel.pruneSegments(recordId)
    val existing = viewModel.noteStore.findNote(recordId) ?: return
    // Notes still being organized or transcribed are left unchanged.
    if (existing.status == NoteState.Organizing || existing.status == NoteState.Transcribing) {
        return
    }
    val hadRevisionLock = viewModel.onDraftChanged(recordId)
    val saved = viewModel.noteStore.modifyNote(recordId) { it.copy(title = title, body = body) }
    // No confirmation if the status changed during the update, or if onDraftChanged reported a
    // revision lock.
    if (
        saved != null &&
        saved.status != NoteState.Organizing &&
        saved.status != NoteState.Transcribing &&
        !hadRevisionLock
    ) {
        viewModel.showMessage("修改已保存")
    }
}
