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
    // The edit takes the note's one undo (the version before its last organise, rewrite or replacement): undone, it would
    // drop the edit.
    val saved = viewModel.noteStore.modifyNote(recordId) { it.copy(title = title, body = body, previous = null) }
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

/** saveEditedRecord as the suspend lambda Java launches (NotePageActionHandler: the page's edited title and body). */
class SaveEditedRecord(
    private val viewModel: NoteSessionManager,
    private val recordId: String,
    private val title: String,
    private val body: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = saveEditedRecord(viewModel, recordId, title, body)
}
