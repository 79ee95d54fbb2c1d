package app.ui2

import app.asr.install.updateSettings
import app.quicknote2.MarkdownMapper
import app.settings.AppSettings
import app.settings.LanveVelModelInstallMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class RefreshTask(
    private val owner: LanveVelSetupViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stored = (owner.metadataRepository.flow.first() as LanveVelModelInstallMetadata).installedModelId
        // A blank stored id falls back to the model id of the current settings.
        val modelId = if (stored.isBlank()) (owner.settingsState.value as AppSettings).lanveVelModelId else stored
        // If the deletion throws, the store and settings updates below never run.
        owner.modelFiles.deleteModelFiles(modelId)
        owner.metadataRepository.updateSettings(MarkdownMapper(29) as LanveVelModelInstallMetadata.() -> Any?)
        owner.settingsRepository.editState(UiStateLambda(0) as (AppSettings) -> AppSettings)
        owner.runAfterSetup(UiStateLambda(1))
    }
}
