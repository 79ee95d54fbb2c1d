package app.quicknote2

import app.asr2.StreamingSession

/**
 * What quick notes need from speech and organising: readiness, the live stream, the transcriber
 * bindings and the organised text. [QuickNoteAsrService] is the implementation the component binds.
 */
internal interface RewriteEngine {
    suspend fun readiness(): ReadinessState

    suspend fun isLanveVelAvailable(): Boolean

    suspend fun isQwenWithoutKey(): Boolean

    suspend fun beginAsr(): StreamingSession

    suspend fun createLocalTranscriber(): ActionBinding

    suspend fun buildSession(): ActionBinding

    suspend fun sanitizeTranscript(
        transcript: String,
        language: String,
        terms: List<String>,
        form: FormType,
        tags: Set<String>,
    ): String
}
