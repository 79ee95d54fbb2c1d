package app.ui2

import app.settings.DefaultServiceOffer
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Reads the trial offer and writes its terms into [LanveVelSetupViewModel.trialState].
 *
 * The state is only updated while [expect] is still the current value and [role] is still active.
 */
internal suspend fun readCouponCoroutine(vm: LanveVelSetupViewModel, expect: DefaultServiceClaimUiState, role: ProperNounSource) {
    // This rethrows if this coroutine was cancelled; any other cancellation reads as a missing
    // offer.
    val offer = try { vm.managementClient.refresh() as DefaultServiceOffer? } catch (e: CancellationException) { coroutineContext.ensureActive(); null }
    val q = vm.claimState
    val current = q.value
    // Dropped when the trial state was replaced or the role changed.
    if (current !== expect || !vm.isRoleAvailable(role)) return
    var next = DefaultServiceClaimUiState.copy(expect, false, offer?.policy, null, 4 or 16)
    // A missing offer takes precedence over the claim check; null means no message.
    val completed =
        if (offer == null) "暂时无法读取试用条款，请重试"
        else if (!next.isOfferApplicable()) "当前 Android 版本暂不可领取"
        else null
    next = DefaultServiceClaimUiState.copy(next, false, null, completed, 2 or 4 or 8)
    q.value = next
}
