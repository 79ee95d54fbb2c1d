/*
 * Applies an ApplyChoiceAction, built from this task's values, the host and 1, as an edit of the
 * settings state, then invokes the callback with null.
 */
package app.ui2

import app.asr.MultiLambda
import app.settings.AppSettings
import app.settings.ProviderId
import kotlinx.coroutines.CoroutineScope

/**
 * 以 [ApplyChoiceAction] 更新设置仓库，完成后通知 [callback]。
 */
class StartDownloadJobTask(
    private val host: LanveVelSetupViewModel,
    private val callback: MultiLambda,
    private val enabled: Boolean?,
    private val force: Boolean,
    private val item: ProviderId,
    private val name: String,
    private val pending: List<Any?>,
    private val entries: List<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The arguments follow the action's parameter order, not this constructor's.
        val action = ApplyChoiceAction(
            this.enabled,
            this.force,
            item,
            name,
            this.pending,
            host,
            this.entries,
            1
        )
        host.settingsRepository
            .editState(action as (AppSettings) -> AppSettings)
        // This is reached only after editState returns; if the edit throws, the callback is not
        // called.
        callback.invoke(null)
    }
}
