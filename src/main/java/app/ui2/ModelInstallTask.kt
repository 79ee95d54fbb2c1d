/*
 * Starts the download of the configured local transcription model. It stops with a saved message
 * on non-arm64 devices, loads the model list, and picks the enabled artifact whose id matches the
 * saved setting.
 */
package app.ui2

import app.asr.install.ModelDownloader
import app.lanvibex.LanveVelModelCatalog
import app.settings.ActivationMode
import app.settings.AppSettings
import java.util.concurrent.CancellationException

internal suspend fun LanveVelSetupViewModel.installModel() {
    if (!LanveVelSetupViewModel.isArm64Device()) {
        saveMessage("当前安装包不支持本地转写。")
        return
    }
    // A null list ends the install without saving any message here.
    val models = LanveVelSetupViewModel.loadModelList(this) ?: return
    val enabledModels = LanveVelModelCatalog.enabledArtifacts(models)
    // If the saved id is missing or names a model that isn't enabled, there is no match, and the
    // message below is saved.
    val configuredModel = enabledModels.firstOrNull { it.artifactId == (settingsState.value as AppSettings).lanveVelModelId }
    if (configuredModel == null) {
        saveMessage("没有可安装的本地转写模型。")
        return
    }
    try {
        modelDownloader.downloadModel(
            artifact = configuredModel,
            versionCode = "sherpa-onnx-1.13.0-arm64",
            activationMode = ActivationMode.None,
            useFallback = false
        )
    } catch (error: CancellationException) {
        // Cancellation is rethrown so the general catch below does not turn it into a
        // download-failure message.
        throw error
    } catch (_: Exception) {
        saveMessage("模型下载启动失败，请重试。")
    }
}
