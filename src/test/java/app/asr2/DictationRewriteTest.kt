package app.asr2

import android.os.Looper
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.host.ApplicationComponent
import app.ime.ui2.AccentThemeComposeView
import app.settings.AppSettingKeys
import app.settings.ServiceSettingKeys
import com.prirofen.android.MainActivity
import keyboard.ComposeHostView
import app.lexicon.UserTerm
import com.prirofen.android.data.history.VImeDatabase
import app.propernoun.CandidateStorage
import app.propernoun.ProperNounCandidate
import app.propernoun.ProperNounRepositoryImpl
import app.audio.ToneMicrophone
import app.security.TestAndroidKeyStore
import app.settings.AppSettings
import app.settings.LocalProviderConfiguration
import app.settings.PolicyOrigin
import app.settings.ProviderId
import app.settings.ProviderKeyStore
import app.settings.ServiceStateSource
import app.standin.CloudStandIn
import com.prirofen.android.ime.VImeInputMethodService
import com.prirofen.android.ime.showKeyboardFor
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLog

/**
 * A dictation from the keyboard's mic key, with an LLM service set up: the voice session's
 * transcript is rewritten (TranscriptRewriteJob, clean mode) by the stand-in's chat route before it
 * lands in the field, and its Latin words are kept as proper-noun candidates.
 */
@RunWith(RobolectricTestRunner::class)
class DictationRewriteTest {
    @After
    fun clearSource() = ShadowAudioRecord.clearSource()

    @Test
    fun aDictationIsRewrittenByTheLlmAndItsWordsAreKeptAsProperNounCandidates() = dictate(null) { standIn, component, field ->
        // The transcript went to the LLM, whose answer (the transcript of its message's tag) landed.
        assertEquals(listOf("/v1/audio/transcriptions", "/v1/chat/completions"), standIn.paths)
        assertTrue(field, field.matches(Regex("""\[stand-in transcript] [0-9.]+ s of audio, 16000 Hz, peak \d+%""")))
        // The rewrite ran with its trace, and its plan passed the check.
        assertTrue(ShadowLog.getLogsForTag("VoiceSession").any { it.msg.startsWith("rewrite_trace {status=Accepted, reason=null, fallback=None") })

        val repository = component.properNounCandidateRepositoryProvider.get() as ProperNounRepositoryImpl
        var kept = emptyList<String>()
        waitFor {
            val prefs = runBlocking { repository.flowSource.data.first() }
            kept = CandidateStorage.parseCandidates(prefs[ProperNounRepositoryImpl.CANDIDATES_KEY] as String?).map { (it as ProperNounCandidate).term }
            kept.isNotEmpty()
        }
        assertEquals(listOf("stand", "in", "transcript", "s", "of", "audio", "Hz", "peak"), kept)
    }

    @Test
    fun whenTheLlmCannotBeReachedTheRecognizedTextLandsAsItIs() = dictate("http://127.0.0.1:1/v1") { standIn, _, field ->
        assertEquals(listOf("/v1/audio/transcriptions"), standIn.paths)
        assertTrue(field, field.startsWith("[stand-in transcript]"))
    }

    @Test
    fun aDictationIntoAChatFieldIsCleanedUpLocallyAfterItsRewrite() {
        // The speech service hears a CJK sentence with a Latin word; the LLM gives it back as it is.
        val asr = transcriptionServer("我在用github写代码。")
        try {
            dictate(null, "http://127.0.0.1:${asr.address.port}/v1", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE, "GitHub") { standIn, _, field ->
                assertEquals(listOf("/v1/chat/completions"), standIn.paths)
                // The rewrite's prompt carries the chat scene's contract (the field classified as a chat message).
                assertTrue(standIn.bodies[0].contains("SceneDelta（聊天消息）"))
                // The finalizer spaced CJK and Latin and spelled the user's term as it is kept; the chat scene's clean-up dropped the closing period.
                assertEquals("我在用 GitHub 写代码", field)
            }
        } finally {
            asr.stop(0)
        }
    }

    @Test
    fun aDictationInTranslationModeLandsTheTranslation() = dictate(null, mode = "Translation mode") { standIn, _, field ->
        assertEquals(listOf("/v1/audio/transcriptions", "/v1/chat/completions"), standIn.paths)
        assertTrue(standIn.bodies[1].contains("You are a voice-input translator."))
        assertTrue(field, field.startsWith("[stand-in translation] [stand-in transcript]"))
    }

    @Test
    fun aDictationInEditModeSendsTheFieldsTextWithTheInstructionAndReplacesIt() =
        dictate(null, mode = "Edit mode", text = "买牛奶。", landed = { it != "买牛奶。" }) { standIn, _, field ->
            // The field's whole text (nothing selected) went with the spoken instruction; the answer replaced it.
            assertTrue(standIn.bodies[1].contains("SOURCE TEXT:\\n---\\n买牛奶。\\n---\\n\\nVOICE INSTRUCTION:\\n[stand-in transcript]"))
            assertTrue(field, field.matches(Regex("""买牛奶。（\[stand-in transcript] .*）""")))
        }

