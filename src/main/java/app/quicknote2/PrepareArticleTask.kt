/*
 * Updates the request's note through NoteTaskMapper, then waits for its network job if present,
 * and returns true.
 */
package app.quicknote2

suspend fun prepareArticle(repository: NoteSessionManager, request: Capture): Boolean {
    val projection = NoteTaskMapper(request, 2) 
    repository.noteStore.modifyNote(request.noteId, projection)
    request.network?.join()
    return true
}
