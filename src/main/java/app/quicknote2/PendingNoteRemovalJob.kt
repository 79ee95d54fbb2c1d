package app.quicknote2

private suspend fun NoteSessionManager.removePendingNote(noteName: String) {
    // Waits for autosave so the note read below holds the latest saved text.
    autoSaveJob.join()
    val note = noteStore.findNote(noteName)
    if (note?.isReadyForTranscription() != true || note.transcript.isBlank()) {
        organizeJobs.remove(noteName)
        return
    }
    val service = getActiveService(note)
    if (service == null) {
        organizeJobs.remove(noteName)
        return
    }
    // The suspect segments are kept as they are (StateReducer 7, the Preserve step) before the job entry
    // is removed and transcription finishes.
    noteStore.modifyNote(noteName, StateReducer(7))
    organizeJobs.remove(noteName)
    finishTranscription(noteName)
}

/** removePendingNote as the suspend lambda the note's organise job map starts (CacheLoadLambda). */
class PendingNoteRemovalJob(
    private val manager: NoteSessionManager,
    private val noteName: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = manager.removePendingNote(noteName)
}
