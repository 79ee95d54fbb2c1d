/*
 * Processes a finished download through the receiver using the application context, then finishes
 * the broadcast's pending result whether or not processing throws.
 */
package app.asr.install

import android.content.BroadcastReceiver
import android.content.Context
import com.prirofen.android.localasrinstall.LanveVelDownloadCompleteReceiver

suspend fun handleDownloadComplete(
    receiver: LanveVelDownloadCompleteReceiver,
    context: Context,
    downloadId: Long,
    pendingResult: BroadcastReceiver.PendingResult,
) {
    try {
        val appContext = context.applicationContext
        receiver.processDownload(appContext, downloadId)
    } finally {
        pendingResult.finish()
    }
}
