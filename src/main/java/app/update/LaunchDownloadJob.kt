package app.update

import java.io.IOException

class LaunchDownloadJob(
    private val controller: UpdateDownloadViewModel,
    private val info: UpdateChannelInfo,
) {
    suspend fun run() {
                // Only IOException and IllegalStateException become messages. Any other exception,
                // including cancellation, propagates.
                try {
            controller.download.startUpdate(info)
        } catch (_: IOException) {
            controller.mutableProgress.value = "无法下载更新，请重试"
        } catch (_: IllegalStateException) {
            controller.mutableProgress.value = "无法启动下载，请检查存储空间"
        }
    }
}
