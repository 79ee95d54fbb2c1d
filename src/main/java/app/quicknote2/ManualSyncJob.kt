/*
 * Invoking the job calls the session manager's flushPendingNote with PauseReason.Manual.
 */
package app.quicknote2

class ManualSyncJob(
    private val syncer: NoteSessionManager,
) {
    suspend operator fun invoke() {
        syncer.flushPendingNote(PauseReason.Manual)
    }
}
