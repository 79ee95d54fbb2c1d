package app.quicknote2

/**
 * Unknown ids and notes without previous are left unchanged.
 */
private suspend fun oneShotLease(session: NoteSessionManager, noteId: String) {
    if (session.noteStore.findNote(noteId)?.previous != null) {
        session.noteStore.modifyNote(noteId, StateReducer(9))
    }
}

/** oneShotLease as the suspend lambda Java launches for the note the screen leaves (ResetStateCoroutine): its one undo goes. */
class RemoveExistingItemCoroutine(
    private val session: NoteSessionManager,
    private val noteId: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = oneShotLease(session, noteId)
}
