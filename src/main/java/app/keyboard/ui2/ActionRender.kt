package app.keyboard.ui2

import app.asr2.AudioTranscriber
import app.asr2.FlashResponse
import app.asr2.FlashResponseSerializer
import app.asr2.PagePlanClient
import app.asr2.ProviderHttpClient
import app.asr2.TranscriptionResponse
import app.asr2.TranscriptionResponseSerializer
import app.audio.WavEncoder
import kotlinx.serialization.json.Json

/**
 * A quick note's cloud transcriber (QuickNoteAsrService.buildSession): a chunk of PCM16 audio
 * goes to [service] as WAV with the language and the terms' prompt, and the reply's text comes
 * back, read as the service's kind answers (as SpeechProviderService.runAsrRecognition reads it).
 * [onProgress] is passed on when given; [defaults] is the Kotlin call's mask.
 */
class ActionRender(
    private val service: AudioTranscriber,
    private val language: String?,
    private val prompt: String?,
    private val onProgress: ((Any?) -> Any?)?,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) : suspend (ByteArray, Long) -> String {
    override suspend fun invoke(pcm: ByteArray, durationMs: Long): String {
        val body = service.transcribe(WavEncoder.encodeWav(pcm), language, prompt, onProgress ?: {}) as String
        return when (service) {
            is PagePlanClient -> body
            is ProviderHttpClient -> (json.decodeFromString(FlashResponseSerializer.instance, body) as FlashResponse).result?.text ?: ""
            else -> (json.decodeFromString(TranscriptionResponseSerializer.instance, body) as TranscriptionResponse).text ?: ""
        }
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
