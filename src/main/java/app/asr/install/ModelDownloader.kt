/*
 * Starts model archive downloads through the platform DownloadManager and records each pending
 * download in the settings repository. downloadModel picks the primary or fallback URL and builds
 * a request that saves to local-asr/<artifactId>-<version>.zip under the app's external Downloads
 * directory. It enqueues the request, then stores the download id and the expected file through
 * ArtifactRecordUpdater. The returned ticket carries the id, the artifact and the expected file.
 * Enqueuing has to come first so that there is an id to record.
 */
package app.asr.install

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.lanvibex.LanveVelModelArtifact
import app.lanvibex.ResultLambda
import app.settings.ActivationMode
import app.settings.SettingsRepository
import app.ui2.AppHelpersKt.buildJsonConfig
import hashing.HashHelper
import java.io.File

class ModelDownloader(
    val context: Context,
    val installRepository: SettingsRepository,
) {
    @JvmField val lazyDelegate = buildJsonConfig(ResultLambda(11))
    /**
     * Enqueues the artifact's archive with the platform DownloadManager and records the pending
     * download in the install repository. If recording fails, the enqueued download is removed
     * again and the failure is rethrown.
     */
    suspend fun downloadModel(artifact: LanveVelModelArtifact, versionCode: String, activationMode: ActivationMode, useFallback: Boolean): ModelDownloadTicket {
        // When useFallback is true, fallbackDownloadUrl is used; if the chosen URL is blank,
        // require throws IllegalArgumentException before anything is enqueued.
        val downloadUrl = if (useFallback) artifact.fallbackDownloadUrl else artifact.downloadUrl
        require(!downloadUrl.isBlank()) {
            if (useFallback) "fallbackDownloadUrl must not be blank" else "downloadUrl must not be blank"
        }
        // For artifactId x and version 2, the name is x-2.zip.
        val fileName = "${artifact.artifactId}-${artifact.version}.zip"
        val downloadDirectory = "local-asr/"
        // The ticket's file is named by HashHelper.hashName, applied to the same directory and
        // file name that the request's destination uses.
        val expectedArchiveFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), HashHelper.hashName(downloadDirectory, fileName))
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
            .setTitle(artifact.displayName)
            .setDescription("Acme \u8BED\u97F3\u6A21\u578B")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(false)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "$downloadDirectory$fileName")
        val platformDownloader = context.getSystemService("download") as DownloadManager
        val downloadId = platformDownloader.enqueue(request)
        try {
            installRepository.updateSettings(ArtifactRecordUpdater(artifact, expectedArchiveFile, this@ModelDownloader, downloadId, versionCode, useFallback, activationMode))
        } catch (failure: Throwable) {
            try {
                platformDownloader.remove(downloadId)
            } catch (removeFailure: Throwable) {
                // A failure to remove the download is attached to the original failure as
                // suppressed, so the recording error is the one that is rethrown.
                failure.addSuppressed(removeFailure)
            }
            throw failure
        }

        return ModelDownloadTicket(downloadId, artifact, expectedArchiveFile)
    }

    /** Removes a download from DownloadManager; -1 is ignored and removal failures are swallowed. */
    fun cancelDownload(downloadId: Long) { if (downloadId == -1L) return; try { (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).remove(downloadId) } catch (_: Throwable) {} }
}
