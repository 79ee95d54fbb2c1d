package app.quicknote2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState as SnackbarHost
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

// Shows the "deleted" snackbar and restores the draft when the undo action is taken
suspend fun DeleteDraftJob(snackbar: SnackbarHost, controller: NoteSessionManager, draftState: MutableState<String?>) {
    // Nothing to restore when no draft is held.
    val x = draftState.value ?: return
    if (snackbar.showSnackbar(
            message = "已删除",
            actionLabel = "撤销",
            duration = SnackbarDuration.Long
        ) == SnackbarResult.ActionPerformed
    ) {
        // Restoring runs in the controller's scope, not in this snackbar job.
        controller.scope.launch { ResetSelection(controller, x) }
    }
}

/** The screens' delete (VoiceNoteScreens.deleteNote): the session's delete, then the undo snackbar while it can be undone. */
class DeleteNoteTask(
    private val snackbar: SnackbarHost,
    private val controller: NoteSessionManager,
    private val noteId: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        ResumeSaveJob(controller, noteId)
        if (controller.pendingErrorNote.value == noteId) {
            DeleteDraftJob(snackbar, controller, androidx.compose.runtime.mutableStateOf<String?>(noteId))
        }
    }
}
