/*
 * Saves a word edit through a caller-supplied suspend save function and reports the outcome
 * through shared Compose states: the error text slot, the saving flag, and an onSaved callback
 * that runs only when no error comes back. NoteEditCommitTask wraps the same call as a suspend
 * lambda over a CoroutineScope, casting its stored save function to the four-argument type before
 * delegating.
 */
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
        // A null return means success, and assigning it also clears any error left from an earlier
        // attempt.
        errorMessage.value = saveEdit(originalWord.value, editedWord.value, selection, applyEverywhere.value)
        if (errorMessage.value == null) {
            onSaved()
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation reaches the launching coroutine instead of being shown as a
        // failed save.
        throw e
    } catch (e: Exception) {
        errorMessage.value = "\u6539\u8bcd\u672a\u4fdd\u5b58\uff0c\u8bf7\u91cd\u8bd5"
    } finally {
        // Runs after success, error, exception and cancellation alike, so the saving flag cannot
        // stay set.
        saving.value = false
    }
}

/**
 * commitWordEdit as the suspend lambda Java launches (RecordingFlowCoroutine, LockPromptChecker); the
 * save step comes as the minified function type C3.f_2, a suspend lambda of four arguments.
 */
class NoteEditCommitTask(
    private val saveEdit: C3.f_2<*>,
    private val selection: LinkedHashSet<String>,
    private val onSaved: () -> Unit,
    private val originalWord: MutableState<String>,
    private val editedWord: MutableState<String>,
    private val applyEverywhere: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val saving: MutableState<Boolean>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = commitWordEdit(
        saveEdit as suspend (String, String, LinkedHashSet<String>, Boolean) -> String?,
        selection, onSaved, originalWord, editedWord, applyEverywhere, errorMessage, saving,
    )
}
