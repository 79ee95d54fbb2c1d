/*
 * Passes each pending-downloads value from the grant repository to a ProperNounChangeHandler built
 * with the host and 0; the settings collector uses the same handler type with 1.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

/**
 * 以 [ProperNounChangeHandler] 收集待下载列表。
 *
 * @property host 持有授权仓库的 ViewModel，收集结果交给它处理。
 */
class CollectPendingDownloadsTask(
    private val host: LanveVelSetupViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.grantRepository.pendingDownloads
            .collect(ProperNounChangeHandler(host, 0))
    }
}
