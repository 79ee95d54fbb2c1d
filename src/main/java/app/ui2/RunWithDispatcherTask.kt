/*
 * Switches to Dispatchers.IO and runs TemplateSyncCoroutine, built from the view model's
 * repository and true, as the block, suspending the caller until it finishes.
 */
package app.ui2

import app.settings.TemplateSyncCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 调度器上运行 [TemplateSyncCoroutine]。
 */
class RunWithDispatcherTask(
    private val manager: ProperNounViewModel2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = manager.repository
        withContext(Dispatchers.IO, TemplateSyncCoroutine(repository, true))
    }
}
