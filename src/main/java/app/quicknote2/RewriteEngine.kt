package app.quicknote2

import app.asr2.NOTE_DOCUMENT_PROMPT
import app.asr2.NoteLlmClient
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

    /**
     * The note organised by [service]: its current Markdown with the new segments' transcripts
     * ([partialRecords] the indices of those only partly recognised), as the form asks, with
     * [systemPrompt] as the request's system message.
     */
    suspend fun sanitizeTranscript(
        service: NoteLlmClient,
        currentMarkdown: String,
        records: List<String>,
        form: FormType,
        partialRecords: Set<Int>,
        systemPrompt: String = NOTE_DOCUMENT_PROMPT,
    ): QuickNoteDraft
}
