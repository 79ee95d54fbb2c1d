package app.asr

import app.asr2.ChatTransport
import app.asr2.AsrConfig
import app.asr2.AsrWebSocketListener
import app.asr2.FailureReason
import app.asr2.HttpStatusClass
import app.asr2.ProviderFailureException
import app.asr2.QwenMessageObservation
import app.asr2.StreamingSession
import app.asr2.finishWaiter
import app.asr2.AsrSource
import app.asr2.AudioTranscriber
import app.asr2.FlashAsrClient
import app.asr2.FlashResponse
import app.asr2.FlashResponseSerializer
import app.asr2.LlmConfig
import app.asr2.LlmSource
import app.asr2.NoteLlmClient
import app.asr2.ProviderFlavor
import app.asr2.PagePlanClient
import app.asr2.ProviderErrors
import app.asr2.ProviderException
import app.asr2.ProviderHttpClient
import app.asr2.TranscriptionResponse
import app.asr2.TranscriptionResponseSerializer
import app.asr2.createHttpClient
import app.audio.CAPTURE_SAMPLE_RATE
import app.audio.WavEncoder
import app.ime.ui.SettingsComposables
import app.lanvibex.BaselineSelector
import app.lanvibex.LanveVelModel
import app.lanvibex.LanveVelModelVerifier
import app.lanvibex.LanveVelModels
import app.lanvibex.LanveVelRequest
import app.lanvibex.ProviderSession
import app.settings.AppSettings
import app.settings.AsrTransport
import app.settings.ConfigFetcher
import app.settings.GrantController
import app.settings.PolicyOrigin
import app.settings.ProviderId
import app.settings.ProcessingRoute
import app.settings.ResolvedAsrConfig
import app.settings.ServiceAccessToken
import app.settings.ServiceStateSource
import app.ui2.toAsrConfig
import app.ui2.toLlmConfig
import app.workspace.QwenWorkspaceEndpoint
import android.util.Log
import app.asr2.FinishReason
import app.asr2.InputSession
import app.asr2.PagePlan
import app.asr2.PagePlanDiagnostics
import app.asr2.PagePlanStreamer
import app.asr2.PagePlanTimeouts
import app.asr2.PlanOutcome
import app.asr2.ThinkingPurpose
import app.callout.DocumentLayout
import app.callout.NotePage
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl

/**
 * The speech provider the settings name, as one service: it picks the recognition client for the
 * current settings (the on-device model, an OpenAI-compatible upload, Volcengine flash, or the
 * app's hosted service, whose access tokens come from the default-service grant) and recognizes a
 * dictation's audio through it.
 */
