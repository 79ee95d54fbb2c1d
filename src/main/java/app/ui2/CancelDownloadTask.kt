/*
 * Cancels the recorded model download: it reads the first emitted install metadata and, when the
 * last download ID is not -1, removes that download from the system DownloadManager and then
 * updates the install repository for that same ID.
 */
package app.ui2

import android.app.DownloadManager
import app.asr.install.updateSettings
import app.keyboard.ui.StateUpdateLambda
import app.settings.LanveVelModelInstallMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * 若存在上次的下载 ID，则从 DownloadManager 移除该任务并更新安装状态。
 */
class CancelDownloadTask(
    private val host: LanveVelSetupViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = host.metadataRepository
        val flow = repository.flow
        val lanveVelModelInstallMetadata = flow
            .first() as LanveVelModelInstallMetadata
        val downloadId = lanveVelModelInstallMetadata.lastDownloadId
        // A value of -1 means no download was recorded, so nothing is removed or updated.
        if (downloadId != -1L) {
            val context = host.modelDownloader.context
            val manager = (context.getSystemService("download") as DownloadManager)
            manager.remove(downloadId)
            host.modelDownloader.installRepository
                .updateSettings(StateUpdateLambda(downloadId, 5))
        }
    }
}
