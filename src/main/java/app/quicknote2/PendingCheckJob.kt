package app.quicknote2

internal suspend fun pendingCheckJob(
    repository: QuickNoteStore,
    text: String,
) {
    // The text argument is used as the note key; opening the note clears its unseen mark (MarkdownMapper 16).
    repository.modifyStoredNote(text, MarkdownMapper(16))
}

/** pendingCheckJob as the suspend lambda Java launches on the session's scope (NotePageActionHandler, ClearFlagCoroutine). */
class PendingCheckJob(
    private val controller: NoteSessionManager,
    private val noteId: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = pendingCheckJob(controller.noteStore, noteId)
}
