package app.asr.install

import app.settings.LanveVelModelInstallMetadata
import app.settings.SettingsRepository

/**
 * Installs the model packaged with the app (LanveVelModelInstaller's coordinator): the bootstrap
 * copies and verifies it into the models root, and the outcome is reported as the settings page's
 * PackagedModelBootstrapStatus.
 */
class ModelInstallCoordinator(
    private val repository: SettingsRepository,
    private val bootstrapper: PackagedModelBootstrapper,
) {
    /**
     * Whether [metadata] already records a complete install, which the packaged model's bootstrap
     * leaves as it is (DispatchLambda kinds 15 and 16 rewrite only metadata that is not valid).
     */
    fun isValid(metadata: LanveVelModelInstallMetadata): Boolean = metadata.isInstalledComplete

    /** Runs the bootstrap; a failure carries its diagnostic code. */
    suspend fun install(): PackagedModelBootstrapStatus = when (val status = bootstrapper.bootstrapPackagedModel()) {
        is FailedStatus -> PackagedModelBootstrapStatus(PackagedModelBootstrapState.Failed, status.diagnosticCode)
        else -> PackagedModelBootstrapStatus(PackagedModelBootstrapState.Ready, "")
    }
}
