/*
 * When noteId is the pending error note, this cancels any cleanup job, clears the pending marker
 * and updates the stored note through NoteFlagSetter.
 */
package app.quicknote2

import app.quicknote2.NoteFlagSetter as StoredNoteUpdate

suspend fun ResetSelection(session: NoteSessionManager, noteId: String) {
    if (session.pendingErrorNote.value != noteId) {
        return
    }
    val cleanupJob = session.cleanupJob
    if (cleanupJob != null) {
        cleanupJob.cancel(null)
    }
    session.pendingErrorNote.value = null
    session.noteStore.modifyStoredNote(noteId, StoredNoteUpdate(1, false))
}
