/*
 * Saves provider settings through an editState call whose ProviderSaveHandler receives a holder
 * created here. If the holder's value is still null after the edit, it queues a
 * ProviderSelectHandler with the same arguments. The holder's value then goes to the callback.
 */
package app.ui2

import app.asr.MultiLambda
import app.settings.AppSettings
import app.settings.ProviderId
import kotlinx.coroutines.CoroutineScope

internal class ResultCollector(
    private val owner: LanveVelSetupViewModel,
    private val callback: MultiLambda,
    private val items: List<Any?>,
    private val key: String,
    private val flag: Boolean?,
    private val enabled: Boolean,
    private val mode: ProviderId,
    private val text: String,
    private val options: List<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flagRef = D3.w_2<Any?>()
        owner.settingsRepository.editState(
            ProviderSaveHandler(flagRef, items, key, flag, enabled, mode, text, owner, options) as (AppSettings) -> AppSettings,
        )
        if (flagRef.d == null) {
            owner.runAfterSetup(
                ProviderSelectHandler(
                    items,
                    key,
                    flag,
                    enabled,
                    mode,
                    text,
                    owner,
                    options,
                ),
            )
        }
        // The callback runs whether or not the selection was queued, and it may receive null.
        callback.invoke(flagRef.d)
    }
}
