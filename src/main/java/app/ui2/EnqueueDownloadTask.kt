package app.ui2

import app.settings.ProviderId
import kotlinx.coroutines.CoroutineScope

/**
 * 以 [EnqueueStep] 更新设置仓库。
 */
class EnqueueDownloadTask(
    private val host: LanveVelSetupViewModel,
    private val item: ProviderId,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val action = EnqueueStep(host, item, 3)
        host.settingsRepository.update(action)
    }
}
