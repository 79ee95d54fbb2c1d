package app.update

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The reset that readies UpdateDownloadViewModel: a suspend lambda (its last argument the completion the compiled callers pass). */
class StartUpdateJob(
    private val controller: UpdateDownloadViewModel,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
                withContext(Dispatchers.IO) {
            ResetDownloadJob(controller.download).run()
        }
        // Set only after the reset on Dispatchers.IO has finished.
        controller.mutableReady.value = true
    }
}
