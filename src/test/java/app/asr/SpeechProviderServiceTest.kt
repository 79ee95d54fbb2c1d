package app.asr

import androidx.datastore.preferences.core.edit
import app.asr2.AsrSource
import app.asr2.TaskEvent
import app.asr2.LlmSource
import app.asr2.InputSession
import app.asr2.PagePlanTimeouts
import app.asr2.PlanOutcome
import app.callout.BlockKind
import app.callout.NotePage
import app.callout.NotePageBlock
import java.net.InetAddress
import java.net.ServerSocket
import app.asr2.postLayoutRequest
import app.asr2.FlashAsrClient
import app.asr2.PagePlanClient
import app.asr2.ProviderException
import app.asr2.ProviderHttpClient
import app.security.SettingsCrypto
import app.security.TestAndroidKeyStore
import app.settings.AppSettingKeys
import app.settings.AppSettings
import app.settings.LocalProviderConfiguration
import app.settings.PolicyOrigin
import app.settings.ProviderId
import app.settings.ProviderKeyStore
import app.settings.ProcessingRoute
import app.lanvibex.LanveVelModelVerifier
import app.lanvibex.LanveVelModels
import app.lanvibex.ProviderSession
import app.standin.CloudStandIn
import datastore.DataStores
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The provider service picks its client from the app's settings store and recognizes through it. */
@RunWith(RobolectricTestRunner::class)
class SpeechProviderServiceTest {
    /**
     * A temporary settings file per test instance, so saved configurations don't carry over
     * between tests.
     */
    private val file = File(Files.createTempDirectory("speech").toFile(), "settings.preferences_pb")
    private val host = DataStores.create { file }
    private val standIn = CloudStandIn()

    /**
     * Installs the test key store before each test so that provider keys can be encrypted when
     * saved.
     */
    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    @After
    fun stop() = standIn.close()

    /** Dictation through the user's own configuration [profile] at [baseUrl], with [key], saved in the settings store. */
    private fun service(profile: String, baseUrl: String, key: String, source: PolicyOrigin = PolicyOrigin.UserConfigured,
                        route: ProcessingRoute? = null, local: ProviderSession? = null): SpeechProviderService = runBlocking {
        val store = SettingsStore(host, SettingsCrypto())
        val mine = LocalProviderConfiguration("c1", "Mine", "CustomAsr", "asr", baseUrl, "my-model", profile)
        // The first mask clears bits 0, 2, 4, 5 and 6, the positions of the origin, the ASR
        // provider, the key store, the configuration list and the selected configuration id, so
        // only those replace current values; the second mask differs only when a route is given.
        store.editState {
            AppSettings.copy(it, source, null, ProviderId.CustomAsr, null, ProviderKeyStore(mapOf(ProviderId.CustomAsr to key)), listOf(mine), "c1", null,
                null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, route, null,
                false, null, (0x1 or 0x4 or 0x10 or 0x20 or 0x40).inv(), if (route != null) 0x8000000.inv() else -1)
        }
        // A fresh SettingsStore makes the service read the saved state; a local session, when one
        // is given, also supplies the output mapper and, through its locator, the result listener.
        SpeechProviderService(SettingsStore(host, SettingsCrypto()), outputMapper = local, resultListener = local?.locator)
    }

    /** One second of a 440 Hz tone, PCM16 mono at 16 kHz. */
    private val tone = ByteArray(32000).also { pcm ->
        for (i in 0 until 16000) {
            // Amplitude 8000 out of 32767 keeps the tone clear of clipping; sample i has phase
            // 2π·440·i/16000, so sample 0 is 0.
            val s = (Math.sin(2 * Math.PI * 440 * i / 16000) * 8000).toInt()
            // Little-endian: the low byte comes first, then the high byte from the arithmetic
            // shift, so negative samples keep their sign.
            pcm[2 * i] = s.toByte()
            pcm[2 * i + 1] = (s shr 8).toByte()
        }
    }

    @Test
    fun anOpenAiCompatibleProviderGetsTheMultipartUploadAndItsTextComesBack() = runBlocking {
        val service = service("asr.openai-multipart.v1", standIn.baseUrl() + "/v1", "sk-test")
        assertTrue(service.createAsrService() is FlashAsrClient)
        val text = service.runAsrRecognition(tone)
        assertTrue(text, text.startsWith("[stand-in transcript] 1.00 s of audio, 16000 Hz"))
        // Exactly one request, to the base URL plus /audio/transcriptions.
        assertEquals(listOf("/v1/audio/transcriptions"), standIn.paths)
    }

    @Test
    fun aVolcengineProviderGetsTheFlashRequest() = runBlocking {
        val service = service("asr.volcengine-flash.v1", standIn.baseUrl() + "/api/v3/auc/bigmodel/recognize", "volc-key")
        assertTrue(service.createAsrService() is ProviderHttpClient)
        val text = service.runAsrRecognition(tone)
        assertTrue(text, text.startsWith("[stand-in transcript] 1.00 s of audio"))
        // The flash profile's one request goes to the configured URL with /flash added.
        assertEquals(listOf("/api/v3/auc/bigmodel/recognize/flash"), standIn.paths)
    }

