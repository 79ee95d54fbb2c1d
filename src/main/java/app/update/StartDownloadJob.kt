package app.update

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.sync.withLock

/** The download start UpdateDownloader runs on the IO dispatcher: a suspend lambda (its last argument the completion the compiled callers pass). */
class StartDownloadJob(
    private val task: UpdateDownloader,
    private val info: UpdateChannelInfo,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
                task.scope.withLock {
            // A download for the same info is kept when its phase is in this set, so calling this
            // again does not restart it. Failed, a missing id, or different info all start it
            // over.
            if (
                task.updateInfo != info ||
                task.downloadId < 0L ||
                (task.state.value as UpdateDownloadState).phase !in setOf(
                    DownloadPhase.Idle,
                    DownloadPhase.Downloading,
                    DownloadPhase.Verifying,
                    DownloadPhase.Ready
                )
            ) {
                task.discardDownload()
                task.updateInfo = info
                // This always starts from apkOssUrl. apkUrl is reached only through the fallback
                // in status sync.
                task.startDownload(info.apkOssUrl, null)
            }
        }
    }
}
