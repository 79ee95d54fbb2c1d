package app.quicknote2

internal suspend fun pendingCheckJob(
    repository: QuickNoteStore,
    text: String,
) {
    // The text argument is used as the note key.
    repository.notes.updateNote(text) { it.copy(state = NoteState.Pending) }
}
