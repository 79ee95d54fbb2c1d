package app.ui2

internal suspend fun LanveVelSetupViewModel.prepareModel() {
    // Writes the page's choice (the rewrite takes the OpenAI key) to the store; nothing is downloaded here.
    settingsRepository.editState(MixedFunctionLambda(this, 1) as (app.settings.AppSettings) -> app.settings.AppSettings)
}

/** The block the local model page launches after switching the rewrite key (BackgroundTask kind 17). */
internal class ModelPrepareTask(
    private val owner: LanveVelSetupViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = owner.prepareModel()
}
