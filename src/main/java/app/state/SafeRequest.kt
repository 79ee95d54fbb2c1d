package app.state

import androidx.compose.runtime.MutableState
import app.asr2.Empty
import app.asr2.Failure
import app.asr2.RequestResult

/**
 * Runs an async action, converting any thrown exception into a Failure, then
 * updates the state.
 *
 * Input: an async action that returns Empty or Failure
 * Output: updates state.value with ComposingSession
 */
class SafeRequest(
  private val action: suspend () -> RequestResult,
  private val state: MutableState<ComposingSession>,
) {
  suspend fun run() {
    val res = try {
      action()
    } catch (ex: Throwable) {
      // The hint falls back to the exception's simple class name when its message is null.
      Failure(
        userMessage = "测试异常",
        hint = ex.message ?: ex.javaClass.simpleName,
      )
    }
    // Empty becomes ChunkDone. A Failure, returned or thrown, becomes a Span with its message and
    // hint.
    state.value = when (res) {
      Empty -> ChunkDone
      is Failure -> Span(res.userMessage, res.hint)
    }
  }
}
