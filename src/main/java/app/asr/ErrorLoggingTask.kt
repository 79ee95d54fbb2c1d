package app.asr

import app.keyboard.SuspendAction
import kotlinx.coroutines.CoroutineScope

// Collects the data flow; any failure is swallowed.
internal suspend fun errorLoggingTask(scope: CoroutineScope, store: VoiceSessionController) {
  try {
    val dataFlow = store.dataFlow
    // Suspends until the flow completes or fails; a failure ends collection silently.
    dataFlow.collect(SuspendAction(1, store))
  } catch (e: Throwable) {
    Result.failure<Unit>(e)
  }
}
