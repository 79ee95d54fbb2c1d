/*
 * Reads the DownloadManager row for the download id held by the UpdateDownloader and turns it into
 * the downloader's state, all under the downloader's lock. A successful row goes to
 * UpdateDownloader.verifyDownload. A retryable failure on the primary URL restarts the download on
 * info.apkUrl, and any other failure goes to reportFailure. Every other status publishes a
 * Downloading state with the byte counts. Nothing happens when no update info is held, no download
 * id is set, or the phase is already Ready or Failed.
 */
package app.update

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import android.app.DownloadManager
import kotlinx.coroutines.sync.withLock
import java.io.IOException

/** The download status sync: a suspend lambda (its last argument the completion the compiled callers pass). */
class SyncDownloadStatusJob(
    private val task: UpdateDownloader,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
                // StartDownloadJob and ResetDownloadJob take the same task.scope lock, so
                // updateInfo, downloadId and state cannot change while this runs.
                task.scope.withLock {
            // withLock is inline, so these early returns leave run itself.
            val info = task.updateInfo ?: return
            if (task.downloadId < 0L) return
            // Finished or failed downloads are not verified or reported again on later syncs.
            if ((task.state.value as UpdateDownloadState).phase in setOf(
                    DownloadPhase.Ready,
                    DownloadPhase.Failed
                )
            ) return
            task.downloadManager.query(DownloadManager.Query().setFilterById(task.downloadId))
                .use { cursor ->
                    if (!cursor.moveToFirst()) {
                        // An empty cursor means DownloadManager no longer has this id, so it is
                        // treated as a failure.
                        task.reportFailure("下载任务已移除，请重新更新")
                        return
                    }
                    val status =
                        cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    val reason =
                        cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
                    val bytes =
                        cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val total =
                        cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            try {
                                // Only an IOException from verification becomes a failure; any
                                // other exception propagates out of run.
                                UpdateDownloader.verifyDownload(task, info)
                            } catch (_: IOException) {
                                task.reportFailure("安装包无法读取，请重新更新")
                            }
                        }

                        // For example, reason 503 while downloadUrl equals apkOssUrl is retryable.
                        // ERROR_INSUFFICIENT_SPACE is outside both the range and the set, so it
                        // always reaches reportFailure.
                        DownloadManager.STATUS_FAILED -> {
                            // Failures from the primary source that are worth retrying on the fallback URL
                            val retryableOssFailure =
                                task.downloadUrl == info.apkOssUrl &&
                                        (reason in 400..599 || reason in setOf(
                                            DownloadManager.ERROR_CANNOT_RESUME,
                                            DownloadManager.ERROR_HTTP_DATA_ERROR,
                                            DownloadManager.ERROR_TOO_MANY_REDIRECTS,
                                            DownloadManager.ERROR_UNHANDLED_HTTP_CODE,
                                            DownloadManager.ERROR_UNKNOWN
                                        ))
                            // fallbackUrl is null unless the failure is retryable, which routes to
                            // the else branch.
                            val fallbackUrl = info.apkUrl.takeIf { retryableOssFailure }
                            if (fallbackUrl != null) {
                                // The failed download is discarded first, so startDownload
                                // replaces it rather than running beside it.
                                task.discardDownload()
                                task.startDownload(fallbackUrl, "阿里云下载失败，已切换 GitHub 备用源")
                            } else {
                                task.reportFailure(
                                    if (reason == DownloadManager.ERROR_INSUFFICIENT_SPACE) {
                                        "存储空间不足，无法下载更新"
                                    } else {
                                        "下载失败，请重试"
                                    }
                                )
                            }
                        }

                        else -> {
                            // Only a paused download gets a message; pending and running downloads
                            // get null, which clears any earlier message.
                            val message =
                                if (status == DownloadManager.STATUS_PAUSED) "等待网络继续下载" else null
                            // total is -1 while DownloadManager does not yet know the size.
                            task.stateFlow.value =
                                UpdateDownloadState(
                                    phase = DownloadPhase.Downloading,
                                    info = info,
                                    bytesDownloaded = bytes,
                                    totalBytes = total,
                                    message = message
                                )
                        }
                    }
                }
        }
    }
}
