/*
 * Waits until loaded emits true, stores the note if state(noteName) passes, then decrements
 * activeRetries and calls actions.
 */
package app.quicknote2

import kotlinx.coroutines.flow.first

internal suspend fun releaseSyncJob(
    worker: ScopedLoader,
    noteName: String?,
) {
    try {
        worker.loaded.first { it }
        if (noteName != null && worker.state(noteName)) {
            worker.store(noteName)
        }
    } finally {
        // This is in finally, so it runs even when the wait is cancelled or the store throws.
        worker.activeRetries--
        worker.actions()
    }
}
