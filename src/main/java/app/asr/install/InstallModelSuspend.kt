package app.asr.install

import app.asr.ActionLambda
import app.keyboard.ui.ConfigLambda
import app.lanvevel.AsrModelHolder
import app.lanvibex.AsrException
import app.lanvibex.LanveVelModelArtifact
import app.lanvibex.Ready
import app.settings.LanveVelModelInstallMetadata
import java.io.File

suspend fun installModel(archiveFile: File, artifact: LanveVelModelArtifact, targetRoot: File, installer: ModelInstallHolder, runtimeVersion: String, verifiedAtEpochMs: Long): ModelInstallState {
        // A failure stores its reason in settings and returns FailedInstallState from installModel
        // itself.
        val installedModel = runCatching {
            AsrModelHolder(archiveFile = archiveFile).installArtifact(artifact = artifact, targetRoot = targetRoot)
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
        val metadata = LanveVelModelInstallMetadata(
            installedModelId = artifact.artifactId,
            installedModelVersion = artifact.version,
            installedRuntimeVersion = runtimeVersion,
            installedSizeBytes = ready.sizeBytes,
            lastVerifiedAtEpochMs = verifiedAtEpochMs,
        )
        // Metadata is saved to settings before InstalledState is returned.
        installer.installRepository.updateSettings(ActionLambda(9, metadata))
        return InstalledState(metadata)
    }
