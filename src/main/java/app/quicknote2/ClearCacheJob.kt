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

/** ClearCacheJob as the suspend lambda Java launches (NoteIdTask). */
class ClearCacheJob(
    private val controller: NoteSessionManager,
    private val draftId: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = ClearCacheJob(controller, draftId)
}
