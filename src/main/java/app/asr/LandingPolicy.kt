package app.asr

/**
 * Turns a terminal or fallback transcript of [audioMs] of audio into the landing the editor
 * gets (text, admission, ITN, proper-noun replacements).
 */
fun interface LandingPolicy {
    fun process(audioMs: Long, text: String): VoicePreviewLanding
}
