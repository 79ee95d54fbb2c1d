package app.ui2

import app.quicknote2.MarkdownMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class RefreshTask(
    private val owner: LanveVelSetupViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stored = owner.setupStore.data.first().modelId
        // A blank stored id falls back to the model id of the current settings.
        val modelId = if (stored.isBlank()) owner.currentSettings.value.lanveVelModelId else stored
        // If warmUp throws, the store and settings updates below never run.
        owner.modelWarmup.warmUp(modelId)
        owner.setupStore.update(MarkdownMapper(29))
        owner.settingsRepository.execute(SetupLambda(0))
        owner.runAfterSetup(SetupLambda(1))
    }
}
