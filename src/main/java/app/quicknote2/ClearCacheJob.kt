package app.quicknote2

import android.database.sqlite.SQLiteException

// Updates the stored note, ignoring database errors
suspend fun ClearCacheJob(controller: NoteSessionManager, draftId: String) {
    try {
        // A database error leaves the note unchanged and is not reported.
        controller.noteStore.modifyStoredNote(draftId, StateReducer(8))
    } catch (_: SQLiteException) {
    }
}
