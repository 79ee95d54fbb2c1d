/*
 * Redeems the entered code for the duration offer, then updates owner.offerState only if it still
 * holds this exact oldDuration object and the new duration's role is still available. Blank input,
 * a blank code, a failed or cancelled redeem, or a grant without an access-valid-until time keeps
 * the old duration with a retry message. Success clears the saved key and id and sets a done
 * state.
 */
package app.ui2

import app.settings.RedeemCode
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal class DurationExchangeTask(
    private val owner: LanveVelSetupViewModel,
    private val input: String,
    private val code: String,
    private val oldDuration: DefaultServiceRedeemUiState,
    private val newDuration: DefaultServiceRedeemUiState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val redeemed = try {
            val client = owner.managementClient
            val trimmed = input.trim()
            if (trimmed.isEmpty() || code.isBlank()) {
                false
            } else {
                client.fetchConfig(RedeemCode(trimmed, code), false)
            }
        } catch (e: CancellationException) {
            // This rethrows only when this coroutine was itself cancelled. A cancellation from
            // elsewhere counts as a failed redeem.
            coroutineContext.ensureActive()
            false
        }
        owner.clearCancelState()
        val redeemState = owner.offerState
        // An identity check: if another update replaced the state meanwhile, this result is
        // dropped.
        if (redeemState.value !== oldDuration) return
        if (!owner.isRoleAvailable(newDuration.role)) return
        if (!redeemed || owner.grantRepository.currentGrant().grant?.snapshot?.accessValidUntil == null) {
            redeemState.value = DefaultServiceRedeemUiState.copy(oldDuration, "", false, false,
                "\u5151\u6362\u672a\u5b8c\u6210\uff0c\u4fdd\u7559\u5f53\u524d\u65f6\u957f\uff0c\u53ef\u91cd\u8bd5", 2 or 8)
            return
        }
        owner.lastSavedKey = null
        owner.lastSavedId = null
        redeemState.value = DefaultServiceRedeemUiState.copy(oldDuration, "", false, true, null, 16)
    }
}
