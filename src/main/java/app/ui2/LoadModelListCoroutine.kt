package app.ui2

import app.util.fetchLanveVelModels
import java.util.concurrent.CancellationException

/**
 * Loads the local model list into [LanveVelSetupViewModel.asrModels].
 *
 * Clears [LanveVelSetupViewModel.modelListError] on success and sets an error message on failure; cancellation is rethrown.
 */
internal suspend fun loadModelListCoroutine(vm: LanveVelSetupViewModel) {
    try {
        val models = vm.manifestFetcher.fetchLanveVelModels()
        vm.asrModels.value = models
        // The error is cleared only after the models are stored.
        vm.modelListError.value = ""
    } catch (e: CancellationException) {
        // Rethrown before the generic catch so cancellation is not shown as a list error.
        throw e
    } catch (_: Exception) {
        vm.modelListError.value = "模型清单暂时不可用，请重试。"
    }
}
