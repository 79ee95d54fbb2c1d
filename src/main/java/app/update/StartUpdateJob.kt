package app.update

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartUpdateJob(
    private val controller: UpdateDownloadViewModel,
) {
    suspend fun run() {
                withContext(Dispatchers.IO) {
            ResetDownloadJob(controller.download).run()
        }
        // Set only after the reset on Dispatchers.IO has finished.
        controller.mutableReady.value = true
    }
}
