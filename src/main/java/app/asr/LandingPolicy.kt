package app.asr

/**
 * Turns a terminal or fallback transcript of [audioMs] of audio into the landing the editor
 * gets (text, admission, ITN, proper-noun replacements). The service's is TerminalFallbackHook.
 */
fun interface LandingPolicy {
    fun landingFor(audioMs: Long, text: String): VoicePreviewLanding
}
