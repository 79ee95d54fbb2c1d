/*
 * Asks the management client to prepare the claim, then updates owner.claimState only if it is
 * still this exact oldDuration object and the new role is still available.
 */
package app.ui2

import app.settings.QualityReason
import app.settings.RestoreStatus
import kotlinx.coroutines.CoroutineScope

internal class PreparedStateUpdater(
    private val owner: LanveVelSetupViewModel,
    private val oldDuration: DefaultServiceClaimUiState,
    private val newDuration: DefaultServiceClaimUiState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An exception here is not caught, so the cancel state is not cleared and claimState stays
        // as it is.
        val claimed = owner.managementClient.fetchConfig(QualityReason, false)
        owner.clearCancelState()
        val claimState = owner.claimState
        if (claimState.value !== oldDuration) return
        val role = newDuration.role
        if (!owner.isRoleAvailable(role)) return
        // Null clears the claim state only when the call succeeded and the grant is
        // PreparedUntested. Otherwise newDuration is copied with a message so the user can retry.
        claimState.value = if (!claimed || owner.grantRepository.currentGrant().status != RestoreStatus.PreparedUntested) {
            DefaultServiceClaimUiState.copy(newDuration, false, null,
                "\u5f53\u524d\u7528\u9014\u7684\u8d44\u683c\u5c1a\u672a\u51c6\u5907\u597d\uff0c\u8bf7\u91cd\u8bd5\u6216\u67e5\u770b\u5f53\u524d\u72b6\u6001", 0)
        } else {
            null
        }
    }
}
