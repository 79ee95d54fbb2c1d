package app.ui2

import app.settings.AsrPhase
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Refreshes the balance through the management client.
 *
 * The refresh status is only updated while [entry] is still the current one and [role] is still active:
 * success clears it, failure keeps the role with an error message.
 */
internal suspend fun refreshCoroutine2(vm: LanveVelSetupViewModel, entry: DefaultServiceRefreshUiState, role: ProperNounSource) {
    val client = vm.managementClient
    val fetched = try {
        client.fetchConfig(AsrPhase, false)
    } catch (e: CancellationException) {
        // This rethrows only if this coroutine was cancelled; any other cancellation counts as an
        // unfinished refresh.
        coroutineContext.ensureActive()
        false
    }
    // This runs even when the result is dropped below.
    vm.clearCancelState()
    val store = vm.refreshState
    val active = store.value
    // Identity check: a newer entry or a role change makes this result stale.
    if (active !== entry || !vm.isRoleAvailable(role)) return
    val next = if (fetched) null else DefaultServiceRefreshUiState(
        entry.role, false, "刷新未完成，保留当前时长，可重试",
    )
    store.value = next
}

/** The block the default service's refresh launches (ActionDispatcher kind 20). */
internal class RefreshCoroutine2(
    private val vm: LanveVelSetupViewModel,
    private val entry: DefaultServiceRefreshUiState,
    private val role: ProperNounSource,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refreshCoroutine2(vm, entry, role)
}