    @Test
    fun anEditWhoseLlmCannotBeReachedKeepsTheFieldsTextAndLandsTheTranscriptAtTheCursor() =
        dictate("http://127.0.0.1:1/v1", mode = "Edit mode", text = "买牛奶。", landed = { it != "买牛奶。" }) { _, _, field ->
            // The cursor stood at the field's start.
            assertTrue(field, field.matches(Regex("""\[stand-in transcript] [^）]*买牛奶。""")))
        }

    @Test
    fun anEditOfASelectionWhoseLlmCannotBeReachedKeepsTheSelectionAndLandsTheTranscriptAfterIt() =
        dictate("http://127.0.0.1:1/v1", mode = "Edit mode", text = "买牛奶。取快递。交电费。", selection = 4 to 8, landed = { it.length > 12 }) { _, _, field ->
            assertTrue(field, field.matches(Regex("""买牛奶。取快递。\[stand-in transcript] [^）]*交电费。""")))
        }

    @Test
    fun aBlankTranscriptLandsNothingAndShowsTheAppsMessage() {
        val asr = transcriptionServer("   ")
        try {
            dictate(null, "http://127.0.0.1:${asr.address.port}/v1", landed = { org.robolectric.shadows.ShadowToast.showedToast("未识别到语音") }) { standIn, _, field ->
                assertEquals("", field)
                assertEquals(listOf<String>(), standIn.paths)
            }
        } finally {
            asr.stop(0)
        }
    }

