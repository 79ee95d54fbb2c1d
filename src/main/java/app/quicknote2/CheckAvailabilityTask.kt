/*
 * Sets a Compose flag to whether the repository reports the note ready, or to false when no note
 * is given.
 */
package app.quicknote2

import androidx.compose.runtime.MutableState

suspend fun checkAvailability(
    model: QuickNote?,
    repository: NoteSessionManager,
    availableFlag: MutableState<Boolean>
) {
    if (model == null) {
        availableFlag.value = false
        return
    }
    availableFlag.value = repository.isNoteReady(model)
}
