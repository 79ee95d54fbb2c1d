package app.recording

/**
 * A quick-note recording as the keyboard's capsule shows it: recording or paused, how long it has
 * run, a message to show, and whether it is closing.
 */
data class RecordingStatus(
    @JvmField val recording: Boolean = false,
    @JvmField val paused: Boolean = false,
    @JvmField val elapsedMs: Long = 0L,
    @JvmField val message: String? = null,
    @JvmField val closing: Boolean = false,
)
