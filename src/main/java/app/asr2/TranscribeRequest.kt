/*
 * Checks a transcription endpoint by posting a silent WAV probe as multipart form data with a
 * bearer key, returning the client's outcome; a blank key returns a Failure before any request is
 * built.
 */
package app.asr2

import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun transcribeRequest(
    apiKey: String,
    baseUrl: String,
    client: SpeechClient,
    model: String
): Outcome {
    if (apiKey.isBlank()) {
        return Failure("API Key 为空", "请先填入 Key 再测试")
    }
    // Trailing slashes are stripped first, so a base ending in /v1/ gives /v1/audio/transcriptions
    // with a single slash.
    val endpoint = baseUrl.trimEnd('/') + "/audio/transcriptions"
    val wav = client.createSilentWav()
    val body = MultipartBody.Builder().apply {
        setType(MultipartBody.FORM)
        addFormDataPart(
            "file",
            "probe.wav",
            wav.toRequestBody("audio/wav".toMediaType())
        )
        addFormDataPart("model", model)
        addFormDataPart("response_format", "json")
    }.build()
    val httpRequest = Request.Builder()
        .url(endpoint)
        .headers(mapOf("Authorization" to "Bearer $apiKey").toHeaders())
        .post(body)
        .build()
    return client.sendRequest("ASR", httpRequest, false)
}
