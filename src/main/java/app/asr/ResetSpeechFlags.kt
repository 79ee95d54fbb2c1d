/*
 * Clears a session's pending edit, then, even if that throws, resets the silence flag and, once
 * not listening, both reset flags, provided the label still matches.
 */
package app.asr

private class ResetSpeechFlags(
    private val recorder: VoiceSessionController,
    private val label: String,
) {
    suspend fun invokeSuspend() {
        try {
            recorder.clearPendingEdit(label, true)
        } finally {
            if (recorder.sessionLabel == label) {
                recorder.silenceFlag = false
                if (recorder.snapshot.phase != SessionPhase.Listening) {
                    recorder.resetFlagA = false
                    recorder.resetFlagB = false
                }
            }
        }
    }
}
