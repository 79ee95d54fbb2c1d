package app.quicknote2

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState as SnackbarHost

// Handles each new open request once: unlock, open the live note or open a saved note
suspend fun RefreshStatusJob(
    statusParam: Long?,
    flagParam: String?,
    controller: NoteSessionManager,
    modeState: MutableState<Boolean>,
    lastSeen: MutableLongState,
    lastStateHolder: MutableState<*>,
    uiStateStateHolder: MutableState<*>,
    documentStateHolder: MutableState<*>,
    sheetStateStateHolder: MutableState<*>,
    shareState: MutableState<*>,
    noteUiStateHolder: ActionCallback,
    ensureShareState: MutableState<RecordingState>,
    snackbarHost: SnackbarHost
) {
    // Requests are ignored while the mode flag is off.
    if (!modeState.value) {
        return
    }
    // A null status means there is no request; an equal timestamp was already handled.
    val s = statusParam ?: return
    val statusTs = lastSeen.longValue
    if (s == statusTs) {
        return
    }
    // Recorded before acting so the same request never runs twice.
    lastSeen.longValue = s

    // No note id: clear the selection and ask for unlock.
    if (flagParam == null) {
        ResetSelectionAndUi(controller, lastStateHolder, uiStateStateHolder, documentStateHolder, sheetStateStateHolder)
        openTarget(shareState, noteUiStateHolder, LaunchTarget.Unlock)
        return
    }
    // The note being recorded opens the live view rather than a saved copy.
    if (ensureShareState.value.noteId == flagParam) {
        openTarget(shareState, noteUiStateHolder, LaunchTarget.OpenLive)
        return
    }
    val note = controller.notesFlow.value.firstOrNull { it.id == flagParam }
    if (note != null) {
        openTarget(shareState, noteUiStateHolder, LaunchTarget.OpenNote, note.id)
        return
    }
    // The id matches no known note, so it was deleted.
    ResetSelectionAndUi(controller, lastStateHolder, uiStateStateHolder, documentStateHolder, sheetStateStateHolder)
    snackbarHost.showSnackbar("文稿已删除")
}
