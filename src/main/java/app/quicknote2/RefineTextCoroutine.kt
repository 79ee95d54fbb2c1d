/*
 * Commits the prompt built by the ASR session to a stored note, or shows a message and stops when
 * there is no prompt.
 */
package app.quicknote2

suspend fun refineText(service: NoteSessionManager, noteId: String, onDone: () -> Unit) {
    val note = service.noteStore.findNote(noteId) ?: return
    val backend = service.backend as QuickNoteAsrService
    var text: String? = backend.session.buildPrompt()
    if (text == null) {
        service.showMessage("\u8bf7\u5148\u914d\u7f6e\u6587\u672c\u6574\u7406")
        return
    }
    // onDone runs only when commitNote reports success.
    if (service.commitNote(note, text, false)) {
        onDone()
    }
}
