/*
 * Applies an update action to a stored note; when the database throws, the note id goes into the
 * busy set.
 */
package app.quicknote2

import android.database.sqlite.SQLiteException
import app.asr.ActionLambda
import app.util.ArrayFactory

suspend fun removeActive(service: NoteSessionManager, noteId: String, update: QuickNoteLayout) {
    try {
        service.noteStore.modifyStoredNote(noteId, ActionLambda(14, update))
        return
    } catch (e: SQLiteException) {
        val ids = service.busyIds
        // Rereads the set and retries until updateState accepts the change from the value just
        // read, so a concurrent update is not lost.
        while (true) {
            val current = ids.value
            if (ids.updateState(current, ArrayFactory.updatedSet(current as Set<String>, noteId))) {
                break
            }
        }
    }
}
