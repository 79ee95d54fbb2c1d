/*
 * Variant 0 updates the note with StateReducer(10), flushes any pending note, resets the recording
 * UI state and finishes transcription; any other variant calls ensureOrganizeJob with true.
 */
package app.quicknote2

class CacheClearer(private val variant: Int, private val manager: NoteSessionManager, private val noteId: String) {
  suspend fun invoke() {
    when (variant) {
      0 -> {
        manager.noteStore.modifyNote(noteId, StateReducer(10))
        manager.flushPendingNote(null as PauseReason?)
        manager.uiState.value = QuickNoteRecordingState()
        manager.finishTranscription(noteId)
      }
      else -> manager.ensureOrganizeJob(noteId, true)
    }
  }
}
