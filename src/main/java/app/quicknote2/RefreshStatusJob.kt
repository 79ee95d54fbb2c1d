/*
 * Handles one open request at a time and routes it to one of four outcomes. Requests are ignored
 * while modeState is false or when the request value equals lastSeen. With no note id, the screen
 * resets to home and unlocks. An id matching the recording note opens it live, and an id found in
 * notesFlow opens that saved note. Any other id resets to home and shows a deleted-note snackbar.
 */
package app.quicknote2

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.longValue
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
    noteUiStateHolder: () -> Unit,
    ensureShareState: MutableState<QuickNoteRecordingState>,
    snackbarHost: SnackbarHost
) {
    // lastSeen is not updated on this early return, so a request that arrives while modeState is
    // false is still handled once the mode is on.
    if (!modeState.value) {
        return
    }
    val s = statusParam ?: return
    val statusTs = lastSeen.longValue
    if (s == statusTs) {
        return
    }
    // The value is stored before any routing, so the same request value is never handled twice,
    // even though every branch below returns.
    lastSeen.longValue = s

    if (flagParam == null) {
        VoiceNoteScreens.resetToHome(controller, lastStateHolder, uiStateStateHolder, documentStateHolder, sheetStateStateHolder)
        VoiceNoteScreens.ensureShareState(shareState, noteUiStateHolder, UiAction.Unlock, null, null, 24)
        return
    }
    // This check comes before the notesFlow lookup, so the recording note opens live even if it
    // also appears in the saved list.
    if (ensureShareState.value.noteId == flagParam) {
        VoiceNoteScreens.ensureShareState(shareState, noteUiStateHolder, UiAction.OpenLive, null, null, 24)
        return
    }
    @Suppress("UNCHECKED_CAST")
    val note = (controller.notesFlow.value as List<QuickNote>).firstOrNull { it.id == flagParam }
    if (note != null) {
        VoiceNoteScreens.ensureShareState(shareState, noteUiStateHolder, UiAction.OpenNote, note.id, null, 16)
        return
    }
    VoiceNoteScreens.resetToHome(controller, lastStateHolder, uiStateStateHolder, documentStateHolder, sheetStateStateHolder)
    snackbarHost.showSnackbar("文稿已删除")
}
