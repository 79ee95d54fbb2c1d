/*
 * Finds out whether the note named by noteText is gone from the session's note list. If it is gone
 * and the screen is on a route other than Home or Live, the screen is reset to home and a snackbar
 * is shown.
 */
package app.quicknote2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

private suspend fun confirmDraftRemoval(
    viewModel: NoteSessionManager,
    snackbarHost: SnackbarHostState,
    isNoteEnabled: MutableState<Boolean>,
    noteText: MutableState<String?>,
    selectedDraft: MutableState<QuickNoteRecordingState>,
    draftStatus: MutableState<ScreenRoute>,
    extraState: MutableState<Any?>,
    errorState: MutableState<Any?>
) {
    if (isNoteEnabled.value) {
        val value = noteText.value
        // A null id or the fixed sample id is never looked up, so neither can cause a reset.
        if (value != null && value != "vime-sample-note") {
            // notesFlow is the Java session's read-only view of the store's note list.
            @Suppress("UNCHECKED_CAST")
            val it = (viewModel.notesFlow.value as List<QuickNote>).iterator()
            while (true) {
                if (!it.hasNext()) {
                    // This point is reached only after every listed note failed to match. If the
                    // selected draft still carries this id, the function stops here.
                    if (selectedDraft.value.noteId == noteText.value) {
                        return
                    }
                    val value2 = draftStatus.value
                    // Home and Live need no redirect. The snackbar suspends until it is dismissed,
                    // and the function returns only after that.
                    if (value2 != ScreenRoute.Home && value2 != ScreenRoute.Live) {
                        VoiceNoteScreens.resetToHome(viewModel, noteText, draftStatus, extraState, errorState)
                        snackbarHost.showSnackbar("文稿已删除")
                        return
                    }
                    return
                }
                val note = it.next()
                // The note still exists, so nothing was removed
                if (note.id == noteText.value) {
                    return
                }
            }
        }
    }
}
