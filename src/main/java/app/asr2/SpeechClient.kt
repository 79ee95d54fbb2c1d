/*
 * Holds the HTTP client, JSON converter and media type that the probe builders share. It sends
 * their requests and folds each HTTP result into an Outcome: Success for a non-blank body, Empty,
 * or a Failure carrying a message and a recovery hint. Non-success responses go through
 * clientError, which prefers a mapped provider message and otherwise treats silence-related error
 * text as Empty. createSilentWav supplies the probe audio.
 */
package app.asr2

import app.quicknote.JsonConfigLambda
import app.ui2.AppHelpersKt.buildJsonConfig
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * 基础客户端
 */
class SpeechClient {
    private val httpClient = f4.v_2(
        createHttpClient().a().apply {
            a(30, TimeUnit.SECONDS)
        }
    )

    /**
     * Internal so the request-builder extensions in this package can produce their JSON bodies
     * with it.
     */
    internal val jsonConverter = buildJsonConfig(JsonConfigLambda(1))

    internal val jsonMediaType = f4.c_2.s("application/json; charset=utf-8")

    /** The 4xx statuses a probe's response check (AsrCallbackFunction kind 2) words as the provider's own error. */
    @JvmField val knownStatusCodes = setOf(401, 403, 404)

    /**
     * The body is read once inside the callback, before the status is examined, so both branches
     * can use it.
     */
    suspend fun recognize(request: okhttp3.Request): Outcome = try {
        httpClient.b(request).awaitResult { response ->
            val body = response.body.string()

            when {
                response.isSuccessful -> if (body.isNotBlank()) Outcome.Success(body)
                else Failure("ASR 返回空响应", "稍后重试或检查服务端日志")
                else -> clientError(response.code, "ASR", body)
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled coroutine stops instead of returning a
        // Failure.
        throw e
    } catch (e: IOException) {
        Failure("ASR 网络错误", "检查网络连接；若用代理，确认可访问 openspeech.bytedance.com")
    } catch (e: Throwable) {
        Failure("ASR 未知错误", e.message ?: e.javaClass.simpleName)
    }

    /**
     * Works the same as recognize, except that label names the provider in messages and
     * allowEmptyResponse can turn a blank success body into Empty.
     */
    suspend fun sendRequest(label: String, request: okhttp3.Request, allowEmptyResponse: Boolean = false): Outcome = try {
        httpClient.b(request).awaitResult { response ->
            val body = response.body.string()
            when {
                response.isSuccessful -> when {
                    body.isNotBlank() -> Outcome.Success(body)
                    allowEmptyResponse -> Empty.INSTANCE
                    else -> Failure("$label 返回空响应", "稍后重试或检查服务端日志")
                }

                else -> clientError(response.code, label, body)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: IOException) {
        Failure("$label 网络错误", "检查网络连接；若用代理，确认可访问 provider 域名")
    } catch (e: Throwable) {
        Failure("$label 未知错误", e.message ?: e.javaClass.simpleName)
    }

    /**
     * For 200 ms of 16 kHz mono 16-bit audio: 3200 samples give 6400 data bytes. The byte rate is
     * 32000, the RIFF size is 6436 and the array holds 6444 bytes.
     */
    internal fun createSilentWav(): ByteArray {
        val sampleRate = 16000
        val numSamples = sampleRate / 5 // 200ms audio
        val bitsPerSample: Short = 16
        val numChannels: Short = 1
        val numBytes = numSamples * numChannels * bitsPerSample / 8

        val totalAudioLen = numBytes
        val totalDataLen = totalAudioLen + 36
        val byteRate = sampleRate * numChannels * bitsPerSample / 8

        // The samples after the 44-byte header are never written, so they stay zero, which is
        // silence.
        val header = ByteArray(44 + numBytes)
        val buffer = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)

        buffer.put("RIFF".toByteArray())
        buffer.putInt(totalDataLen)
        buffer.put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray())
        buffer.putInt(16)
        buffer.putShort(1) // PCM
        buffer.putShort(numChannels)
        buffer.putInt(sampleRate)
        buffer.putInt(byteRate)
        // This is the block align: 1 channel × 16 bits / 8 = 2 bytes per frame.
        buffer.putShort((numChannels * bitsPerSample / 8).toShort())
        buffer.putShort(bitsPerSample)
        buffer.put("data".toByteArray())
        buffer.putInt(totalAudioLen)

        // The returned array is the whole file, header plus data, despite the variable's name.
        return header
    }

    companion object {
        @JvmField
        val ACCEPTED_STATUS_CODES = setOf("20000000", "20000003")
        private val silenceErrorKeywords = listOf(
            "too short", "too small", "no speech", "no valid speech", "no audio",
            "silent", "empty audio", "duration is 0", "audio_too_short",
            "minimum audio length", "asr_response_have_no_words"
        )

        /** The entry the decompiled continuation re-enters: runs [recognize] with the given continuation as its completion. */
        @JvmStatic
        fun recognize(client: SpeechClient, request: okhttp3.Request?, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
            // This returns the suspended marker if recognize suspends, or the Outcome directly
            // otherwise. A null request throws NullPointerException once the block runs.
            val block: suspend SpeechClient.() -> Any? = { recognize(request!!) }
            return block.startCoroutineUninterceptedOrReturn(client, continuation)
        }

        @JvmStatic
        fun clientError(statusCode: Int, provider: String, body: String): Outcome {
            val mapped = ProviderErrors.toUserError(provider, ProviderException(statusCode, body, null, null, null, 28))
            val parsed = ProviderErrors.parseApiError(body)
            val hint = mapped.recoveryHint
            val message = mapped.userMessage
            // A parsed error code with its own user message wins over the silence check, even if
            // the body also mentions silence.
            if (parsed?.code != null && ProviderErrors.userMessageForCode(parsed.code) != null) {
                return Failure(message, hint)
            }

            val lower = body.lowercase()
            fun containsAny(keywords: List<String>): Boolean = keywords.any { lower.contains(it) }
            // The body is lowercased first, so "Audio Too Short" matches "too short". A rejection
            // of too-short or silent audio, like the silent probe, then reports Empty rather than
            // a Failure.
            if (containsAny(silenceErrorKeywords)) return Empty.INSTANCE
            return Failure(message, hint)
        }
    }

}
