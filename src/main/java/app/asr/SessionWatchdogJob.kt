package app.asr

/**
 * Watchdog step: finishes a pending edit, stops a capture that is still
 * listening, or continues with a new session once the session is idle.
 */
private suspend fun VoiceSessionController.runSessionWatchdog(sessionKey: String, watchdogMs: Long) {
    // A watchdog for an earlier session is ignored.
    if (sessionKey != sessionId) return
    val s = uiState.value
    val st = s.phase
    // A pending edit runs only once the phase is outside activeStates.
    if (s.pendingEdit != null && st !in VoiceSessionController.Companion.activeStates) {
        runExclusive()
        return
    }
    if (st == SessionPhase.Listening && !buildResult) {
        stopCapture()
        return
    }
    // Busy phases are left alone; the watchdog does nothing.
    if (st == SessionPhase.Stopping || st == SessionPhase.Transcribing ||
        st == SessionPhase.Enhancing || st == SessionPhase.Inserting) return
    val newWatchdog = beginSession(watchdogMs, null)
    // A null result means no new session was started.
    if (newWatchdog != null) continueSession(newWatchdog, false)
}
