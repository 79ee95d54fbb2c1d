package app.quicknote2

import androidx.compose.runtime.MutableState
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException

/**
 * 保存改词。保存函数返回错误文案，没有错误才回调；出异常给重试提示，取消照常抛出。
 * 无论结果如何都结束保存中状态。
 */
internal suspend fun commitWordEdit(
    saveEdit: suspend (String, String, LinkedHashSet<String>, Boolean) -> String?,
    selection: LinkedHashSet<String>,
    onSaved: () -> Unit,
    originalWord: MutableState<String>,
    editedWord: MutableState<String>,
    applyEverywhere: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    saving: MutableState<Boolean>,
) {
    try {
        // The returned text becomes the shown error; null means saved.
        errorMessage.value = saveEdit(originalWord.value, editedWord.value, selection, applyEverywhere.value)
        if (errorMessage.value == null) {
            onSaved()
        }
    } catch (e: CancellationException) {
        // Rethrown first, so cancellation never reaches the generic catch and shows the retry
        // message.
        throw e
    } catch (e: Exception) {
        errorMessage.value = "\u6539\u8bcd\u672a\u4fdd\u5b58\uff0c\u8bf7\u91cd\u8bd5"
    } finally {
        // Cleared on success, error and cancellation alike.
        saving.value = false
    }
}
