package app.ui2

import app.asr.install.setLanveVelEngineConfig
import app.settings.AppSettings
import app.settings.ProcessingRoute

/**
 * Resolves the requested processing route against the local ASR state, stores the settings
 * and updates the UI with what was written, then calls [onDone].
 */
internal suspend fun syncCoroutine(vm: LanveVelSetupViewModel, onDone: () -> Unit) {
    // These casts throw ClassCastException if either state holds another type.
    val globalTruth = vm.settingsState.value as AppSettings
    val deploymentTruth = vm.speechModelState.value as LanveVelSettingsUiState
    val requestedMode = globalTruth.lanveVelMode
    // a local route that is not available falls back to cloud only
    val effectiveMode = when (requestedMode) {
        ProcessingRoute.CloudOnly -> ProcessingRoute.CloudOnly
        ProcessingRoute.LocalFirstCloudFallback ->
            if (deploymentTruth.canEnableLocalFirst) ProcessingRoute.LocalFirstCloudFallback else null
        // For example, LocalOnly with canEnableLocalOnly false yields null, which becomes
        // CloudOnly.
        ProcessingRoute.LocalOnly ->
            if (deploymentTruth.canEnableLocalOnly) ProcessingRoute.LocalOnly else null
    } ?: ProcessingRoute.CloudOnly
    // A copy is made only when the route changed.
    val updated = if (effectiveMode != globalTruth.lanveVelMode) {
        globalTruth.setLanveVelEngineConfig(effectiveMode)
    } else {
        globalTruth
    }
    var written = updated
    // written is set inside edit, so the UI receives the value handed to the store.
    vm.settingsRepository.editState { written = updated; written }
    vm.runAfterSetup { written }
    // onDone runs only after the store and the UI are updated.
    onDone()
}
