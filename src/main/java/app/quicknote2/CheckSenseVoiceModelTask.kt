/*
 * Shows the given text in a snackbar and offers a settings action for three fixed messages.
 * Tapping the action calls one of two callbacks. The class wraps this as a suspend lambda that can
 * be launched.
 */
package app.quicknote2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

suspend fun checkSenseVoiceModel(
    modelName: String,
    result: SnackbarHostState,
    onAvailable: () -> Unit,
    onMissing: () -> Unit
) {
    val isReady = modelName == "请先在本机识别设置中准备 SenseVoice 模型"
    val needsSettings = isReady ||
        (modelName == "请先配置语音识别" || modelName == "请先配置文本整理")
    val actionText = if (needsSettings) "去配置" else null
    // Suspends until the snackbar is dismissed or its action is tapped. With a null action label
    // no action appears, so only the three settings messages can return ActionPerformed.
    val outcome = result.showSnackbar(modelName, actionText)
    if (outcome == SnackbarResult.ActionPerformed) {
        // Of the three messages, only the first one reaches onAvailable; the other two go to
        // onMissing.
        if (isReady) onAvailable() else onMissing()
    }
}

/** checkSenseVoiceModel as the suspend lambda Java launches with the pending message (GenerateNoteJob). */
class CheckSenseVoiceModelTask(
    private val modelName: String,
    private val result: SnackbarHostState,
    private val onAvailable: () -> Unit,
    private val onMissing: () -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = checkSenseVoiceModel(modelName, result, onAvailable, onMissing)
}
