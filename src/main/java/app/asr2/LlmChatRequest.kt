/*
 * Probes a chat-completions endpoint with a one-message test request and reports the result
 * through sendRequest.
 */
package app.asr2

suspend fun SpeechClient.llmChatRequest(apiKey: String, baseUrl: String, model: String): Outcome {
    if (apiKey.isBlank()) return Failure("API Key 为空", "请先填入 Key 再测试")
    val endpoint = "${baseUrl.trimEnd('/')}/chat/completions"
    val payload = TestChatRequest(
        model,
        listOf(TestChatMessage())
    )
    val chatBody = jsonConverter.c(TestChatRequest.Companion.serializer(), payload)
    val request = j2.j().apply {
        v(endpoint)
        c = f4.c_2.v(mapOf("Authorization" to "Bearer $apiKey")).j()
        q("POST", f4.c_2.k(chatBody, jsonMediaType))
    }.f()

    // "LLM" prefixes every failure message. An empty success body counts as a Failure because
    // allowEmptyResponse keeps its false default.
    return sendRequest("LLM", request)
}
