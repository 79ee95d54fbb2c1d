/*
 * Wraps one fallback transcription as a suspend function object: when invoked, it WAV-encodes the
 * held PCM bytes and passes them, with both prompt hints, to the fallback candidate's provider.
 */
package app.asr

import app.lanvibex.LanveVelProviderCandidate
import app.lanvibex.ParsedPrompt
import app.audio.WavEncoder
import kotlinx.coroutines.CoroutineScope

class FallbackTranscriptionCoroutine(
    private val fallback: LanveVelProviderCandidate,
    private val pcmBytes: ByteArray,
    private val promptHint: String,
    private val prompt: ParsedPrompt,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        fallback.provider.transcribe(WavEncoder.encodeWav(pcmBytes), promptHint, prompt.promptHint)
}
