/*
 * While the calling scope is active, this runs a SyncDownloadStatusJob for the host's current
 * download on the IO dispatcher and then waits 750 ms; the download is read again on each pass.
 */
package app.ui2

import app.update.SyncDownloadStatusJob
import app.update.UpdateDownloadViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class PollLoop(private val host: UpdateDownloadViewModel) {
  suspend fun CoroutineScope.poll() {
    while (isActive) {
      val download = host.download
      withContext(Dispatchers.IO, SyncDownloadStatusJob(download))
      delay(750)
    }
  }
}
