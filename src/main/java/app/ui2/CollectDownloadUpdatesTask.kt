/*
 * Passes every value of the settings repository's state flow to a ProperNounChangeHandler built
 * with the host and 1, suspending for as long as collection lasts.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

/**
 * 以 [ProperNounChangeHandler] 收集设置仓库的数据流。
 */
class CollectDownloadUpdatesTask(
    private val host: LanveVelSetupViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.settingsRepository.stateFlow()
            .collect(ProperNounChangeHandler(host, 1))
    }
}