    @Test
    fun aDashScopeProviderGetsFunAsrFileRecognition() = runBlocking {
        val service = service("asr.dashscope-sync.v1", standIn.baseUrl() + "/api/v1", "sk-qwen")
        assertTrue(service.createAsrService() is PagePlanClient)
        val text = service.runAsrRecognition(tone)
        assertTrue(text, text.startsWith("[stand-in transcript] 1.00 s of audio"))
        // The sync profile sends its one request to the generation path under the /api/v1 base.
        assertEquals(listOf("/api/v1/services/aigc/multimodal-generation/generation"), standIn.paths)
    }

    @Test
    fun aProvidersErrorReplyFailsTheDictation() = runBlocking {
        val service = service("asr.openai-multipart.v1", standIn.baseUrl() + "/v1", "")
        try {
            service.runAsrRecognition(tone)
            fail("an error reply was taken as text")
        } catch (e: ProviderException) {
            assertTrue(e.body, e.body.contains("invalid_api_key"))
        }
    }

    @Test
    fun theHostedServiceWithoutAGrantIsNotPreparedAndSendsNothing() = runBlocking {
        // Official origin with no grant stored: readiness is false and recognition fails before
        // any request, as the empty path list shows.
        val service = service("asr.openai-multipart.v1", standIn.baseUrl() + "/v1", "sk-test", PolicyOrigin.Official)
        assertFalse(service.isAsrReady(SettingsStore(host, SettingsCrypto()).loadState(), false))
        try {
            service.runAsrRecognition(tone)
            fail("the hosted service ran without its grant")
        } catch (e: ProviderException) {
            assertEquals(AsrSource.NotPrepared, e.asrSource)
        }
        assertTrue(standIn.paths.isEmpty())
    }

    @Test
    fun aLiveQwenDictationRunsDashScopesDuplexTaskAtTheWorkspaceOrigin() = runBlocking {
        SettingsStore(host, SettingsCrypto()).editState {
            AppSettings.copy(it, null, null, null, null, ProviderKeyStore(mapOf(ProviderId.Qwen to "sk-qwen")), null, null, null,
                null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null,
                false, null, 0x10.inv(), -1)
        }
        host.edit {
            it[AppSettingKeys.debugQwenWorkspaceEndpointEnabled] = true
            it[AppSettingKeys.debugQwenWorkspaceEndpointOrigin] = standIn.webSocketUrl()
        }
        val events = mutableListOf<TaskEvent>()
        // The callback collects each task event the live session reports, in order.
        val session = SpeechProviderService(SettingsStore(host, SettingsCrypto())).streamAsrRealtime { events += it.event }
        session.sendAudio(tone)
        val text = session.finish()
        assertTrue(text, text.startsWith("[stand-in transcript] 1.00 s of audio"))
        assertEquals(listOf("/api-ws/v1/inference"), standIn.paths)
        assertEquals(TaskEvent.TaskStarted, events.first())
        assertEquals(TaskEvent.TaskFinished, events.last())
    }

    /** The on-device recognizer over models under [root]; the default model is installed there when [installed]. */
    private fun localRecognizer(installed: Boolean): ProviderSession {
        val root = Files.createTempDirectory("models").toFile()
        if (installed) {
            val dir = File(root, LanveVelModels.defaultModel.directoryName).apply { mkdirs() }
            // Each required file gets 16 bytes, which this verifier accepts as an installed model.
            for (name in LanveVelModels.defaultModel.requiredFiles) File(dir, name).writeBytes(ByteArray(16))
        }
        return ProviderSession(LanveVelModelVerifier(root), 2) { _, _ -> null }
    }

    @Test
    fun localFirstUsesTheInstalledModelAndTheCloudWhenNoneIsInstalled() = runBlocking {
        val onDevice = service("asr.openai-multipart.v1", standIn.baseUrl() + "/v1", "sk-test", route = ProcessingRoute.LocalFirstCloudFallback, local = localRecognizer(true))
        assertEquals("[1.00 s audio]", onDevice.runAsrRecognition(tone))
        assertTrue(standIn.paths.isEmpty())

        val cloud = service("asr.openai-multipart.v1", standIn.baseUrl() + "/v1", "sk-test", route = ProcessingRoute.LocalFirstCloudFallback, local = localRecognizer(false))
        // Without the model, the same route falls back to the cloud profile and its transcription
        // path.
        assertTrue(cloud.runAsrRecognition(tone).startsWith("[stand-in transcript]"))
        assertEquals(listOf("/v1/audio/transcriptions"), standIn.paths)
    }

