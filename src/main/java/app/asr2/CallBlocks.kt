package app.asr2

import kotlinx.coroutines.CoroutineScope

/** The connection test of a Volcengine flash provider (the settings page's kind-3 step). */
class LocalCallBlock(
    private val client: SpeechClient,
    private val apiKey: String,
    private val baseUrl: String,
    private val model: String,
) : suspend (CoroutineScope) -> Outcome {
    override suspend fun invoke(scope: CoroutineScope): Outcome = client.flashRecognizeRequest(apiKey, baseUrl, model)
}

/** The connection test of a DashScope Fun-ASR provider (the probe audio to its multimodal generation route). */
class CloudCallBlock(
    private val client: SpeechClient,
    private val apiKey: String,
    private val model: String,
    private val baseUrl: String,
) : suspend (CoroutineScope) -> Outcome {
    override suspend fun invoke(scope: CoroutineScope): Outcome = probeAsrConnection(client, apiKey, model, baseUrl)
}

/** The connection test of an OpenAI-compatible transcription provider, the default transport. */
class DefaultCallBlock(
    private val client: SpeechClient,
    private val apiKey: String,
    private val baseUrl: String,
    private val model: String,
) : suspend (CoroutineScope) -> Outcome {
    override suspend fun invoke(scope: CoroutineScope): Outcome = transcribeRequest(apiKey, baseUrl, client, model)
}

/** The connection test of the LLM provider (the settings page's kind-4 step). */
class ChatCallBlock(
    private val client: SpeechClient,
    private val apiKey: String,
    private val baseUrl: String,
    private val model: String,
) : suspend (CoroutineScope) -> Outcome {
    override suspend fun invoke(scope: CoroutineScope): Outcome = client.llmChatRequest(apiKey, baseUrl, model)
}
