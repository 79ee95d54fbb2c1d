package app.asr

import kotlinx.coroutines.delay

// Releases the lease after 90 s if it is still the current one and the session is still in an idle phase.
internal suspend fun idleTimeoutCheck(store: VoiceSessionController, sessionId: OneShotLease) {
  delay(90000)
  // Only the lease this check was started for is released; a lease replaced during the wait is
  // left alone.
  if (store.oneShotLease == sessionId) {
    val phase = store.snapshot.phase
    if (phase in VoiceSessionController.idleStates) {
      store.releaseLease(reason = "idle_ttl")
    }
  }
}
