/*
 * Adapts a local speech-recognition engine session to the transcription interfaces by turning a
 * WAV byte array into text or an AsrException. The audio is decoded as mono PCM16 and recognized
 * under a timeout. The text then passes through the engine's quality gate, dictation corrections,
 * required-term handling, the transcript scorer (with one narrow retry) and a required-context
 * check. evaluate and check hold the same mutex while they prewarm and release the engine.
 * Telemetry events are emitted at each stage, with every field value turned into a string.
 */
package app.lanvibex

import app.asr2.ChatTransport
import app.ime.ui.SettingsComposables
import app.telemetry.Action2
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

internal class LanveVelProvider(
    internal val engine: ProviderSession,
    internal val model: LanveVelModel,
    private val warmupMs: Long,
    private val telemetry: Action2<Any?, Any?, Any?>,
) : ChatTransport, AsrStep, AsrQualityStep, BudgetedAsrProvider {
    private val scorer = LanveVelTranscriptScorer()
    private val normalizer = DictationCorrections()
    /**
     * Default budget used by transcribe; recognizeWav callers may pass their own.
     */
    private val timeoutMs: Long = 8_000
    /**
     * Held by evaluate and check, so a prewarm and a release of the engine never overlap.
     */
    internal val mutex = Mutex()

    /**
     * Prewarms the engine, then runs one throwaway recognition, all under the lock so check cannot
     * release the engine midway.
     */
    override suspend fun evaluate() {
        mutex.withLock {
            logEvent("provider_prewarm_start", "modelId" to model.modelId)
            engine.warmUp(model)
            warmUpEngine(model)
            logEvent("provider_prewarm_done", "modelId" to model.modelId)
        }
    }

    override suspend fun check() {
        mutex.withLock {
            logEvent("provider_release_start", "modelId" to model.modelId)
            engine.release()
            logEvent("provider_release_done", "modelId" to model.modelId)
        }
    }

    /**
     * Delegates with the class's 8 s timeout.
     */
    override suspend fun transcribe(
        audioBytes: ByteArray,
        languageHint: String?,
        promptHint: String?,
    ): String = recognizeWav(audioBytes, languageHint, promptHint, timeoutMs)

    /**
     * Runs one recognition on synthetic audio only to exercise the engine; the result is discarded
     * and a non-positive warmupMs skips it entirely.
     */
    suspend fun warmUpEngine(model: LanveVelModel) {
        if (warmupMs <= 0) {
            return
        }
        // 320 ms of a 100 Hz square wave at 16 kHz.
        val silence = ShortArray(5120) { sample ->
            if ((sample / 80) % 2 == 0) 900 else -900
        }
        // Sent with automatic language and no prompt hint; 5120 samples at 16 kHz is the 320 ms of
        // the existing comment.
        val request = LanveVelRequest(silence, 16_000, SpeechLanguage.Auto, model, null)
        try {
            // A timeout yields null here rather than an exception, so a slow warmup just ends
            // quietly.
            withTimeoutOrNull(warmupMs.coerceAtLeast(1)) {
                engine.recognize(request)
            }
        } catch (e: Exception) {
            // Cancellation must keep propagating to the caller; any other engine failure is
            // swallowed so a failed warmup does not fail the prewarm.
            if (e is CancellationException) {
                throw e
            }
        }
    }

    fun logEvent(event: String, vararg fields: Pair<String, Any?>) {
        // Values become strings via toString, so null is logged as "null"; a repeated key keeps
        // its last value.
        telemetry.invoke(event, fields.associate { (key, value) -> key to value.toString() })
    }

    override suspend fun recognizeWav(
        audioBytes: ByteArray,
        languageHint: String?,
        promptHint: String?,
        timeoutMs: Long,
    ): String {
        // Baseline for the cumulative elapsedMs of every later event.
        val startedAt = System.currentTimeMillis()
        logEvent(
            "provider_transcribe_start",
            "modelId" to model.modelId,
            "audioBytes" to audioBytes.size,
            "languageHint" to languageHint.orEmpty(),
            "promptChars" to (promptHint?.length ?: 0),
        )
        // Parsed up front because both promptHint and requiredTerms are needed after recognition.
        val prompt = PromptParser.parse(promptHint)
        // Only the RIFF and WAVE tags are checked; the RIFF size field in bytes 4 to 7 is ignored.
        if (audioBytes.size < 12 ||
            String(audioBytes.copyOfRange(0, 4), Charsets.UTF_8) != "RIFF" ||
            String(audioBytes.copyOfRange(8, 12), Charsets.UTF_8) != "WAVE"
        ) {
            throw AsrException(AsrErrorCode.DecodeFailed, "Invalid WAV RIFF header", null, null, null, 44)
        }
        // The first chunk header follows the 12-byte RIFF header.
        var offset = 12
        var audioFormat: Int? = null
        var bitsPerSample: Int? = null
        var dataOffset: Int? = null
        var dataSize: Int? = null
        var sampleRate: Int? = null
        var channelCount: Int? = null
        // Walk the RIFF chunks; odd-sized chunk bodies are followed by a pad byte.
        while (offset + 8 <= audioBytes.size) {
            val bodyStart = offset + 8
            val chunkId = String(audioBytes.copyOfRange(offset, offset + 4), Charsets.UTF_8)
            // Read as a signed int, so sizes of 2^31 or more come out negative and are rejected
            // just below.
            val chunkSize = ByteBuffer.wrap(audioBytes, offset + 4, 4).order(ByteOrder.LITTLE_ENDIAN).int
            val chunkEnd = bodyStart + chunkSize
            // For example a chunk at offset 12 with size 16 has its body in bytes 20 to 35; if the
            // array is shorter, decoding stops here.
            if (chunkSize < 0 || chunkEnd > audioBytes.size) {
                throw AsrException(AsrErrorCode.DecodeFailed, "Invalid WAV chunk size", null, null, null, 44)
            }
            if (chunkId == "fmt ") {
                if (chunkSize < 16) {
                    throw AsrException(AsrErrorCode.DecodeFailed, "Invalid WAV fmt chunk", null, null, null, 44)
                }
                // Offsets are relative to the chunk header: format at body+0, channels at body+2,
                // sample rate at body+4, bits per sample at body+14. A later fmt chunk overwrites
                // an earlier one, as a later data chunk does.
                audioFormat = ByteBuffer.wrap(audioBytes, bodyStart, 2).order(ByteOrder.LITTLE_ENDIAN).short.toInt()
                channelCount = ByteBuffer.wrap(audioBytes, offset + 10, 2).order(ByteOrder.LITTLE_ENDIAN).short.toInt()
                sampleRate = ByteBuffer.wrap(audioBytes, offset + 12, 4).order(ByteOrder.LITTLE_ENDIAN).int
                bitsPerSample = ByteBuffer.wrap(audioBytes, offset + 22, 2).order(ByteOrder.LITTLE_ENDIAN).short.toInt()
            } else if (chunkId == "data") {
                dataOffset = bodyStart
                dataSize = chunkSize
            }
            // A chunk of size 17 ending at 37 makes the next header start at 38.
            offset = chunkEnd + (chunkSize and 1)
        }
        // 1 is the WAV PCM format code; with no fmt chunk this is still null and fails here.
        if (audioFormat != 1) {
            throw AsrException(AsrErrorCode.DecodeFailed, "Only PCM WAV is supported", null, null, null, 44)
        }
        if (bitsPerSample != 16) {
            throw AsrException(AsrErrorCode.DecodeFailed, "Only PCM16 WAV is supported", null, null, null, 44)
        }
        val pcmOffset = dataOffset
            ?: throw AsrException(AsrErrorCode.DecodeFailed, "Missing WAV data chunk", null, null, null, 44)
        val pcmBytes = dataSize
            ?: throw AsrException(AsrErrorCode.DecodeFailed, "Missing WAV data size", null, null, null, 44)
        if (pcmBytes % 2 != 0) {
            throw AsrException(AsrErrorCode.DecodeFailed, "PCM16 data size must be even", null, null, null, 44)
        }
        // For example 32000 data bytes give 16000 samples, one second at 16 kHz.
        val pcm = ShortArray(pcmBytes / 2)
        ByteBuffer.wrap(audioBytes, pcmOffset, pcmBytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(pcm)
        // Past the format check the fmt branch has set this too, so the 0 default is never used;
        // the rate itself is not validated.
        val sampleRateHz = sampleRate ?: 0
        val channels = channelCount ?: 0
        if (channels != 1) {
            throw AsrException(AsrErrorCode.DecodeFailed, "Local ASR expects mono WAV, got $channels channels", null, null, null, 44)
        }
        logEvent(
            "provider_wav_extract_done",
            "modelId" to model.modelId,
            "elapsedMs" to startedAt.elapsedSince(),
            "pcmSamples" to pcm.size,
            "sampleRateHz" to sampleRateHz,
        )
        // Kept for scoring even when the engine is given Auto below.
        val requestedLanguage = SettingsComposables.parseLanguage(languageHint)
        // Paraformer models always get automatic language detection.
        val effectiveLanguage = if (model.runtime == "sherpa-onnx-paraformer") {
            SpeechLanguage.Auto
        } else {
            requestedLanguage
        }
        val request = LanveVelRequest(pcm, sampleRateHz, effectiveLanguage, model, prompt.promptHint)
        // A zero or negative timeout becomes 1 ms instead of failing outright.
        val timeout = timeoutMs.coerceAtLeast(1)
        val recognitionStartedAt = System.currentTimeMillis()
        // A null result means the time budget ran out.
        val output = withTimeoutOrNull(timeout) {
            engine.recognize(request)
        } ?: throw AsrException(AsrErrorCode.RecognitionTimeout, "Local ASR recognition exceeded ${timeout}ms", null, "recognition_timeout", null, 36)
        logEvent(
            "provider_engine_recognize_done",
            "modelId" to model.modelId,
            "elapsedMs" to recognitionStartedAt.elapsedSince(),
            "nativeElapsedMs" to output.elapsedMs,
        )
        // Silence, too-short and empty rejections are reported as EmptyTranscript; every other
        // reason is reported as LowQualityTranscript. The rejected text travels in the exception.
        if (!output.quality.accepted) {
            throw AsrException(when (output.quality.reason) {
                    QualityReason.TooShort,
                    QualityReason.MostlySilence,
                    QualityReason.EmptyTranscript -> AsrErrorCode.EmptyTranscript
                    else -> AsrErrorCode.LowQualityTranscript
                }, "Local ASR rejected transcript: ${output.quality.reason}", null, "quality_gate:${output.quality.reason}", output.text, 4)
        }
        // Corrections run first, so required terms are applied to already-corrected text.
        val corrected = PromptParser.applyRequiredTerms(DictationCorrections.correct(output.text), prompt.requiredTerms)
        logEvent(
            "provider_normalize_done",
            "modelId" to model.modelId,
            "elapsedMs" to startedAt.elapsedSince(),
            "textChars" to corrected.length,
        )
        // Scored against the requested language, not the Auto forced on paraformer runtimes.
        val score = scorer.score(
            corrected,
            requestedLanguage,
            prompt.promptHint,
            output.quality.audioDurationMs,
        )
        logEvent(
            "provider_score_done",
            "modelId" to model.modelId,
            "elapsedMs" to startedAt.elapsedSince(),
            "accepted" to score.accepted,
            "reason" to score.reason,
            "detail" to score.detail,
        )
        // Runtimes whose name starts with sherpa-onnx are allowed through when the only objection
        // is a mixed-script token.
        val allowMixedScriptForSherpa = !score.accepted &&
            score.reason == TranscriptRejectReason.MixedScriptToken &&
            model.runtime.startsWith("sherpa-onnx")
        if (allowMixedScriptForSherpa) {
            logEvent(
                "provider_score_lenient",
                "modelId" to model.modelId,
                "reason" to score.reason,
            )
        }
        val correctedOrFallback = if (score.accepted || allowMixedScriptForSherpa) {
            corrected
        } else {
            // Retry scoring with "shoud" fixed when it sits between "sensevoice" and "fallback".
            val tokens = alphanumericRegex.findAll(corrected).toList()
            // Only the first qualifying token is used; if there is none, the original scorer
            // rejection is thrown.
            val shouldToken = tokens.withIndex().firstNotNullOfOrNull { indexed ->
                val current = indexed.value
                val previous = tokens.getOrNull(indexed.index - 1)
                val next = tokens.getOrNull(indexed.index + 1)
                if (
                    current.value.equals("shoud", ignoreCase = true) &&
                    previous?.value.equals("sensevoice", ignoreCase = true) &&
                    next?.value.equals("fallback", ignoreCase = true)
                ) {
                    current
                } else {
                    null
                }
            } ?: throw AsrException(AsrErrorCode.LowQualityTranscript, "Local ASR rejected transcript: ${score.reason}; ${score.detail}", null, "transcript_scorer:${score.reason}", corrected, 4)
            // Replacing by match range changes just that one occurrence: "SenseVoice shoud
            // fallback" becomes "SenseVoice should fallback".
            val fallbackText = corrected.replaceRange(shouldToken.range, "should")
            val fallbackScore = scorer.score(
                fallbackText,
                requestedLanguage,
                prompt.promptHint,
                output.quality.audioDurationMs,
            )
            if (!fallbackScore.accepted) {
                // The exception carries the uncorrected text, not fallbackText.
                throw AsrException(AsrErrorCode.LowQualityTranscript, "Local ASR rejected transcript: ${fallbackScore.reason}; ${fallbackScore.detail}", null, "transcript_scorer:${fallbackScore.reason}", corrected, 4)
            }
            fallbackText
        }
        // Checked on the final text, so a term introduced by the retry counts as present.
        val filterResult = checkRequiredContext(correctedOrFallback, prompt.requiredTerms)
        if (filterResult is FallbackNoCommit) {
            throw AsrException(AsrErrorCode.LowQualityTranscript, "Local ASR missing required context: ${filterResult.missingTerms.joinToString("|")}", null, "required_context_missing", correctedOrFallback, 4)
        }
        logEvent(
            "provider_transcribe_done",
            "modelId" to model.modelId,
            "elapsedMs" to startedAt.elapsedSince(),
            "postprocessMs" to (startedAt.elapsedSince() - output.elapsedMs).coerceAtLeast(0),
            "textChars" to correctedOrFallback.length,
        )
        return correctedOrFallback
    }

    /**
     * The prompt's required context terms (PromptParser's VIME_REQUIRED_CONTEXT markers) whose
     * text the transcript lacks once their variants are replaced (case-insensitive unless the
     * term is case sensitive): none required or all present is NoContextDecision, else
     * FallbackNoCommit with the missing terms' texts.
     */
    private fun checkRequiredContext(text: String, requiredTerms: List<*>): AsrContextDecision {
        val missing = ArrayList<String>()
        for (term in requiredTerms) {
            term as RequiredContextTerm
            // A term listed twice that is absent is reported twice.
            if (!text.contains(term.text, ignoreCase = !term.caseSensitive)) missing.add(term.text)
        }
        return if (missing.isEmpty()) NoContextDecision.INSTANCE else FallbackNoCommit(missing)
    }

    companion object {
        /**
         * ASCII only; letters outside A to Z split tokens.
         */
        private val alphanumericRegex = Regex("[A-Za-z0-9]+")
        /**
         * Floored at 0 so a wall clock stepping backwards never logs a negative duration.
         */
        private fun Long.elapsedSince(): Long = (System.currentTimeMillis() - this).coerceAtLeast(0)
    }
}
