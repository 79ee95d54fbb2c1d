/*
 * Handles DownloadManager completion broadcasts for a pending local ASR model install. It first
 * checks that the finished download is the one recorded as pending, then reads its status. A
 * failed download either starts a fallback download, if none was tried yet, or records a failure
 * code. A successful one moves the stored stage to download-complete and then installing, and
 * unpacks the archive into app storage. The artifact comes from the stored pending JSON when it
 * matches, otherwise from the fetched catalog, and a successful install can switch the engine to
 * the local one.
 */
package com.prirofen.android.localasrinstall

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.asr.install.INSTALL_STAGE_V2_DOWNLOAD_COMPLETE
import app.asr.install.INSTALL_STAGE_V2_INSTALLING
import app.asr.install.INSTALL_STAGE_V2_INSTALL_FAILED
import app.asr.install.InstallComponent
import app.asr.install.LOCAL_ASR_ENGINE_ID
import app.asr.install.InstalledState
import app.asr.install.ManifestFetcher
import app.asr.install.ModelDownloader
import app.asr.install.ModelInstallHolder
import app.asr.install.copy
import app.asr.install.installModel
import app.asr.install.setLanveVelEngineConfig
import app.asr.install.updateSettings
import components.HiltAppMarker
import app.lanvibex.LanveVelModelArtifact
import app.settings.ActivationMode
import app.settings.LanveVelModelInstallMetadata
import app.settings.ServiceStateSource
import app.settings.SettingsRepository
import app.ui2.ComposeUtils
import app.util.fetchLanveVelModels
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

// Version code of this build; artifacts requiring a higher one are rejected.
private const val APP_VERSION_CODE = 374

class LanveVelDownloadCompleteReceiver : BroadcastReceiver() {

    @Inject lateinit var settingsRepository: ServiceStateSource
    /**
     * Holds the pending-install metadata: its flow's first value drives each decision, and
     * updateSettings records the stage and error codes.
     */
    @Inject lateinit var installRepository: SettingsRepository
    @Inject lateinit var downloader: ModelDownloader
    @Inject lateinit var catalogSource: ManifestFetcher
    @Inject lateinit var installCoordinator: ModelInstallHolder

    /**
     * Read outside the lock for a cheap fast path, and volatile so that a true written under the
     * lock by another thread is seen here.
     */
    @Volatile
    private var injected = false
    private val lock = Any()

    /**
     * Unknown keys in the stored artifact JSON are ignored instead of making the decode fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs before the action check, so even broadcasts this receiver ignores trigger
        // it.
        ensureInjected(context, intent)
        if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        // A missing extra yields -1, which is treated as no download to handle.
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        if (downloadId == -1L) return

        // goAsync keeps the broadcast alive while the IO coroutine runs, and the finally releases
        // it on success, error or cancellation.
        val pendingResult = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                processDownload(context, downloadId)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } finally {
                pendingResult.finish()
            }
        }
    }

    internal suspend fun processDownload(context: Context, downloadId: Long) {
        // Uses only the current stored value; the cast throws if the flow emits another type.
        val installState = installRepository.flow.first() as LanveVelModelInstallMetadata
        // Completions for any other download id are ignored, so stale or unrelated broadcasts
        // change nothing.
        if (installState.lastDownloadId != downloadId) return

        try {
            handleDownloadResult(context, downloadId, installState)
        } finally {
            // The DownloadManager entry is cancelled whether handling succeeds, returns early or
            // throws.
            downloader.cancelDownload(downloadId)
        }
    }

    suspend fun handleDownloadResult(
        context: Context,
        downloadId: Long,
        installState: app.settings.LanveVelModelInstallMetadata,
    ) {
        if (!installState.hasPendingInstall) return
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query().setFilterById(downloadId)
        // Status stays null when the cursor is null, empty or lacks the status column, and null is
        // handled as a failure.
        val status = downloadManager.query(query)?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            if (statusIndex < 0) return@use null
            cursor.getInt(statusIndex)
        }
        if (status != DownloadManager.STATUS_SUCCESSFUL) {
            // A true result means a new download was queued, and it will raise its own broadcast,
            // so the stage is not marked failed here.
            if (!installState.fallbackDownloadAttempted && tryDownloadArtifact(installState)) return
            // For example, STATUS_FAILED (16) gives "download_status_16", and a null status gives
            // "download_status_unknown".
            val errorCode = "download_status_" + (status ?: "unknown").toString()
            installRepository.updateSettings { copy(installStage = INSTALL_STAGE_V2_INSTALL_FAILED, lastErrorCode = errorCode) }
            return
        }
        // Download-complete is recorded before the artifact is resolved, so a resolution failure
        // overwrites it with install-failed.
        installRepository.updateSettings { copy(lastDownloadId = downloadId, installStage = INSTALL_STAGE_V2_DOWNLOAD_COMPLETE) }

        val artifact = resolveArtifact(installState) ?: run {
            installRepository.updateSettings {
                copy(installStage = INSTALL_STAGE_V2_INSTALL_FAILED, lastErrorCode = "local_asr_pending_artifact_not_found")
            }
            return
        }

        installRepository.updateSettings { copy(lastDownloadId = downloadId, installStage = INSTALL_STAGE_V2_INSTALLING) }
        val runtimeVersion = installState.pendingRuntimeVersion
        val archive = File(installState.pendingArchivePath)
        val modelsDir = File(context.filesDir, "local-asr/models")
        val installedAtMillis = System.currentTimeMillis()
        val installResult = withContext(Dispatchers.IO) {
            installModel(
                archiveFile = archive,
                artifact = artifact,
                targetRoot = modelsDir,
                installer = installCoordinator,
                runtimeVersion = runtimeVersion,
                verifiedAtEpochMs = installedAtMillis,
            )
        }

        // Only an InstalledState result can change the engine config; other results leave the
        // service state untouched here.
        if (installResult is InstalledState) {
            if (installState.requestedActivationMode == ActivationMode.EnableLocalFirstAfterInstall) {
                settingsRepository.editState { it.setLanveVelEngineConfig(LOCAL_ASR_ENGINE_ID) }
            }
        }
    }

    /**
     * Returns null when the fetch throws, the manifest runtime version differs from the pending
     * one, no artifact has the pending id, the version differs, or minVersionCode is above 374
     * (for example, 380 is rejected).
     */
    suspend fun findCatalogEntry(installState: app.settings.LanveVelModelInstallMetadata): LanveVelModelArtifact? =
        runCatching {
            val entry = catalogSource.fetchLanveVelModels()
            val candidate = entry.manifest
                .takeIf { it.runtimeVersion == installState.pendingRuntimeVersion }
                ?.models?.filterIsInstance<LanveVelModelArtifact>()
                ?.firstOrNull { it.artifactId == installState.pendingModelId }
            candidate.takeIf { it != null && it.version == installState.pendingModelVersion && APP_VERSION_CODE >= it.minVersionCode }
        }.getOrNull()

