package app.ui2

internal suspend fun LanveVelSetupViewModel.prepareModel() {
    // Only records the Preparing state; nothing is downloaded here.
    settingsRepository.editState { current -> current.copy(modelState = ModelState.Preparing) }
}

/** The block the local model page launches after switching the rewrite key (BackgroundTask kind 17). */
internal class ModelPrepareTask(
    private val owner: LanveVelSetupViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = owner.prepareModel()
}
