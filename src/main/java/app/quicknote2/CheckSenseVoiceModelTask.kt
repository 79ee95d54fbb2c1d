package app.quicknote2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

suspend fun checkSenseVoiceModel(
    modelName: String,
    result: SnackbarHostState,
    onAvailable: () -> Unit,
    onMissing: () -> Unit
) {
    // modelName is the message text; only the three known prompts get the 去配置 action.
    val isReady = modelName == "请先在本机识别设置中准备 SenseVoice 模型"
    val needsSettings = isReady ||
        (modelName == "请先配置语音识别" || modelName == "请先配置文本整理")
    val actionText = if (needsSettings) "去配置" else null
    val outcome = result.showSnackbar(modelName, actionText)
    // Dismissing the snackbar calls neither callback.
    if (outcome == SnackbarResult.ActionPerformed) {
        if (isReady) onAvailable() else onMissing()
    }
}