    /**
     * 内置词库's switch (规范化常见专有名词, reached from the keyboard's settings key): on, a dictation's rewrite request keeps the
     * shipped acronym GPU, for the transcript's gpu, among its terms, as the note organiser's does; switched off, the next one does not.
     */
    @Test
    fun theBuiltInLexiconsAcronymIsATermOfTheRewriteRequestOnlyWhileItIsOn() {
        val asr = transcriptionServer("我们讨论了 gpu 的采购。")
        TestAndroidKeyStore.install()
        ToneMicrophone.install()
        try {
            CloudStandIn().use { standIn ->
                // Onboarding done (what its last step writes), before the keyboard starts.
                val component = (RuntimeEnvironment.getApplication() as m3.b_2).d() as ApplicationComponent
                runBlocking {
                    @Suppress("UNCHECKED_CAST")
                    (component.dataStoreProvider.get() as DataStore<Preferences>).edit {
                        it[AppSettingKeys.onboardingCompleted] = true
                        it[ServiceSettingKeys.historyPendingFreshV1] = true
                        it[ServiceSettingKeys.historyExplicitChoiceProvenanceV1] = "v1|onboarding|1"
                    }
                }
                val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
                selectOwnProviders(component.serviceStateSourceProvider.get() as ServiceStateSource, "http://127.0.0.1:${asr.address.port}/v1", standIn.baseUrl() + "/v1")
                shadowOf(service.application).grantPermissions("android.permission.RECORD_AUDIO")
                lateinit var view: AccentThemeComposeView
                // A dictation into a new field: the rewrite request the LLM got.
                fun rewriteRequest(): String {
                    val field = EditText(RuntimeEnvironment.getApplication())
                    view = service.showKeyboardFor(field)
                    waitFor { service.controller.voice.settings.selectedLlmConfigurationId == "l1" && service.collectionContext != null &&
                        service.controller.prefetchJob?.isCompleted == true }
                    speak(service, view) { field.text.isNotEmpty() }
                    return standIn.bodies.last()
                }
                val on = rewriteRequest()
                assertTrue(on, on.contains("本次词形参考：GPU。"))
                // The settings key opens the app's settings: 数据与隐私 → 内置词库, its switch off.
                view.screenTree!!.click("Vime设置")
                val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(service).nextStartedActivity).setup().get()
                waitFor { activity.launchState.value != null }
                val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
                host.screenTree!!.click("数据与隐私")
                shadowOf(Looper.getMainLooper()).idle()
                host.screenTree!!.click("内置词库")
                shadowOf(Looper.getMainLooper()).idle()
                host.screenTree!!.findAll("switch").single().click()
                waitFor { service.controller.voice.settings.builtinLexiconEnabled == false }
                activity.finish()
                val off = rewriteRequest()
                assertTrue(off, !off.contains("GPU"))
            }
        } finally {
            asr.stop(0)
        }
    }

    /** The voice panel's typeset slot lays out the field's text by the re-layout request; the 已排版 chip puts it back. */
    @Test
    fun theTypesetSlotLaysOutTheFieldsTextAndTheTypesetChipPutsItBack() {
        TestAndroidKeyStore.install()
        CloudStandIn().use { standIn ->
            val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
            val component = (service.application as m3.b_2).d() as ApplicationComponent
            selectOwnProviders(component.serviceStateSourceProvider.get() as ServiceStateSource, standIn.baseUrl() + "/v1", standIn.baseUrl() + "/v1")
            val field = EditText(RuntimeEnvironment.getApplication()).apply { setText("买牛奶。取快递。") }
            val view = service.showKeyboardFor(field)
            waitFor { service.controller.voice.settings.selectedLlmConfigurationId == "l1" }

            view.screenTree!!.click("增强整理")
            // 已排版 shows once the typeset (off the main thread) has written the field.
            waitFor { view.screenTree!!.findByText("已排版") != null }
            assertEquals("买牛奶。\n\n取快递。", field.text.toString())
            assertTrue(standIn.bodies[0].contains("你是排版编辑器"))
            // The chip beside 已排版 undoes it.
            view.screenTree!!.findByText("已排版")!!.parent!!.children.first { it.onClick != null }.click()
            assertEquals("买牛奶。取快递。", field.text.toString())
        }
    }

    /**
     * Dictates from the mic key into a field (of [inputType]), speech and LLM at the stand-in (the LLM at [llmBaseUrl],
     * the speech service at [asrBaseUrl] when given; the user's [term] kept), then hands the stand-in, the component and the field's text to [check].
     */
    private fun dictate(llmBaseUrl: String?, asrBaseUrl: String? = null, inputType: Int = 0, term: String? = null, mode: String? = null, text: String = "",
                        selection: Pair<Int, Int>? = null, landed: (String) -> Boolean = { it.isNotEmpty() }, check: (CloudStandIn, ApplicationComponent, String) -> Unit) {
        TestAndroidKeyStore.install()
        ToneMicrophone.install()
        CloudStandIn().use { standIn ->
            val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
            val component = (service.application as m3.b_2).d() as ApplicationComponent
            val store = component.serviceStateSourceProvider.get() as ServiceStateSource
            if (term != null) runBlocking {
                (component.databaseProvider.get() as VImeDatabase).userTermDao().insert(UserTerm("t1", term, listOf<String>(), null, 0L, 0L, 0L,
                    null as ArrayList<Any>?, null, null, null, null, null, 0, 0, 0, null, 261888))
            }
            selectOwnProviders(store, asrBaseUrl ?: (standIn.baseUrl() + "/v1"), llmBaseUrl ?: standIn.baseUrl() + "/v1")
            val field = EditText(RuntimeEnvironment.getApplication()).apply { if (inputType != 0) this.inputType = inputType; setText(text); selection?.let { setSelection(it.first, it.second) } }
            val view = service.showKeyboardFor(field)
            // A press starts its session under the settings the session took from the store (they reach it after the store's flow).
            waitFor { service.controller.voice.settings.selectedLlmConfigurationId == "l1" && service.collectionContext != null &&
                service.controller.voice.activeSteps.size == (if (term == null) 0 else 1) }

            shadowOf(service.application).grantPermissions("android.permission.RECORD_AUDIO")
            // The panel's mode button, when given (translation, voice editing).
            if (mode != null) view.screenTree!!.click(mode)
            speak(service, view) { landed(field.text.toString()) }
            check(standIn, component, field.text.toString())
        }
    }

    /** A local speech service whose every transcription is [text]; started, the caller stops it. */
    private fun transcriptionServer(text: String): HttpServer {
        val asr = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        asr.createContext("/v1/audio/transcriptions") { exchange ->
            exchange.requestBody.readAllBytes()
            val body = "{\"text\":\"$text\"}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        asr.start()
        return asr
    }

    /** The voice key: pressed, then released while it listens; then waits until [landed]. */
    private fun speak(service: VImeInputMethodService, view: AccentThemeComposeView, landed: () -> Boolean) {
        view.screenTree!!.click("说话")
        waitFor { service.controller.voice.snapshot.audioLevel > 0.0 }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        view.screenTree!!.click("说话")
        waitFor(landed)
    }

    /** The user's own OpenAI-compatible speech and LLM services at [asrUrl] and [llmUrl], with keys, and proper-noun collection on. */
    private fun selectOwnProviders(store: ServiceStateSource, asrUrl: String, llmUrl: String) = runBlocking {
        store.editState {
            val asr = LocalProviderConfiguration("c1", "Mine", "CustomAsr", "asr", asrUrl, "whisper-1", "asr.openai-multipart.v1")
            val llm = LocalProviderConfiguration("l1", "Mine", "CustomLlm", "llm", llmUrl, "my-llm", "llm.openai-chat.v1")
            AppSettings.copy(it, PolicyOrigin.UserConfigured, PolicyOrigin.UserConfigured, ProviderId.CustomAsr, ProviderId.CustomLlm,
                ProviderKeyStore(mapOf(ProviderId.CustomAsr to "sk-test", ProviderId.CustomLlm to "sk-llm")), listOf(asr, llm), "c1", "l1",
                null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                false, false, false, true, null, false, false, false, false, false, false, false, false, false,
                false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null,
                false, null, (0xff or 0x40000000).inv(), -1)
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
