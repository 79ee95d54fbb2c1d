package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * 在 STARTED 生命周期内重复执行 [block]。
 *
 * @property lifecycleOwner 当前界面的生命周期持有者
 * @property block 在 STARTED 状态内执行的逻辑
 */
class LifecycleFlowCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until DESTROYED; block is cancelled on leaving STARTED and
        // started again from scratch on re-entry.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }
}
