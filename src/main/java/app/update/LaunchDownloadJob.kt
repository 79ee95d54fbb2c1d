package app.update

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import java.io.IOException

/** The download UpdateDownloadViewModel launches for an update: a suspend lambda (its last argument the completion the compiled callers pass). */
class LaunchDownloadJob(
    private val controller: UpdateDownloadViewModel,
    private val info: UpdateChannelInfo,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
                // Only IOException and IllegalStateException become messages. Any other exception,
                // including cancellation, propagates.
                try {
            controller.download.download(info)
        } catch (_: IOException) {
            controller.mutableProgress.value = "无法下载更新，请重试"
        } catch (_: IllegalStateException) {
            controller.mutableProgress.value = "无法启动下载，请检查存储空间"
        }
    }
}
