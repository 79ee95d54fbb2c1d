package app.asr

/** The live preview's state taken when its session ends, read by the ending's fallback steps. */
data class PreviewSnapshot(
    val previewLive: Boolean,
    val sessionId: String?,
    val previewAbandoned: Boolean,
    val cloudApplied: Boolean,
    val cloudSession: Boolean,
    val discarded: Boolean,
    val transcript: String?,
    val previewText: String?,
    val durationMs: Long,
    val modelId: String?,
)
