/*
 * Sends a whole audio clip as Base64 inside one JSON POST and returns the raw response text. The
 * request is built once from config. A per-call client with redirects off and a size-scaled call
 * timeout then runs it through withProviderRetry, which passes each attempt to readBodyString.
 */
package app.asr2

import java.util.Base64
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun ProviderHttpClient.submitBase64Audio(
    audioBytes: ByteArray,
    block: (ProviderRetryTrace) -> Unit
): String {
    val cfg = config
    val user = User(cfg.apiKey)
    // A blank model name falls back to "bigmodel". The API key is sent both in the body and as a
    // header.
    val body = FlashRequest(
        user,
        AudioPayload(
            Base64.getEncoder().encodeToString(audioBytes)
        ),
        RecognitionRequest(cfg.model.ifBlank { "bigmodel" })
    )
    val endpoint = cfg.baseUrl.trimEnd('/') + cfg.endpointPath

    val request = Request.Builder().apply {
        url(endpoint)
        headers(
            mapOf(
                "X-Api-Key" to cfg.apiKey,
                "X-Api-Resource-Id" to "volc.bigasr.auc_turbo",
                "X-Api-Request-Id" to UUID.randomUUID().toString(),
                "X-Api-Sequence" to "-1",
                "Content-Type" to "application/json",
            ).toHeaders()
        )
        method(
            "POST",
            json.c(FlashRequest.Companion.serializer(), body)
                .toRequestBody(ProviderHttpClient.jsonMediaType)
        )
    }
    // Built once outside the retry lambda, so every attempt resends the same X-Api-Request-Id.
    val httpRequest = request.build()

    val client = baseClient.newBuilder()
        .followRedirects(false)
        .followSslRedirects(false)
        .apply {
            // 3 s per 32,000 bytes of audio after the 44-byte WAV header, plus 30 s
            val dynamicSeconds = maxOf(1L, (audioBytes.size - 44L) / 32000L) * 3L + 30L
            // The larger of the configured timeout (raised to at least 60 s) and the size estimate
            // wins. For example, 1,000,044 bytes gives 31*3+30 = 123 s.
            callTimeout(maxOf(cfg.timeoutSeconds.coerceAtLeast(60L), dynamicSeconds), TimeUnit.SECONDS)
        }
        .build()

    return withProviderRetry(retryState, block) { _ ->
        readBodyString(client, httpRequest, coroutineContext)
    }
}