    @Suppress("NestedBlockDepth", "SwallowedException")
    suspend fun tryDownloadArtifact(installState: app.settings.LanveVelModelInstallMetadata): Boolean {
        val artifact = resolveArtifact(installState) ?: return false
        // A blank URL means there is nothing to fall back to, so the caller records the failure
        // instead.
        if (artifact.downloadUrl.isBlank()) return false
        // Any exception from downloadModel becomes false, which sends the caller to its failure
        // path.
        return runCatching {
            // The runtime version is recorded as the pending one, and the fallback URL is used.
            downloader.downloadModel(
                artifact,
                installState.pendingRuntimeVersion,
                installState.requestedActivationMode,
                true,
            )
            true
        }.getOrElse { false }
    }

    @Suppress("SwallowedException")
    private suspend fun resolveArtifact(installState: LanveVelModelInstallMetadata): LanveVelModelArtifact? =
        runCatching {
            // A blank stored JSON skips decoding and goes straight to the catalog lookup.
            if (!installState.pendingArtifactJson.isBlank()) {
                val artifact = json.decodeFromString(
                    LanveVelModelArtifact.Companion.serializer(),
                    installState.pendingArtifactJson,
                ) as LanveVelModelArtifact
                if (artifact.artifactId != installState.pendingModelId ||
                    artifact.version != installState.pendingModelVersion ||
                    APP_VERSION_CODE < artifact.minVersionCode
                ) {
                    // A mismatch gives null, and so does a decode exception through getOrNull, and
                    // both fall through to the catalog lookup below.
                    return@runCatching null
                }
                artifact
            } else {
                null
            }
        }.getOrNull() ?: findCatalogEntry(installState)

    private fun ensureInjected(context: Context, intent: Intent) {
        if (injected) return
        synchronized(lock) {
            if (!injected) {
                val appContext = context.applicationContext
                val application = ComposeUtils.findApplication(appContext)
                // Fails with IllegalArgumentException if the application is not a HiltAppMarker.
                require(application is HiltAppMarker) {
                    "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. " +
                        "Found: ${application.javaClass}"
                }
                (application.generatedComponent() as InstallComponent).inject(this)
                // Set only after inject returns, so a thread that sees true also sees the injected
                // fields.
                injected = true
            }
        }
    }

    /**
     * Delegates to the instance method, so the pending-id check and the final cancellation apply
     * to this entry too.
     */
    companion object {
        /** The static entry DownloadCompleteEnqueueContinuation re-enters. */
        @JvmStatic
        suspend fun processDownload(receiver: LanveVelDownloadCompleteReceiver, context: Context, downloadId: Long) =
            receiver.processDownload(context, downloadId)
    }
}
