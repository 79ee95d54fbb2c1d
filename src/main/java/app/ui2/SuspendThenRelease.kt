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
        repository.b()
        // Runs only after b() returns normally; an exception from b() skips the callback.
        callback()
    }
}
