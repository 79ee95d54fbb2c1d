package app.state

import androidx.compose.runtime.MutableState
import app.state.ConnectionTestIdle as ChunkFailed
import app.state.ConnectionTestPassed as ChunkDone
import app.state.ConnectionTestState as ComposingSession

/**
 * If the state is ChunkDone, waits 2.5 seconds and then sets it to ChunkFailed.
 */
class TimeoutReset(
  private val state: MutableState<ComposingSession>,
) {
  suspend fun run() {
    // The state is checked once only. After the delay it is overwritten whatever it holds.
    if (state.value is ChunkDone) {
      kotlinx.coroutines.delay(2500L)
      state.value = ChunkFailed.INSTANCE
    }
  }
}
