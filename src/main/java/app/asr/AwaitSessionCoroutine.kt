package app.asr

import app.coroutines.JobHandle
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the given job completes; the scope receiver is not used.
 */
private suspend fun CoroutineScope.awaitSession(job: JobHandle) {
    job.join()
}
