package app.ui2

import O.d2_2
import kotlinx.coroutines.CoroutineScope

/**
 * 先执行挂起调用，完成后再调用 [callback]。
 */
class SuspendThenRelease(
    private val repository: d2_2,
    private val callback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.hide()
        // Runs only after hide() returns normally; an exception from hide() skips the callback.
        callback()
    }
}
