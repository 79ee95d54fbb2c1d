package app.asr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Collects the engine's write flow; any failure is swallowed.
internal suspend fun scopedDbWrite(scope: CoroutineScope, store: VoiceSessionController) {
  try {
    val writeFlow = store.asrEngine.writeFlow()
    // collectLatest cancels the running action when a newer value arrives before it finishes.
    writeFlow.collectLatest(DbWriteAction(store))
  } catch (e: Throwable) {
    Result.failure<Unit>(e)
  }
}
