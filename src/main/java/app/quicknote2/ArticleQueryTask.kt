/*
 * Forwards a query to the session manager's pruneSegments, and wraps that call in a class that
 * implements the suspend scope lambda so it can be launched as a coroutine.
 */
package app.quicknote2

suspend fun articleQuery(repository: NoteSessionManager, query: String) {
    repository.pruneSegments(query) 
}

/** articleQuery as the suspend lambda Java launches (NoteIdTask). */
class ArticleQueryTask(
    private val repository: NoteSessionManager,
    private val query: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = articleQuery(repository, query)
}
