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
            // A blank input or code counts as a failed redeem without calling the client.
            if (trimmed.isEmpty() || code.isBlank()) {
                false
            } else {
                client.submit(RedeemCode(trimmed, code), false)
            }
        } catch (e: CancellationException) {
            // Rethrows when this coroutine itself is cancelled; any other cancellation becomes a
            // failed redeem.
            coroutineContext.ensureActive()
            false
        }
        owner.clearCancelState()
        val redeemState = owner.redeemState
        // Left untouched if another update replaced oldDuration while the request ran.
        if (redeemState.value !== oldDuration) return
        if (!owner.isRoleUsable(newDuration.role)) return
        // A redeem reported as successful still fails unless accessValidUntil is set.
        if (!redeemed || owner.defaultServiceRepository.state.value.accessValidUntil == null) {
            redeemState.value = oldDuration.copy(
                busy = false,
                error = "\u5151\u6362\u672a\u5b8c\u6210\uff0c\u4fdd\u7559\u5f53\u524d\u65f6\u957f\uff0c\u53ef\u91cd\u8bd5",
            )
            return
        }
        // Cleared only on success; every failure path returns above with them kept.
        owner.lastRedeemInput = null
        owner.lastRedeemCode = null
        redeemState.value = oldDuration.copy(
            token = "",
            busy = false,
            verified = true,
        )
    }
}
