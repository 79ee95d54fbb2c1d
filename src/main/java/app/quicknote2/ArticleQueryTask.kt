package app.quicknote2

suspend fun articleQuery(repository: NoteSessionManager, query: String) {
    // Only forwards the query; nothing is returned or caught here.
    repository.pruneSegments(query) 
}
