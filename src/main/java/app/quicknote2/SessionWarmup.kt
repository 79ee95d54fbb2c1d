package app.quicknote2

import kotlinx.coroutines.flow.first

internal class SessionWarmup(
    private val manager: NoteSessionManager,
) {
    /**
     * Waits for loading to end; busyFlag is set after organizing and purging.
     */
    suspend operator fun invoke() {
        manager.noteStore.loading.first { !it }
        manager.restoredIds.value = manager.noteStore.organizeNotes()
        manager.noteStore.purgeDeletedNotes()
        manager.busyFlag.value = true
    }
}
