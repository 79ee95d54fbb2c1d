package app.asr

/** What one live-preview tick does: nothing, wait for the decode in flight, or decode this PCM. */
sealed interface TickDecision {
    /** The tick is stale, failed or already covered by cloud text, or there is no audio yet. */
    object Idle : TickDecision

    /** A decode is in flight; the tick may be redone when it ends. */
    object Busy : TickDecision

    /** Decode this snapshot of the buffered PCM (its tail window when one is set). */
    class Decode(val pcm: ByteArray) : TickDecision
}
