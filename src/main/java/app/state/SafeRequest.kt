package app.state

import androidx.compose.runtime.MutableState
import app.asr2.Failure
import app.asr2.Outcome as RequestResult
import app.state.ConnectionTestFailed as Span
import app.state.ConnectionTestPassed as ChunkDone
import app.state.ConnectionTestState as ComposingSession

/**
 * Runs an async action, converting any thrown exception other than cancellation into a Failure, then
 * updates the state.
 *
 * Input: an async action that returns Empty or Failure
 * Output: updates state.value with ComposingSession
 */
class SafeRequest(
  private val action: suspend () -> RequestResult,
  private val state: MutableState<ComposingSession>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  /** As the keyboard's connection test launches it (DeferredAction kind 28); the third argument is the lambda's completion. */
  constructor(action: suspend () -> RequestResult, state: MutableState<ComposingSession>, completion: Any?) : this(action, state)

  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

  suspend fun run() {
    val res = try {
      action()
    } catch (ex: kotlinx.coroutines.CancellationException) {
      throw ex
    } catch (ex: Throwable) {
      // The hint falls back to the exception's simple class name when its message is null.
      Failure(
        "测试异常",
        ex.message ?: ex.javaClass.simpleName,
      )
    }
    // Empty becomes ChunkDone. A Failure, returned or thrown, becomes a Span with its message and
    // hint. (RequestResult is the provider call's Outcome, whose Success the test does not return.)
    state.value = when (res) {
      is Failure -> Span(res.userMessage, res.hint)
      else -> ChunkDone.INSTANCE
    }
  }
}
