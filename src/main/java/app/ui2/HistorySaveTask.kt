/*
 * Saves the local-history choice made from settings while busy is set and the error is cleared. On
 * success it queues a follow-up through runAfterSetup.
 */
package app.ui2

import app.common.ToggleLambda
import app.settings.EnableSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class HistorySaveTask(
    private val owner: LanveVelSetupViewModel,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.busy.value = true
        owner.errorState.value = null
        val source = EnableSource.Settings
        runCatching {
            owner.historyPreference.recordChoice(enabled, source)
        }.onSuccess {
            owner.runAfterSetup(ToggleLambda(15, enabled))
        }.onFailure {
            // Cancellation is rethrown rather than shown as an error, so busy is not reset on that
            // path.
            if (it is CancellationException) throw it
            owner.errorState.value = "\u4fdd\u5b58\u672c\u5730\u5386\u53f2\u9009\u62e9\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\u3002"
        }
        owner.busy.value = false
    }
}
