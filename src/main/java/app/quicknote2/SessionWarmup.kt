/*
 * Starts a note session: it waits until the store stops loading, stores the ids that organizeNotes
 * returns, purges deleted notes, and only then sets busyFlag to true.
 */
package app.quicknote2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** The session's start-up job (a suspend lambda the session launches). */
internal class SessionWarmup(
    private val manager: NoteSessionManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        manager.noteStore.loading.first { !it }
        manager.restoredIds.value = manager.noteStore.organizeNotes()
        manager.noteStore.purgeDeletedNotes()
        manager.busyFlag.value = true
    }
}
