/*
 * Posts audio as a multipart form upload with Bearer authorisation and returns the raw response
 * text. It assembles the form and the request once, then derives a call timeout from the audio
 * size. It runs the call inside withProviderRetry with the session, reading the body inline
 * instead of through readBodyString, with the same cancellation check and IOException mapping.
 */
package app.asr2

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun FlashAsrClient.transcribeMultipart(
    audioBytes: ByteArray,
    language: String?,
    prompt: String?,
    block: (ProviderRetryTrace) -> Unit
): String {
    val cleanedBaseUrl = config.baseUrl.trimEnd('/')
    val endpoint = cleanedBaseUrl + config.endpointPath

    // The audio part is always named audio.wav with type audio/wav, whatever bytes are passed. The
    // response_format field is fixed to json.
    val multipartBuilder = MultipartBody.Builder().apply {
        setType(MultipartBody.FORM)
        addPart(
            MultipartBody.Part.createFormData(
                "file",
                "audio.wav",
                audioBytes.toRequestBody(
                    "audio/wav".toMediaType(),
                    0,
                    audioBytes.size
                )
            )
        )
        addFormDataPart("model", config.model)
        addFormDataPart("response_format", "json")
        // Optional fields are left out entirely when null or blank rather than sent empty.
        if (!language.isNullOrBlank()) addFormDataPart("language", language)
        if (!prompt.isNullOrBlank()) addFormDataPart("prompt", prompt)
    }

    val requestBuilder = Request.Builder().apply {
        url(endpoint)
        method("POST", multipartBuilder.build())
        headers(
            mapOf(
                "Authorization" to "Bearer ${config.apiKey}"
            ).toHeaders()
        )
    }
    val request = requestBuilder.build()

    // 3 s per 32,000 bytes of audio after the 44-byte WAV header, plus 30 s
    val dynamicSeconds = maxOf(1L, (audioBytes.size - 44L) / 32000L) * 3L + 30L
    // Below 352,044 bytes the estimate is at most 60 s, so the 60 s floor or a larger configured
    // value decides. For example, 100 bytes gives max(1,0)*3+30 = 33 s.
    val timeoutSeconds = maxOf(config.timeoutSeconds.coerceAtLeast(60L), dynamicSeconds)
    val clientWithDynamicTimeout = baseClient.newBuilder()
        .followRedirects(false)
        .followSslRedirects(false)
        .callTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .build()

    return withProviderRetry(session, block) { _ ->
        val callContext = coroutineContext
        try {
            clientWithDynamicTimeout.newCall(request).awaitResult { response ->
                callContext.ensureActive()
                response.body?.string().orEmpty()
            }
        } catch (error: IOException) {
            throw ProviderException(-1, error.message, error, null, null, 24)
        }
    }
}
