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
    // Preserved before the job entry is removed and transcription finishes.
    noteStore.modifyNote(noteName, StoreUpdate.Preserve)
    organizeJobs.remove(noteName)
    finishTranscription(noteName)
}
