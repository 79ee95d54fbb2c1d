package app.update

import kotlinx.coroutines.sync.withLock

class ResetDownloadJob(
    private val task: UpdateDownloader,
) {
    suspend fun run() {
                task.scope.withLock {
            task.discardDownload()
            task.updateInfo = null
            // commit() writes synchronously while the lock is still held.
            task.prefs.edit().clear().commit()
            task.state.value = UpdateDownloadState()
        }
    }
}
