/*
 * Suspends until the given job completes.
 */
package app.asr

import kotlinx.coroutines.Job as JobHandle
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.awaitSession(job: JobHandle) {
    job.join()
}
