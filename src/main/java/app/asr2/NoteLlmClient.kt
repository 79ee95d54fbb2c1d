/*
 * Sends chat requests for note rewriting to a configured chat endpoint and turns the JSON reply
 * into trimmed text or a ProviderException. The request kind comes from resolveProvider(purpose),
 * which also picks the stream dialect in the companion, and encodeRequest serializes the body for
 * that kind. callLlm builds headers, picks a per-call client, suspends on the asynchronous call
 * and validates the reply. When officialClient is set, error messages and sources are replaced
 * with fixed LlmSource values, and onOfficialConsumptionCompleted fires only after a reply passes
 * every check.
 */
package app.asr2

import app.asr2.ProviderKind as ModelKind
import app.asr.TimingListenerFactory
import okhttp3.Request
import app.host.ContentBridge
import app.lanvevel.AsrModelHolder
import app.rewrite.FormatTagPattern
import app.rewrite.OutputFormat
import app.rewrite.ParseResult
import app.ui2.AppHelpersKt.buildJsonConfig
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import java.util.logging.Logger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * HTTP client for the note improvement LLM calls.
 */
internal class NoteLlmClient(
    internal val config: LlmConfig,
    baseClient: f4.v_2,
    internal val officialClient: (() -> Map<String, String>?)? = null,
    private val onOfficialConsumptionCompleted: () -> Unit = {},
) : PagePlanObserver {
    // Built once per client with the argument 23 and not read anywhere in this class.
    private val concurrencyGate = ContentBridge(23)
    internal val httpClient: f4.v_2
    // Extra keys in replies are ignored, so chat responses that carry fields beyond
    // ChatCompletionResponse still decode.
    private val json = buildJsonConfig { (it as c4.i_2).apply { ignoreUnknownKeys = true } }
    internal val jsonMediaType = f4.c_2.s("application/json; charset=utf-8")

    companion object {
        /** A rewrite reply's leading style tag, "[B]" (bullets) or "[P]" (prose), with its line break: its letter. */
        @JvmField
        val classifierTagPattern = Regex("""^\[([A-Za-z])]\r?\n?""")

        @JvmField
        val modelPattern = Regex("""(?:o1(?:-preview|-mini|-pro)?|o3(?:-mini|-pro)?|o4-mini|gpt-5(?:-mini|-nano|-pro|\.1|\.2(?:-pro)?)?)(?:-[0-9]{4}-[0-9]{2}-[0-9]{2})?""")

        /**
         * The page plan's stream dialect of [client]: the thinking switch of the request kind the
         * client encodes for [purpose] (Qwen's thinking models, DeepSeek's, or none).
         */
        internal fun resolveProvider(client: NoteLlmClient, purpose: ThinkingPurpose): StreamProvider =
            when (client.resolveProvider(purpose)) {
                // Only the two thinking-switch kinds get their own dialect; Official, NotRequested
                // and Unsupported all fall through to DOUBAO.
                ModelKind.QwenDisabled -> StreamProvider.DASHSCOPE
                ModelKind.DeepSeekDisabled -> StreamProvider.BAILIAN
                else -> StreamProvider.DOUBAO
            }
    }

    init {
        // A copy of the base client's builder takes config.timeoutSeconds (in seconds) through its
        // c, b and a calls, so each NoteLlmClient holds its own client and the base client is not
        // changed.
        httpClient = f4.v_2(
            baseClient.a().apply {
                c(config.timeoutSeconds, TimeUnit.SECONDS)
                b(config.timeoutSeconds, TimeUnit.SECONDS)
                a(config.timeoutSeconds, TimeUnit.SECONDS)
                f = false
                h = false
                i = false
            },
        )
    }

    // Only DeepSeekDisabled adds a DeepSeekThinkingConfig block; Official, NotRequested and
    // Unsupported all send the plain ChatCompletionRequest with model, messages and temperature.
    internal fun encodeRequest(messages: List<ChatMessage>, kind: ModelKind): String =
        when (kind) {
            ModelKind.QwenDisabled -> json.c(
                QwenChatCompletionRequest.Companion.serializer(),
                QwenChatCompletionRequest(config.model, messages, config.temperature),
            )
            ModelKind.DeepSeekDisabled -> json.c(
                DeepSeekChatCompletionRequest.Companion.serializer(),
                DeepSeekChatCompletionRequest(
                    config.model,
                    messages,
                    config.temperature,
                    DeepSeekThinkingConfig(),
                ),
            )
            else -> json.c(
                ChatCompletionRequest.Companion.serializer(),
                ChatCompletionRequest(config.model, messages, config.temperature),
            )
        }

    // Maps an HTTP error to a ProviderException whose source is a specific LlmSource only when the
    // body is a matching envelope; anything else, including a body that fails to parse, gives
    // InvalidResponse.
    internal fun resolveResponseStatus(statusCode: Int, protocolVersion: String?, serviceName: String?, responseBody: String): ProviderException {
        val source = try {
            val envelopeObj = json.d(responseBody) as? kotlinx.serialization.json.JsonObject
            val schemaVersion = envelopeObj
                ?.get("schemaVersion")
                ?.let { c4.o_2.j(it) }
            val contractVersion = envelopeObj
                ?.get("contractVersion")
                ?.let { c4.o_2.j(it) }
            val serviceResult = envelopeObj
                ?.get("serviceResult")
                ?.let { c4.o_2.j(it) }
            // All of these must hold: protocolVersion "2", schemaVersion a non-string reading as
            // 1, contractVersion a non-string reading as 2, and serviceResult a string equal to
            // serviceName. Example: status 429, service "X", body
            // {"schemaVersion":1,"contractVersion":2,"serviceResult":"X"} looks up an entry named
            // "X" with status 429.
            if (protocolVersion == "2" &&
                schemaVersion != null && !schemaVersion.isString &&
                c4.o_2.g(schemaVersion) == 1 &&
                contractVersion != null && !contractVersion.isString &&
                c4.o_2.g(contractVersion) == 2 &&
                serviceResult != null && serviceResult.isString &&
                serviceResult.content == serviceName
            ) {
                // A matching envelope with no entry for this status and name still yields null,
                // which becomes InvalidResponse below.
                LlmSource.entries.firstOrNull {
                    it.statusCode == statusCode &&
                        it.name == serviceName
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        return ProviderException(statusCode, null, null, source ?: LlmSource.InvalidResponse, null, 20)
    }

    // An official client takes precedence over the configured flavor. Model names are trimmed and
    // lowercased before matching, so " Model-A " is checked as "model-a".
    internal fun resolveProvider(purpose: ThinkingPurpose): ModelKind {
        val flavor = config.providerFlavor
        val isOfficial = officialClient != null

        return if (isOfficial) ModelKind.Official
        else when (flavor) {
            ProviderFlavor.OpenAiCompatible -> ModelKind.Unsupported
            ProviderFlavor.Qwen -> when {
                // Edit and Translation never get a thinking switch under Qwen, whatever the model.
                purpose == ThinkingPurpose.Edit || purpose == ThinkingPurpose.Translation -> ModelKind.NotRequested
                config.model.trim().lowercase().let { it.matches(ModelCatalog.qwenModelPattern.regex) || it in ModelCatalog.thinkingModels } -> ModelKind.QwenDisabled
                else -> ModelKind.Unsupported
            }
            ProviderFlavor.DeepSeek -> when {
                config.model.trim().lowercase() in ModelCatalog.deepseekModels -> ModelKind.DeepSeekDisabled
                else -> ModelKind.Unsupported
            }
            else -> ModelKind.Unsupported
        }
    }

    // Strips a leading format tag from text once: the flag stops later calls, and it is set only
    // when a tag was found.
    private fun extractStyleDirective(
        enabled: Boolean,
        flag: Ref.BooleanRef,
        text: Ref.ObjectRef<String?>,
        format: Ref.ObjectRef<OutputFormat?>,
    ) {
        if (!enabled || flag.element) return
        val raw = text.element ?: return
        // Empty text counts as untagged, so the flag stays false and a later call with more text
        // can still find the tag.
        val result = if (raw.isEmpty()) {
            ParseResult(
                raw,
                null,
                false,
            )
        } else FormatTagPattern.formatTagRegex.find(raw)?.let {
            // The kept text starts right after the match; unrecognised tag words fall back to
            // Prose.
            ParseResult(
                raw.substring(it.range.last + 1),
                when (it.result.groupValues[1].lowercase()) {
                    "bullets" -> OutputFormat.Bullets
                    "mixed" -> OutputFormat.Mixed
                    "compact" -> OutputFormat.Prose
                    else -> OutputFormat.Prose
                },
                true,
            )
        } ?: ParseResult(
            raw,
            OutputFormat.Prose,
            false,
        )
        if (!result.tagPresent) return
        // Leading whitespace left after the tag, such as a line break, is dropped.
        text.element = result.cleanedText.trimStart().toString()
        format.element = result.detectedFormat
        flag.element = true
    }

    // Fails the suspended call with a ProviderException unless the continuation has already been
    // resumed, so a late failure after success or cancellation is ignored.
    internal fun handleCallFailure(cont: kotlinx.coroutines.CancellableContinuation<String>, call: j4.i_2, ioError: IOException, statusCode: Int) {
        if (cont.isCompleted) return
        var transportError = ioError
        // When call.s is set, a non-interrupt error is wrapped as a "call timeout"
        // InterruptedIOException that keeps the original as its cause.
        if (call.s && transportError !is InterruptedIOException) {
            transportError = InterruptedIOException("call timeout").apply { initCause(transportError) }
        }
        // With an official client, the error is replaced by a fresh exception with a fixed message
        // and no cause, and the source is set to Unavailable.
        transportError = if (officialClient != null) {
            if (transportError is InterruptedIOException) {
                InterruptedIOException("call timeout")
            } else {
                IOException("Official LLM transport failed")
            }
        } else {
            transportError
        }
        cont.resumeWith(
            kotlin.Result.failure(
                ProviderException(
                    statusCode,
                    null,
                    transportError,
                    if (officialClient != null) LlmSource.Unavailable else null,
                    null, 16,
                ),
            ),
        )
    }

    suspend fun callLlm(
        requestJson: String,
        purpose: ThinkingPurpose,
        kind: ModelKind,
        listener: NetworkTimingListener?,
        useCallTimeout: Boolean,
        strict: Boolean,
        timeoutSeconds: Long?,
    ): String {
        // Reads config once so every step of this call uses the same values.
        val configSnapshot = config
        var responseText: String? = null
        val callStart = System.nanoTime()
        try {
            val url = configSnapshot.baseUrl.trimEnd('/') + configSnapshot.endpointPath
            // Invalid header values from the official provider are reported as "not prepared".
            val headers = try {
                // If officialClient is absent or returns null, a bearer header built from apiKey
                // is used instead.
                val authHeaders = officialClient?.invoke() ?: mapOf(
                    "Authorization" to "Bearer ${configSnapshot.apiKey}",
                    "Content-Type" to "application/json",
                )
                f4.c_2.v(authHeaders)
            } catch (e: IllegalArgumentException) {
                if (officialClient != null) {
                    // A header map that fails header validation is reported as NotPrepared with
                    // status -1 for official clients; otherwise the original exception propagates.
                    throw ProviderException(-1, null, null, LlmSource.NotPrepared, null, 20)
                }
                throw e
            }
            val request = Request.Builder().also { builder ->
                builder.url(url)
                builder.method("POST", f4.c_2.k(requestJson, jsonMediaType).body)
                builder.headers(headers.headers)
            }.build()

            // A per-call timeout builds a new client from httpClient with that value for the same
            // three calls; null keeps the shared client.
            val callClient = timeoutSeconds
                ?.let {
                    f4.v_2(
                        httpClient.a().apply {
                            c(it, TimeUnit.SECONDS)
                            b(it, TimeUnit.SECONDS)
                            a(it, TimeUnit.SECONDS)
                        },
                    )
                } ?: httpClient
            // The timing listener is given the request size in UTF-8 bytes, so "héllo" counts as
            // 6, not 5.
            val clientWithListener = listener
                ?.let {
                    f4.v_2(
                        callClient.a().apply {
                            e = TimingListenerFactory(
                                ProviderNetworkTimingListener(
                                    1,
                                    "llm_chat",
                                    requestJson.toByteArray(Charsets.UTF_8).size.toLong(),
                                    it,
                                ),
                            )
                        },
                    )
                } ?: callClient

            val call = clientWithListener.b(request)
            // The call timeout is config.timeoutSeconds capped at 15, with 0 meaning 15: 30 gives
            // 15, 10 gives 10, 0 gives 15.
            if (useCallTimeout) {
                call.i.g(
                    configSnapshot.timeoutSeconds.takeIf { it != 0L }?.coerceAtMost(15L)
                        ?: 15L,
                    TimeUnit.SECONDS,
                )
            }

            // AsrModelHolder receives the continuation, the call and this client; on coroutine
            // cancellation the call is handed to EditMode.
            responseText = suspendCancellableCoroutine<String> { cont ->
                call.e(
                    AsrModelHolder(cont, call, this, 9),
                )
                cont.invokeOnCancellation(
                    EditMode(call, 1),
                )
            }

            if (strict) {
                // Strict mode accepts a first choice whose finish_reason is missing, JSON null or
                // "stop"; any other value, such as "length", is treated as a cut-off reply.
                val finishReason = try {
                    val responseObject = c4.o_2.i(json.d(responseText))
                    responseObject["choices"]
                        ?.let { c4.o_2.h(it) }
                        ?.firstOrNull()
                        ?.let { c4.o_2.i(it)["finish_reason"] }
                } catch (e: IllegalArgumentException) {
                    throw ProviderException(200, "invalid note response", null, null, null, 28)
                }
                if (finishReason != null && finishReason != kotlinx.serialization.json.JsonNull && finishReason != c4.o_2.a("stop")) {
                    throw ProviderException(200, "incomplete note response", null, null, null, 28)
                }
            }
            // The first choice's content is trimmed; a missing choice, message or content becomes
            // an empty string and is rejected below.
            val text = runCatching {
                    json.b(
                        ChatCompletionResponse.Companion.serializer(),
                        responseText,
                    ) as ChatCompletionResponse
                }
                .getOrElse {
                    // The parse error is kept as cause only for non-official clients outside
                    // strict mode.
                    if (strict) throw ProviderException(200, "invalid note response", null, null, null, 28)
                    if (officialClient == null) {
                        throw ProviderException(200, "Failed to parse response: ${it.message}", it, null, null, 24)
                    }
                    throw ProviderException(200, null, null, LlmSource.InvalidResponse, null, 20)
                }
                .choices
                .firstOrNull()
                ?.message
                ?.content
                ?.trim()
                .orEmpty()
            if (text.isBlank()) {
                throw ProviderException(
                    200,
                    if (officialClient == null) "empty response" else null,
                    null, if (officialClient == null) null else LlmSource.InvalidResponse, null, 20,
                )
            }
            // An odd number of triple-backtick fences means a code block was left open, so strict
            // mode rejects it: "```kotlin\nval x" has one fence.
            if (strict && "```".toRegex().findAll(text).count() % 2 != 0) {
                throw ProviderException(200, "incomplete note response", null, null, null, 28)
            }

            // Runs only after every check has passed, so failed or rejected replies are not
            // reported as consumed.
            if (officialClient != null) {
                onOfficialConsumptionCompleted()
            }
            return text
        } finally {
            // Runs on success and on failure; responseText is still null when the call failed
            // before a reply arrived, and the elapsed time is in milliseconds.
            Logger.getLogger("VimeOrganizeThinking").info(
                parseThinkingDiagnostics(responseText)
                    .describe(purpose, kind, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - callStart)),
            )
        }
    }
}
