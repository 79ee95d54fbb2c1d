package app.quicknote2

import kotlinx.coroutines.flow.first

private suspend fun releaseSyncJob(
    worker: ScopedLoader,
    noteName: String?,
) {
    try {
        worker.loaded.first { it }
        if (noteName != null && worker.state(noteName)) {
            worker.store.markSynced(noteName)
        }
    } finally {
        worker.retries--
        worker.actions.finish()
    }
}
