package app.update

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.sync.withLock

/** The download reset: a suspend lambda (its last argument the completion the compiled callers pass). */
class ResetDownloadJob(
    private val task: UpdateDownloader,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
                task.scope.withLock {
            task.discardDownload()
            task.updateInfo = null
            // commit() writes synchronously while the lock is still held.
            task.prefs.edit().clear().commit()
            task.stateFlow.value = UpdateDownloadState()
        }
    }
}
