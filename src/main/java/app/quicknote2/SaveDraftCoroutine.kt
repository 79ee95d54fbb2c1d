/*
 * Saves a note's draft by pruning its segments and then applying a state reducer to the stored
 * note. A database error shows a message and is not rethrown. SaveDraftCoroutine wraps the same
 * call as a scope lambda.
 */
package app.quicknote2

import android.database.sqlite.SQLiteException

suspend fun saveDraft(service: NoteSessionManager, noteId: String) {
    service.pruneSegments(noteId)
    try {
        service.noteStore.modifyStoredNote(noteId, StateReducer(16))
    } catch (e: SQLiteException) {
        service.showMessage("\u6682\u65f6\u65e0\u6cd5\u4fdd\u5b58\uff0c\u8bf7\u91cd\u8bd5")
    }
}

/** saveDraft as the suspend lambda Java launches (ActionLauncher). */
class SaveDraftCoroutine(
    private val service: NoteSessionManager,
    private val noteId: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Each call runs saveDraft with the service and note id captured at construction.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = saveDraft(service, noteId)
}
