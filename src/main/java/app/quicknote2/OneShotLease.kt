package app.quicknote2

/**
 * Unknown ids and notes without previous are left unchanged.
 */
private suspend fun oneShotLease(session: NoteSessionManager, noteId: String) {
    if (session.noteStore.findNote(noteId)?.previous != null) {
        session.noteStore.modifyNote(noteId, StateReducer(9))
    }
}
