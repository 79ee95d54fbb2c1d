/*
 * Applies a ProperNounSourceFilter, built from the host, the chosen provider ID and 3, as an
 * AppSettings-to-AppSettings edit of the settings repository's state.
 */
package app.ui2

import app.settings.AppSettings
import app.settings.ProviderId
import kotlinx.coroutines.CoroutineScope

/**
 * 以 [ProperNounSourceFilter] 更新设置仓库。
 */
class EnqueueDownloadTask(
    private val host: LanveVelSetupViewModel,
    private val item: ProviderId,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val action = ProperNounSourceFilter(host, item, 3)
        host.settingsRepository.editState(action as (AppSettings) -> AppSettings)
    }
}