open class SpeechProviderService @JvmOverloads constructor(
    /** The settings store; null when the owner hands every settings change in through [updateSettings]. */
    private val settings: ServiceStateSource?,
    /** Where Qwen's live dictation connects. */
    private val qwenWorkspaceEndpoint: QwenWorkspaceEndpoint = QwenWorkspaceEndpoint(),
    private val httpClient: f4.v_2 = createHttpClient(),
    /** The hosted default service's grant; its access tokens are the proxy keys. */
    @JvmField val grantController: GrantController? = null,
    /** The hosted service's management client (its base URL, its grant refresh). */
    @JvmField val defaultSettings: ConfigFetcher? = null,
    /** The client build sent to the hosted service. */
    @JvmField val proxyLimit: Number? = null,
    /** The on-device recognizer; null when the app has none. */
    @JvmField val outputMapper: ProviderSession? = null,
    /** Checks that the on-device model's files are installed and intact. */
    @JvmField val resultListener: LanveVelModelVerifier? = null,
) {
    /** The settings the next client is built from; [updateSettings] replaces them. */
    @Volatile private var current: AppSettings? = null

    fun updateSettings(settings: AppSettings) {
        current = settings
    }

    private suspend fun currentSettings(): AppSettings = current ?: (settings?.loadState() as AppSettings? ?: AppSettings()).also { current = it }

    /** The hosted service's access token for a service id ("asr", "llm-gate"), or null without a grant. */
    fun lookupProxyKey(serviceId: String): String? {
        val grant = grantController?.currentGrant()?.grant ?: return null
        return (grant.accessTokens[serviceId] as ServiceAccessToken?)?.token
    }

    /**
     * Whether dictation can run under [settings]: the hosted service needs its ASR token, a
     * provider its endpoint, key, model and a known transport; with [allowLocal] a local route is
     * ready when the on-device model is verified.
     */
    fun isAsrReady(settings: AppSettings, allowLocal: Boolean): Boolean {
        if (allowLocal && settings.lanveVelMode != ProcessingRoute.CloudOnly && localModel(settings) != null) return true
        if (allowLocal && settings.lanveVelMode == ProcessingRoute.LocalOnly) return false
        val config = toAsrConfig(settings, null, null, 3)
        if (config.origin == PolicyOrigin.Official) return lookupProxyKey("asr") != null
        return config.isComplete() && config.mode != null
    }

    /** Whether the organizing service (LLM) is there: the hosted gate's token, or a complete provider. */
    fun isGateEnabled(settings: AppSettings): Boolean {
        if (settings.llmServiceSource == PolicyOrigin.Official) return lookupProxyKey("llm-gate") != null
        return toLlmConfig(settings, null, null, 3).isComplete()
    }

    /** The hosted service's base URL without a trailing slash, or null when it has none. */
    open suspend fun getBaseUrl(): String? {
        val url = defaultSettings?.refresh() as HttpUrl? ?: return null
        return trimBaseUrl(url.toString())
    }

    /**
     * The upload client for the current settings, by the transport of the resolved provider:
     * OpenAI-compatible multipart, Volcengine flash or DashScope's Fun-ASR. The hosted service needs its ASR token and
     * a prepared grant.
     */
    open suspend fun createAsrService(): AudioTranscriber {
        val s = currentSettings()
        val config = toAsrConfig(s, null, null, 3)
        if (config.origin == PolicyOrigin.Official) {
            lookupProxyKey("asr") ?: throw ProviderException(-1, null, null, null, AsrSource.NotPrepared, 12)
            getBaseUrl() ?: throw ProviderException(-1, null, null, null, AsrSource.NotPrepared, 12)
            // The hosted client (PagePlanClient with its consumption callbacks) is not joined here yet.
            throw ProviderException(-1, null, null, null, AsrSource.NotPrepared, 12)
        }
        return when (config.mode) {
            AsrTransport.OpenAiMultipart -> FlashAsrClient(asrConfig(config, "/audio/transcriptions", s), httpClient)
            AsrTransport.VolcengineBigAsrFlash -> ProviderHttpClient(asrConfig(config, "/flash", s), httpClient)
            // DashScope's Fun-ASR file recognition with the user's key: no operation headers, the default completion.
            AsrTransport.DashScopeFunAsrFlash -> PagePlanClient(asrConfig(config, "", s), httpClient, null, null, 0x18)
            else -> throw IllegalStateException("No upload client for transport " + config.mode)
        }
    }

    private fun asrConfig(config: ResolvedAsrConfig, endpointPath: String, s: AppSettings): AsrConfig =
        AsrConfig(config.endpoint, config.apiKey, config.modelName, endpointPath, 30, s.activeAsrProviderId.name)

    /**
     * The rewriting (LLM) client for the current settings: the user's provider with its key, or the
     * hosted service's gate, whose headers carry its access token (SessionAction kind 1) and whose
     * completed consumption refreshes the grant (kind 0); without its base URL it is not prepared.
     */
    internal open suspend fun prepareRewriteService(): NoteLlmClient {
        val s = currentSettings()
        val config = toLlmConfig(s, null, null, 3)
        if (config.origin == PolicyOrigin.Official) {
            val base = getBaseUrl() ?: throw ProviderException(-1, null, null, LlmSource.NotPrepared, null, 20)
            @Suppress("UNCHECKED_CAST")
            return NoteLlmClient(LlmConfig(base, "", config.modelName, "", ProviderFlavor.OpenAiCompatible, 8), httpClient,
                { SessionAction(this, 1).b() as Map<String, String> }, { SessionAction(this, 0).b() })
        }
        val flavor = when (s.activeLlmProviderId) {
            ProviderId.Qwen -> ProviderFlavor.Qwen
            ProviderId.DeepSeek -> ProviderFlavor.DeepSeek
            else -> ProviderFlavor.OpenAiCompatible
        }
        return NoteLlmClient(LlmConfig(config.endpoint, config.apiKey, config.modelName, "", flavor, 8), httpClient)
    }

    /**
     * Recognizes a dictation's audio (PCM16 mono at the capture rate) by the settings' route: the
     * on-device model, the cloud provider, or the model first and the cloud when the model is not
     * there or its result is rejected. Returns the text.
     */
    open suspend fun runAsrRecognition(pcm: ByteArray): String {
        val s = currentSettings()
        val model: LanveVelModel? = if (s.lanveVelMode == ProcessingRoute.CloudOnly) null else localModel(s)
        if (model != null) {
            val text = recognizeLocal(s, model, pcm)
            if (text != null) return text
            if (s.lanveVelMode == ProcessingRoute.LocalOnly) throw IllegalStateException("on-device result rejected")
        } else if (s.lanveVelMode == ProcessingRoute.LocalOnly) {
            throw IllegalStateException("no on-device model: " + s.lanveVelModelId)
        }
        return recognizeWav(WavEncoder.encodeWav(pcm))
    }

    /** The cloud provider's text for [wav] (one upload through the settings' client, its reply read as that client answers). */
    open suspend fun recognizeWav(wav: ByteArray): String {
        val s = currentSettings()
        val service = createAsrService()
        val language = s.asrLanguage.ifBlank { null }
        val body = service.transcribe(wav, language, null) {} as String
        return when (service) {
            // The hosted client reads the reply itself and hands on the text.
            is PagePlanClient -> body
            is ProviderHttpClient -> ((json.decodeFromString(FlashResponseSerializer.instance, body) as FlashResponse).result?.text ?: "")
            else -> {
                val response = json.decodeFromString(TranscriptionResponseSerializer.instance, body) as TranscriptionResponse
                // A reply without text that parses as an API error is the provider's error body.
                if (response.text.isNullOrEmpty() && ProviderErrors.parseApiError(body) != null) throw ProviderException(0, body, null, null, null, 24)
                response.text ?: ""
            }
        }
    }

    /** The cloud provider as a transport that answers each WAV with its text ([recognizeWav]), for the chunked recognition. */
    fun cloudTransport(): ChatTransport = object : ChatTransport {
        override suspend fun transcribe(data: ByteArray, first: String?, second: String?): Any? = recognizeWav(data)
    }

    /**
     * Opens a live dictation with Qwen over DashScope's duplex WebSocket, with the user's Qwen key:
     * the session is returned once the service has started the task (10 s at most).
     */
    internal open suspend fun streamAsrRealtime(onEvent: (QwenMessageObservation) -> Unit): StreamingSession {
        val s = currentSettings()
        val apiKey = s.providerKeys.get(ProviderId.Qwen) ?: ""
        // A blank key throws before any connection is made.
        require(apiKey.isNotBlank())
        val session = StreamingSession(onEvent)
        val request = okhttp3.Request.Builder().url(qwenWorkspaceEndpoint.inferenceSocketUrl(s)).header("Authorization", "Bearer $apiKey").build()
        // No retries or redirects: the request with the key goes only to this URL, once.
        val client = httpClient.newBuilder().retryOnConnectionFailure(false).followRedirects(false).followSslRedirects(false).build()
        synchronized(session.lock) {
            session.socket = client.newWebSocket(request, AsrWebSocketListener(session, true))
        }
        val started = try {
            withTimeoutOrNull(10000L) { finishWaiter(session) }
        } catch (t: Throwable) {
            session.close()
            throw t
        }
        if (started != true) {
            session.close()
            throw ProviderFailureException("message_handshake_timeout", FailureReason.HandshakeTimeout, HttpStatusClass.None)
        }
        return session
    }

    /**
     * Streams the page plan of [page] from the rewriting client (the user's own endpoint, as
     * [PagePlanStreamer] sends it) into [session] within [timeouts]: to the first piece, between
     * pieces, and in all. Returns the plan's lines with how the stream ended; a stream stopped by a
     * timeout keeps the lines that had come.
     */
    suspend fun rewriteStream(page: NotePage, timeouts: PagePlanTimeouts, session: InputSession): PagePlan {
        val client = prepareRewriteService()
        val control = NoteLlmClient.resolveProvider(client, ThinkingPurpose.PagePlan).name
        val before = session.lines.value
        val start = System.nanoTime()
        val first = AtomicLong(-1L)
        val last = AtomicLong(start)
        var failure: Throwable? = null
        val outcome = coroutineScope {
            // Each change of the plan's lines is a piece that came.
            val watch = launch {
                session.lines.collect {
                    if (it !== before) {
                        val now = System.nanoTime()
                        first.compareAndSet(-1L, now)
                        last.set(now)
                    }
                }
            }
            val stream = async {
                try {
                    PagePlanStreamer(client, session, page).stream()
                    null
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    e
                }
            }
            var ended: PlanOutcome? = null
            while (ended == null) {
                val now = System.nanoTime()
                val totalLeft = start + TimeUnit.MILLISECONDS.toNanos(timeouts.totalMillis) - now
                val pieceLeft = if (first.get() < 0) start + TimeUnit.MILLISECONDS.toNanos(timeouts.firstByteMillis) - now
                    else last.get() + TimeUnit.MILLISECONDS.toNanos(timeouts.idleMillis) - now
                val wait = minOf(totalLeft, pieceLeft)
                if (wait <= 0) {
                    ended = if (totalLeft <= 0) PlanOutcome.TotalTimeout else if (first.get() < 0) PlanOutcome.FirstByteTimeout else PlanOutcome.IdleTimeout
                    stream.cancel()
                } else if (withTimeoutOrNull(TimeUnit.NANOSECONDS.toMillis(wait) + 1) { stream.join() } != null) {
                    failure = stream.await()
                    ended = when (val e = failure) {
                        null -> PlanOutcome.Complete
                        is SerializationException -> PlanOutcome.InvalidResponse
                        is IOException -> if (e.message?.startsWith("HTTP ") == true) PlanOutcome.HttpFailure else PlanOutcome.TransportFailure
                        // A document or endpoint the plan does not take fails the call itself.
                        else -> throw e
                    }
                }
            }
            watch.cancel()
            ended
        }
        val came = first.get() >= 0
        val lines = if (came) session.lines.value else emptyList()
        val archetype = lines.firstNotNullOfOrNull { line ->
            line.split(' ').takeIf { it.size >= 2 && it[0] == "archetype" }?.let { words -> DocumentLayout.entries.firstOrNull { it.name == words[1] } }
        }
        val diagnostics = PagePlanDiagnostics(outcome, if (outcome == PlanOutcome.Complete) FinishReason.Stop else FinishReason.None,
            lines.size, if (came) session.text.length else 0, control, false,
            if (came) TimeUnit.NANOSECONDS.toMillis(first.get() - start) else null, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start),
            lines.size, 0, archetype)
        failure?.let { Log.w("VimePagePlan", "page_plan_failed " + it.javaClass.simpleName) }
        Log.i("VimePagePlan", "page_plan " + diagnostics.describe())
        return PagePlan(lines, diagnostics)
    }

    /** The verified on-device model the settings select, or null when there is none. */
    private fun localModel(s: AppSettings): LanveVelModel? {
        if (outputMapper == null) return null
        val verifier = resultListener ?: return null
        val model = BaselineSelector.selectBaseline(LanveVelModels.resolveEnabled(s.lanveVelModelId), SettingsComposables.parseLanguage(s.asrLanguage))
        return try {
            verifier.requireVerified(model)
            model
        } catch (e: app.lanvibex.AsrException) {
            null
        }
    }

    /** The on-device text, or null when the recognizer rejects its own result. */
    private fun recognizeLocal(s: AppSettings, model: LanveVelModel, pcm: ByteArray): String? {
        val samples = ShortArray(pcm.size / 2) { ((pcm[2 * it].toInt() and 0xff) or (pcm[2 * it + 1].toInt() shl 8)).toShort() }
        val result = outputMapper!!.recognize(LanveVelRequest(samples, CAPTURE_SAMPLE_RATE, SettingsComposables.parseLanguage(s.asrLanguage), model, null))
        return if (result.quality.accepted) result.text else null
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** A base URL without its trailing slashes. */
        @JvmStatic
        fun trimBaseUrl(url: String): String = url.trimEnd('/')

        // The static entries the decompiled continuations re-enter: each runs the suspend member
        // with the given continuation as its completion.
        @JvmStatic
        fun createAsrService(service: SpeechProviderService, continuation: Continuation<Any?>): Any? {
            val block: suspend SpeechProviderService.() -> Any? = { createAsrService() }
            return block.startCoroutineUninterceptedOrReturn(service, continuation)
        }

        @JvmStatic
        fun streamAsrRealtime(service: SpeechProviderService, onEvent: Function1<QwenMessageObservation, Unit>?, continuation: Continuation<Any?>): Any? {
            val block: suspend SpeechProviderService.() -> Any? = { streamAsrRealtime(onEvent ?: {}) }
            return block.startCoroutineUninterceptedOrReturn(service, continuation)
        }

        @JvmStatic
        fun prepareRewriteService(service: SpeechProviderService, continuation: Continuation<Any?>): Any? {
            val block: suspend SpeechProviderService.() -> Any? = { prepareRewriteService() }
            return block.startCoroutineUninterceptedOrReturn(service, continuation)
        }

        @JvmStatic
        fun runAsrRecognition(service: SpeechProviderService, pcm: ByteArray?, continuation: Continuation<Any?>): Any? {
            val block: suspend SpeechProviderService.() -> Any? = { runAsrRecognition(pcm ?: ByteArray(0)) }
            return block.startCoroutineUninterceptedOrReturn(service, continuation)
        }
    }
}
