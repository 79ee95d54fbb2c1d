package app.asr

import kotlinx.coroutines.delay

// After the delay, a session still in a finished phase goes back to Idle.
internal suspend fun idleStateReset(delayMillis: Long, store: VoiceSessionController) {
  delay(delayMillis)
  // Phase is read after the delay, so a session restarted meanwhile is not reset.
  val phase = store.snapshot.phase
  if (phase in VoiceSessionController.finishedStates) {
    store.uiState.value = store.snapshot.copy(phase = SessionPhase.Idle, error = null, partialText = null)
  }
}
