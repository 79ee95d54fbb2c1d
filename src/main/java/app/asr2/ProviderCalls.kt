/*
 * Wraps OkHttp's callback API as suspend calls, builds the shared HTTP client, and retries
 * provider calls with capped exponential backoff. awaitResult turns an enqueued call into a
 * suspension, and withProviderRetry runs a block again after ProviderException failures that have
 * no response or a retryable status. Before each wait, it reports the attempt to the caller as a
 * ProviderRetryTrace. The Fun-ASR helpers build the JSON request with the audio inline and read
 * the recognized text from the reply. errorFor maps an AsrSource to a ProviderException.
 */
@file:JvmName("TranscriptPipelineKt")
@file:JvmMultifileClass

package app.asr2

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

// The provider call steps of the TranscriptPipelineKt facade (moved here from TranscriptPipeline.kt,
// whose rewrite steps are not in the build yet): awaiting an OkHttp call, the shared client, retries.

suspend fun <T> awaitResult(call: Call, function: (Response) -> T): T =
    suspendCancellableCoroutine { continuation ->
        call.enqueue(object : Callback {
            // A network or transport failure resumes the caller with the IOException, so the
            // suspended caller throws it.
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // runCatching means an exception thrown by function resumes the caller as a
                // failure instead of escaping on OkHttp's callback thread; function is responsible
                // for closing the response.
                continuation.resumeWith(runCatching { function(response) })
            }
        })
        // Cancelling the waiting coroutine cancels the HTTP call, which then ends through
        // onFailure.
        continuation.invokeOnCancellation { call.cancel() }
    }

/**
 * On the JVM, this extension and the top-level awaitResult would have the same signature in the
 * facade class, so it needs its own name.
 */
@JvmName("awaitCallResult")
suspend fun <T> Call.awaitResult(function: (Response) -> T): T = awaitResult(this, function)

/**
 * The client is built with a 10-second connect timeout and 30-second read and write timeouts, and
 * the builder is handed to f4.v_2.
 */
fun createHttpClient(): f4.v_2 {
    val unit = TimeUnit.SECONDS
    return f4.v_2(OkHttpClient.Builder()
        .connectTimeout(10L, unit)
        .readTimeout(30L, unit)
        .writeTimeout(30L, unit))
}

/**
 * Attempts are numbered from 1, and block receives the current number. Only ProviderException is
 * caught, so any other exception ends the loop at once.
 */
suspend fun <T> withProviderRetry(
    policy: ProviderRetryPolicy,
    onRetry: (ProviderRetryTrace) -> Unit,
    block: suspend (Int) -> T,
): T {
    var attempt = 1
    while (true) {
        try {
            return block(attempt)
        } catch (e: ProviderException) {
            // The loop stops once the attempt limit is reached, or when the failure came from
            // cancellation.
            if (attempt >= policy.maxAttempts || e.cause is CancellationException) {
                throw e
            }
            val retryableStatusCodes = policy.retryableHttpStatuses
            val statusCode = e.statusCode
            // A negative status code means the request failed before any HTTP response.
            if (statusCode >= 0 && !retryableStatusCodes.contains(statusCode)) {
                throw e
            }
            val baseDelayMs = policy.baseDelayMs
            val maxDelayMs = policy.maxDelayMs
            // For example, with a base of 500 ms and a maximum of 4000 ms, attempts 1 to 5 wait
            // 500, 1000, 2000, 4000 and 4000 ms. A zero base or zero maximum means retrying
            // immediately. The exponent is capped at 20.
            val delayMs = if (baseDelayMs != 0L && maxDelayMs != 0L) {
                val exponent = (attempt - 1).coerceIn(0, 20)
                minOf(maxDelayMs, baseDelayMs * (1L shl exponent))
            } else {
                0L
            }
            val category = when {
                // Failures without a response count as a timeout when their cause is an
                // InterruptedIOException, and as network I/O otherwise.
                statusCode < 0 ->
                    if (e.cause is InterruptedIOException) NetworkErrorCategory.NetworkTimeout else NetworkErrorCategory.NetworkIo
                statusCode == 408 -> NetworkErrorCategory.HttpRequestTimeout
                statusCode == 429 -> NetworkErrorCategory.HttpRateLimited
                statusCode in 500..599 -> NetworkErrorCategory.HttpServer
                retryableStatusCodes.contains(statusCode) -> NetworkErrorCategory.HttpOtherRetryable
                else -> NetworkErrorCategory.NonRetryable
            }
            val cause = e.cause
            // The trace names the cause's class, or ProviderException when there is no cause.
            val errorType = (cause?.javaClass ?: ProviderException::class.java).simpleName
            onRetry(ProviderRetryTrace(attempt, attempt + 1, e.statusCode, errorType, category.code, delayMs))
            if (delayMs > 0L) {
                delay(delayMs)
            }
            attempt++
        }
    }
}

// The Fun-ASR (DashScope file recognition) steps of the facade, moved here from TranscriptPipeline.kt
// with the provider call steps above: the request, the reply's text, a number field check.

fun buildFunAsrRequest(model: String, audio: ByteArray): JsonObject {
    // The whole recording is embedded as a base64 data URL, and the request always declares the
    // wav format.
    val dataUrl = "data:audio/wav;base64," + Base64.getEncoder().encodeToString(audio)
    return buildJsonObject {
        put("model", model)
        put(
            "input",
            buildJsonObject {
                putJsonArray("messages") {
                    addJsonObject {
                        put("role", "user")
                        putJsonArray("content") {
                            addJsonObject { put("audio", dataUrl) }
                        }
                    }
                }
            },
        )
        putJsonObject("parameters") {
            put("format", "wav")
        }
    }
}

/**
 * This is true only for a non-string primitive whose content parses as a Long equal to expected,
 * so "42" as a string or 42.5 gives false.
 */
fun hasLongValue(obj: JsonObject, key: String, expected: Long): Boolean {
    val primitive = obj[key] as? JsonPrimitive
    var matches = false
    if (primitive != null && !primitive.isString) {
        val value = primitive.content.toLongOrNull()
        if (value != null && value == expected) {
            matches = true
        }
    }
    return matches
}

/**
 * A body that is not a JSON object throws a ProviderException with the reply's status. A missing
 * output gives an empty string; otherwise output.text is preferred, then
 * output.output.sentence.text.
 */
fun parseFunAsrText(body: String, statusCode: Int): String {
    val root = try {
        Json.parseToJsonElement(body).jsonObject
    } catch (e: Throwable) {
        throw ProviderException(statusCode, "Failed to parse Fun-ASR response: " + e.message, e, null, null, 24)
    }
    val output = root["output"] as? JsonObject ?: return ""
    output["text"]?.jsonPrimitive?.takeIf { it.isString }?.content?.let { return it }
    val nested = output["output"] as? JsonObject
    return nested?.get("sentence")?.jsonObject?.get("text")?.jsonPrimitive?.takeIf { it.isString }?.content ?: ""
}

/** The hosted service's failure of a kind, as the upload reports it (no body). */
fun errorFor(source: AsrSource): ProviderException =
    ProviderException(source.httpStatus, null, null, null, source, 12)
