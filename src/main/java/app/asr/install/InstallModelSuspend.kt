package app.asr.install

import app.keyboard.ui.ConfigLambda
import app.lanvevel.AsrModelHolder
import app.lanvibex.AsrException
import app.lanvibex.DownloadState
import app.lanvibex.LanveVelModelArtifact
import app.lanvibex.Ready
import app.settings.ActivationMode
import app.settings.LanveVelModelInstallMetadata
import java.io.File

suspend fun installModel(archiveFile: File, artifact: LanveVelModelArtifact, targetRoot: File, installer: ModelInstallHolder, runtimeVersion: String, verifiedAtEpochMs: Long): ModelInstallState {
        // A failure stores its reason in settings and returns FailedInstallState from installModel
        // itself.
        val installedModel = runCatching {
            // The holder is built over the models directory; installArtifact checks and unpacks the archive.
            AsrModelHolder(targetRoot).installArtifact(artifact, archiveFile)
        }.fold(
            onSuccess = { it },
            onFailure = { failure ->
                val reason = if (failure is AsrException) {
                    // An ASR failure's reason is its extra detail, else its message, else its
                    // error code name.
                    failure.extra ?: failure.message ?: failure.errorCode.name
                } else {
                    // Other failures use their message, or the exception's simple class name if
                    // there is none.
                    failure.message ?: failure::class.java.simpleName
                }
                installer.installRepository.updateSettings(ConfigLambda(reason, 9))
                return FailedInstallState(reason, failure)
            },
        )
        // This throws ClassCastException if installArtifact succeeds with anything but Ready.
        val ready = installedModel as Ready
        // The download state keeps its default (mask bit 4096).
        val metadata = LanveVelModelInstallMetadata(
            artifact.artifactId,
            artifact.version,
            runtimeVersion,
            ready.sizeBytes,
            verifiedAtEpochMs,
            null,
            4096,
        )
        // Metadata is saved to settings before InstalledState is returned.
        // ActionLambda kind 9 (its bag is out of the build) over the same step.
        installer.installRepository.updateSettings { markInstalled(this, metadata) }
        return InstalledState(metadata)
    }

/**
 * The stored metadata once [installed]'s model is in: its identity, versions, size and verification
 * time, Installed with no activation; the download id goes back to -1 and the pending fields are cleared.
 */
fun markInstalled(current: LanveVelModelInstallMetadata, installed: LanveVelModelInstallMetadata): LanveVelModelInstallMetadata =
    LanveVelModelInstallMetadata.`copy$default`(current, installed.installedModelId,
        installed.installedModelVersion, installed.installedRuntimeVersion, installed.installedSizeBytes,
        installed.lastVerifiedAtEpochMs, -1L, "", "", "", "", "", false, DownloadState.Installed, ActivationMode.None,
        "", 2048)
