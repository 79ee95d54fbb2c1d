/*
 * When run is called, the session's note is updated through NoteTaskMapper with argument 1.
 */
package app.quicknote2

internal class RecordingRelease(
    private val controller: NoteSessionManager,
    private val session: Capture
) {
    suspend fun run() {
        controller.noteStore.modifyNote(
            session.noteId,
            NoteTaskMapper(session, 1) as (QuickNote) -> QuickNote
        )
    }
}
