/*
 * Tests whether an API key, model and base URL can reach a speech recognition endpoint by sending
 * a bundled WAV clip. The audio is read and wrapped by buildFunAsrRequest into a JSON body, which
 * is posted with bearer auth and streaming disabled; the client's outcome is returned.
 */
package app.asr2

import app.asr2.Outcome as ListenOutcome
import okhttp3.Request

internal suspend fun probeAsrConnection(client: SpeechClient, apiKey: String, model: String, baseUrl: String): ListenOutcome {
    // A blank key returns a failure before any resource is read or request is sent.
    if (apiKey.isBlank()) return Failure("API Key 为空", "请先填入 Key 再测试")
    // A missing bundled clip throws instead of returning a Failure.
    val audio = SpeechClient::class.java
        .getResourceAsStream("/asr-connection-probe.wav")
        ?.use { it.readBytes() }
        ?: throw IllegalArgumentException("Missing bundled ASR connection probe")
    val requestBody = client.jsonConverter.c(
        kotlinx.serialization.json.JsonObject.serializer(),
        buildFunAsrRequest(model, audio),
    )
    val request = Request.Builder().also { requestBuilder ->
        requestBuilder.url(baseUrl.trimEnd('/') + "/services/aigc/multimodal-generation/generation")
        requestBuilder.headers(
            f4.c_2.v(
                mapOf(
                    "Authorization" to "Bearer $apiKey",
                    "X-DashScope-SSE" to "disable",
                ),
            ).headers,
        )
        requestBuilder.method("POST", f4.c_2.k(requestBody, client.jsonMediaType).body)
    }.build()
    return client.sendRequest("ASR", request, true)
}
