package app.quicknote2

import java.util.concurrent.CancellationException

// Reverts a note to its previous version; reports a failure to the user
suspend fun CancelDraftJob(controller: NoteSessionManager, draftId: String) {
    // The note currently being recorded is never reverted.
    if (controller.uiState.value.noteId == draftId) {
        return
    }
    controller.pruneSegments(draftId)
    val draft = controller.noteStore.findNote(draftId) ?: return
    // ApplyPatchJob checks these again on the current copy inside the transaction.
    if (draft.previous == null || draft.status == NoteWorkflowState.Organizing || draft.status == NoteWorkflowState.Transcribing) {
        return
    }
    controller.onDraftChanged(draftId)
    try {
        controller.noteStore.transactNote(draftId) { current -> ApplyPatchJob(controller, current) }
    } catch (x: CancellationException) {
        throw x
    } catch (_: Exception) {
        controller.showMessage("撤销未保存，请重试")
    }
}

/** CancelDraftJob as the suspend lambda Java launches on the session's scope (LoadNoteCoroutine). */
class CancelDraftJob(
    private val controller: NoteSessionManager,
    private val draftId: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = CancelDraftJob(controller, draftId)
}
