/*
 * Builds a flash-recognition probe that sends 200 ms of generated silence as a JSON POST to the
 * flash endpoint under baseUrl. The request goes to SpeechClient.recognize, and its Outcome is
 * returned unchanged. A blank key fails before any audio or request is built.
 */
package app.asr2

import java.util.Base64
import java.util.UUID

suspend fun SpeechClient.flashRecognizeRequest(apiKey: String, baseUrl: String, model: String): Outcome {
    if (apiKey.isBlank()) return Failure("API Key 为空", "请先填入 Key 再测试")
    // trimEnd keeps the path to a single slash, so "base/" and "base" both become "base/flash".
    val endpoint = "${baseUrl.trimEnd('/')}/flash"
    val silentAudio = createSilentWav()
    // The whole generated WAV, header included, travels as Base64 text in audio.data.
    val audio = Base64.getEncoder().encodeToString(silentAudio)
    // A blank model falls back to "bigmodel". Each linkedMapOf keeps its keys in the order they
    // are written.
    val payload = kotlinx.serialization.json.JsonObject(
        linkedMapOf(
            "user" to kotlinx.serialization.json.JsonObject(linkedMapOf("uid" to c4.o_2.a(apiKey))),
            "audio" to kotlinx.serialization.json.JsonObject(linkedMapOf("data" to c4.o_2.a(audio))),
            "request" to kotlinx.serialization.json.JsonObject(
                linkedMapOf("model_name" to c4.o_2.a(model.ifBlank { "bigmodel" }))
            )
        )
    )
    val body = jsonConverter.c(kotlinx.serialization.json.JsonObject.serializer(), payload)

    val request = j2.j().apply {
        v(endpoint)
        // The key is sent both here and as user.uid in the body. Each call gets a fresh random
        // request id.
        c = f4.c_2.v(
            mapOf(
                "X-Api-Key" to apiKey,
                "X-Api-Resource-Id" to "volc.bigasr.auc_turbo",
                "X-Api-Request-Id" to UUID.randomUUID().toString(),
                "X-Api-Sequence" to "-1"
            )
        ).j()
        q("POST", f4.c_2.k(body, jsonMediaType))
    }.f()

    return recognize(request)
}