    @Test
    fun localOnlyWithoutAnInstalledModelFailsAndSendsNothing() = runBlocking {
        val service = service("asr.openai-multipart.v1", standIn.baseUrl() + "/v1", "sk-test", route = ProcessingRoute.LocalOnly, local = localRecognizer(false))
        try {
            service.runAsrRecognition(tone)
            fail("recognized without a model")
        } catch (e: IllegalStateException) {
            // The failure names the missing model's id, and the empty path list shows that this
            // route has no cloud fallback.
            assertTrue(e.message!!.contains(LanveVelModels.defaultModel.modelId))
        }
        assertTrue(standIn.paths.isEmpty())
    }

    /** Rewriting through the user's own OpenAI-compatible LLM service at [baseUrl] with [key], or the hosted [source]. */
    private fun rewriting(baseUrl: String, key: String, source: PolicyOrigin): SpeechProviderService = runBlocking {
        // An LLM configuration with the chat profile; rewriting reads the LLM-side fields rather
        // than the ASR ones that service sets.
        val mine = LocalProviderConfiguration("l1", "Mine", "CustomLlm", "llm", baseUrl, "my-llm", "llm.openai-chat.v1")
        SettingsStore(host, SettingsCrypto()).editState {
            // Here the first mask clears bits 1, 3, 4, 5 and 7: the LLM origin, the LLM provider,
            // the key store, the configuration list and the selected LLM configuration id.
            AppSettings.copy(it, null, source, null, ProviderId.CustomLlm, ProviderKeyStore(mapOf(ProviderId.CustomLlm to key)), listOf(mine), null, "l1",
                null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null,
                false, null, (0x2 or 0x8 or 0x10 or 0x20 or 0x80).inv(), -1)
        }
        SpeechProviderService(SettingsStore(host, SettingsCrypto()))
    }

    @Test
    fun theRewritingClientIsTheSettingsLlmServiceAndTheHostedGateNeedsItsGrant() = runBlocking {
        val client = rewriting(standIn.baseUrl() + "/v1", "sk-llm", PolicyOrigin.UserConfigured).prepareRewriteService()
        // The layout request returns the same text it sent, over a single chat completions
        // request.
        assertEquals("第一段。", postLayoutRequest("第一段。", client))
        assertEquals(listOf("/v1/chat/completions"), standIn.paths)

        // Preparing the client for the Official origin without a grant fails at once, before any
        // request.
        try {
            rewriting(standIn.baseUrl() + "/v1", "sk-llm", PolicyOrigin.Official).prepareRewriteService()
            fail("the hosted gate was prepared without a grant")
        } catch (e: ProviderException) {
            assertEquals(LlmSource.NotPrepared, e.llmSource)
        }
        // Still one path, so the refused preparation sent nothing.
        assertEquals(1, standIn.paths.size)
    }

    @Test
    fun aNotesPagePlanStreamsFromTheSettingsLlmServiceWithinItsTimeouts() = runBlocking {
        val page = NotePage("正文", arrayListOf<Any>(NotePageBlock("b1", BlockKind.paragraph, "正文", 0, false, 1, null, null, null,
            arrayListOf("正文"), 0x40 or 0x80 or 0x100 or 0x10 or 0x20)), "标题", arrayListOf<Any>())
        val session = InputSession()
        val plan = rewriting(standIn.baseUrl() + "/v1", "sk-llm", PolicyOrigin.UserConfigured).rewriteStream(page, PagePlanTimeouts.defaults, session)
        assertEquals(PlanOutcome.Complete, plan.diagnostics.outcome)
        // The stand-in's plan streams back; its lines are the plan's.
        assertEquals("plan 1", plan.lines.first())
        // The plan's lines are also published to the InputSession passed in.
        assertEquals(session.lines.value, plan.lines)
        assertTrue(plan.diagnostics.firstByteMillis != null)

        // An empty key makes the stream end in HttpFailure with no lines, rather than throw.
        val refused = rewriting(standIn.baseUrl() + "/v1", "", PolicyOrigin.UserConfigured).rewriteStream(page, PagePlanTimeouts.defaults, InputSession())
        assertEquals(PlanOutcome.HttpFailure, refused.diagnostics.outcome)
        assertTrue(refused.lines.isEmpty())

        // An endpoint that takes the request and never answers ends at the first-byte timeout.
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { silent ->
            val held = Thread { try { silent.accept().getInputStream().read(ByteArray(65536)); Thread.sleep(5000) } catch (e: Exception) {} }.apply { isDaemon = true; start() }
            // The daemon thread above accepts the connection and reads the request, then sleeps 5
            // s without replying; port 0 takes any free loopback port.
            val timedOut = rewriting("http://127.0.0.1:" + silent.localPort + "/v1", "sk-llm", PolicyOrigin.UserConfigured)
                .rewriteStream(page, PagePlanTimeouts(300L, 300L, 2000L), InputSession())
            // With limits of 300, 300 and 2000 ms, the stream stops waiting for the first byte and
            // its total time stays under 2000 ms.
            assertEquals(PlanOutcome.FirstByteTimeout, timedOut.diagnostics.outcome)
            assertTrue(timedOut.diagnostics.totalMillis < 2000L)
            // Interrupting ends the thread's sleep, and leaving the use block closes the listening
            // socket.
            held.interrupt()
        }
    }
}
