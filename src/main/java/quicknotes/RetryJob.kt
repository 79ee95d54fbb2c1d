package quicknotes

import app.quicknote2.ScopedLoader
import app.quicknote2.releaseSyncJob
import kotlinx.coroutines.CoroutineScope

/** The service's RETRY job (ReleaseSyncJob.kt's releaseSyncJob) as the suspend lambda QuickNoteService launches. */
class RetryJob(
    private val loader: ScopedLoader,
    private val noteId: String?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = releaseSyncJob(loader, noteId)
}
