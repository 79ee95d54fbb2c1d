package app.asr.install

import app.lanvibex.DownloadState
import app.settings.AppSettings
import app.settings.LanveVelModelInstallMetadata
import app.settings.ProcessingRoute
import app.settings.SettingsRepository
import app.settings.SettingsSaveContinuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The install metadata's steps under the names the download receiver (a Kotlin rewrite) calls them:
 * the repository's update as a suspend call, the metadata's copy by name, and the install stages,
 * which are the metadata's DownloadState.
 */

/** The download finished; the archive is being checked. */
val INSTALL_STAGE_V2_DOWNLOAD_COMPLETE = DownloadState.Verifying
val INSTALL_STAGE_V2_INSTALLING = DownloadState.Installing
/** A failed install leaves the model Broken, as ConfigLambda kind 9 (the installer's failure) does. */
val INSTALL_STAGE_V2_INSTALL_FAILED = DownloadState.Broken

/** SettingsRepository.updateSettings from Kotlin (the same data store edit): [transform] of the stored metadata is saved. */
suspend fun SettingsRepository.updateSettings(transform: LanveVelModelInstallMetadata.() -> Any?) {
    suspendCoroutineUninterceptedOrReturn<Any?> { a.a_2.p(dataStore, SettingsSaveContinuation(transform as Function1<*, *>, this, null), it) }
}

/** The metadata with the download id, the install stage (its DownloadState) and the error (lastInstallError) replaced. */
fun LanveVelModelInstallMetadata.copy(
    lastDownloadId: Long = this.lastDownloadId,
    installStage: DownloadState = downloadState,
    lastErrorCode: String = lastInstallError,
): LanveVelModelInstallMetadata = LanveVelModelInstallMetadata(
    installedModelId, installedModelVersion, installedRuntimeVersion, installedSizeBytes, lastVerifiedAtEpochMs, lastDownloadId,
    pendingModelId, pendingModelVersion, pendingRuntimeVersion, pendingArchivePath, pendingArtifactJson, fallbackDownloadAttempted,
    installStage, requestedActivationMode, lastErrorCode,
)

/** Reaches this app's component from the receiver (Hilt's injection of a BroadcastReceiver). */
interface InstallComponent {
    fun inject(receiver: com.prirofen.android.localasrinstall.LanveVelDownloadCompleteReceiver)
}

/** The local engine's route once its model is in: the on-device model first, the cloud when it fails. */
val LOCAL_ASR_ENGINE_ID = ProcessingRoute.LocalFirstCloudFallback

/** The settings with recognition routed by [route] (as UiStateLambda kind 2 sets LocalFirstCloudFallback). */
fun AppSettings.setLanveVelEngineConfig(route: ProcessingRoute): AppSettings =
    AppSettings.copy(this, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, false, false, false, false, false, false, false, null, false,
        false, false, false, false, null, false, false, false, false, false, false, false, false, false,
        false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false,
        route, null, false, null, -1, -134217729)
