package com.prirofen.android.ime

import app.ime.ui2.AccentThemeComposeView
import android.os.Looper
import android.text.InputType
import android.view.HapticFeedbackConstants
import android.widget.EditText
import app.host.ApplicationComponent
import app.audio.ToneMicrophone
import app.security.TestAndroidKeyStore
import app.settings.AppSettings
import app.settings.LocalProviderConfiguration
import app.settings.PresetMode
import app.settings.PolicyOrigin
import app.settings.ProviderId
import app.settings.ProviderKeyStore
import app.settings.ServiceStateSource
import app.history.dao.ConfigEntry
import app.history.dao.DaoHolder
import app.standin.CloudStandIn
import app.asr.ErrorInfo
import app.asr.SessionPhase
import app.asr.SessionSnapshot
import org.robolectric.shadows.ShadowToast
import com.prirofen.android.ime.controller.CommitResult
import com.prirofen.android.ime.voice.VoicePhase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/**
 * The input method service starts, under the manifest's application (VImeApplication and its
 * component), for a text field, shows its keyboard, and its keys reach the field.
 */
@RunWith(RobolectricTestRunner::class)
class VImeInputMethodServiceTest {
    @Test
    fun theKeyboardComesUpForAnEditTextAndItsKeysReachTheField() {
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        val field = EditText(RuntimeEnvironment.getApplication())
        field.inputType = InputType.TYPE_CLASS_TEXT
        val view = service.showKeyboardFor(field, idle = true)
        val screen = view.screenTree!!

        assertTrue(service.application is com.prirofen.android.VImeApplication)
        assertTrue(service.controller.state.value.editorAttached)
        assertTrue(screen.texts().toString(), screen.texts().contains("说话"))
        screen.click("Space")
        screen.click("Space")
        assertEquals("  ", field.text.toString())
    }

    /** The layout key brings the full keyboard's letter keys, in a password field as in any; the top bar's back puts them away. */
    @Test
    fun theLayoutKeyBringsTheLetterKeysAndTheBackButtonPutsThemAway() {
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        val field = EditText(RuntimeEnvironment.getApplication())
        field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        val view = service.showKeyboardFor(field)

        view.screenTree!!.click("ABC")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.voice.Alignment.Letters, service.controller.voice.snapshot.alignment)
        assertTrue(view.screenTree!!.texts().containsAll(listOf("Q", "W", "A", "S")))

        view.screenTree!!.click("返回")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, service.controller.voice.snapshot.alignment)
        assertTrue(view.screenTree!!.findByText("Q") == null)
    }

    /** The voice panel's mode buttons switch the dictation to translation, to voice editing, and back. */
    @Test
    fun theModeButtonsSwitchTheDictationsMode() {
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        val view = service.showKeyboardFor(EditText(RuntimeEnvironment.getApplication()))
        fun tap(label: String): app.asr.SessionMode {
            view.screenTree!!.click(label)
            shadowOf(Looper.getMainLooper()).idle()
            return service.controller.voice.snapshot.mode
        }

        assertEquals(app.asr.SessionMode.Translation, tap("Translation mode"))
        assertEquals(app.asr.SessionMode.Edit, tap("Edit mode"))
        assertEquals(app.asr.SessionMode.Normal, tap("Edit mode"))
    }

    @Test
    fun theSettingsKeyOpensTheAppOnItsSettings() {
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        val field = EditText(RuntimeEnvironment.getApplication())
        val view = service.showKeyboardFor(field)

        view.screenTree!!.click("Vime设置")

        val started = shadowOf(service).nextStartedActivity
        assertEquals("com.prirofen.android.MainActivity", started.component!!.className)
        assertEquals("settings", started.getStringExtra("nav_target"))
        assertTrue(started.flags and android.content.Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun theMicKeyDictatesIntoTheField() {
        TestAndroidKeyStore.install()
        ToneMicrophone.install()
        CloudStandIn().use { standIn ->
            // The user's own OpenAI-compatible provider, selected in the settings, is the local stand-in, with a key.
            val (service, field, view) = keyboardWithOwnProvider(standIn.baseUrl() + "/v1")
            val component = (service.application as m3.b_2).d() as ApplicationComponent
            shadowOf(service.application).grantPermissions("android.permission.RECORD_AUDIO")

            dictate(service, view)

            waitFor { field.text.isNotEmpty() }

            assertTrue("${field.text} ${service.controller.state.value} ${service.controller.voice.snapshot.phase} ${service.controller.voice.snapshot.error}", field.text.startsWith("[stand-in transcript]"))
            assertEquals(listOf("/v1/audio/transcriptions"), standIn.paths)
            // The dictation is in the history (the settings keep it), its text as it went into the field.
            val history = (component.historyRepositoryProvider.get() as DaoHolder).historyDao
            var row: ConfigEntry? = null
            waitFor { row = runBlocking { history.findBySessionId(service.controller.voice.sessionId!!) }; row != null }
            assertEquals(field.text.toString(), row!!.outputText)
            assertTrue(row!!.inserted)
        }
        ShadowAudioRecord.clearSource()
    }

    /**
     * A dictation from the voice key whose upload fails (the provider's address has nothing
     * listening) keeps its audio, as does a retry that fails again; with the provider pointed at the stand-in, the
     * next tap of the key sends it again and its text lands in the field.
     */
    @Test
    fun theMicKeySendsAFailedDictationAgain() {
        TestAndroidKeyStore.install()
        ToneMicrophone.install()
        CloudStandIn().use { standIn ->
            val (service, field, view) = failedDictation()
            assertTrue(service.controller.voice.snapshot.pendingRetry!!.capturedBytes > 0)
            assertEquals("", field.text.toString())
            // The voice panel shows the kept dictation's notice; the toast, the app's words (those a failed retry shows below).
            waitFor { view.screenTree!!.findByTextContaining("语音已保存") != null }
            waitFor { ShadowToast.getTextOfLatestToast() == "本次语音已保存\n网络恢复后点击麦克风重试。" }
            // A retry that fails again (nothing listens there yet) offers it again.
            val firstJob = service.controller.processingJob
            view.screenTree!!.click("说话")
            waitFor { service.controller.processingJob.let { it != firstJob && it!!.isCompleted } }
            assertTrue(service.controller.voice.snapshot.pendingRetry!!.capturedBytes > 0)
            // Its audio is shorter than a chunk: the tail chunk's failure is the network's, not 未识别到语音.
            assertEquals(ErrorInfo("PROVIDER_UNREACHABLE", "本次语音已保存", "网络恢复后点击麦克风重试。"), service.controller.voice.snapshot.error)

            pointAtStandIn(service, standIn)
            view.screenTree!!.click("说话")
            waitFor { field.text.isNotEmpty() }
            assertTrue(field.text.toString(), field.text.startsWith("[stand-in transcript]"))
            assertEquals(listOf("/v1/audio/transcriptions"), standIn.paths)
            waitFor { service.controller.pendingRetry == null }
        }
        ShadowAudioRecord.clearSource()
    }

    /** The voice key's long press drops a failed dictation's kept audio, and its notice goes. */
    @Test
    fun theVoiceKeysLongPressDropsAKeptDictation() {
        TestAndroidKeyStore.install()
        ToneMicrophone.install()
        val (service, _, view) = keyboardWithOwnProvider("http://127.0.0.1:1/v1")
        shadowOf(service.application).grantPermissions("android.permission.RECORD_AUDIO")
        dictate(service, view)
        waitFor { view.screenTree!!.findByTextContaining("语音已保存") != null }

        view.screenTree!!.findByText("说话")!!.longClick()
        waitFor { service.controller.voice.snapshot.phase == SessionPhase.Cancelled }
        waitFor { service.controller.pendingRetry == null && view.screenTree!!.findByTextContaining("语音已保存") == null }
        assertEquals(null, service.controller.voice.artifactStore2.findArtifactByTime(System.currentTimeMillis()) { true })
        ShadowAudioRecord.clearSource()
    }

    /** A retry still running when its field is left goes nowhere; the next dictation, in the field again, lands there. */
    @Test
    fun aDictationAfterARetryCutShortByLeavingTheFieldLandsInIt() {
        TestAndroidKeyStore.install()
        ToneMicrophone.install()
        CloudStandIn().use { standIn ->
            val (service, field, view) = failedDictation()
            view.screenTree!!.click("说话")
            service.onFinishInput()

            pointAtStandIn(service, standIn)
            dictate(service, service.showKeyboardFor(field))
            waitFor { field.text.isNotEmpty() }
            assertTrue(field.text.toString(), field.text.startsWith("[stand-in transcript]"))
        }
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun aDictationThatFallsSilentStopsAndLandsInTheFieldWithoutASecondTap() {
        TestAndroidKeyStore.install()
        // The microphone hears a tone for half a second after the mic key, then nothing.
        var toneUntil = Long.MAX_VALUE
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            var n = 0

            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                val tone = System.currentTimeMillis() < toneUntil
                var i = 0
                while (i + 1 < size) {
                    val s = if (tone) (8000 * Math.sin(2 * Math.PI * 440 * n / 16000.0)).toInt() else 0
                    n++
                    data[offset + i] = s.toByte()
                    data[offset + i + 1] = (s shr 8).toByte()
                    i += 2
                }
                Thread.sleep(10)
                return size
            }
        })
        CloudStandIn().use { standIn ->
            // The user's own provider at the stand-in, and 600 ms of silence end a tap dictation.
            val (service, field, view) = keyboardWithOwnProvider(standIn.baseUrl() + "/v1", tapSilenceMs = 600L)

            shadowOf(service.application).grantPermissions("android.permission.RECORD_AUDIO")
            toneUntil = System.currentTimeMillis() + 500
            // A tap of the voice key: its press starts the session, its release makes it a tap session.
            val press = app.ime.ui2.VoiceActionHandler(service, 3).invoke(app.asr.MicDownTiming(1L, 2L)) as app.asr.ImmediateMicGestureStart
            waitFor { service.controller.voice.snapshot.phase == SessionPhase.Listening }
            app.ime.ui2.VoiceActionHandler(service, 2).invoke(press.sessionId)
            waitFor { field.text.isNotEmpty() }

            assertTrue(field.text.toString(), field.text.startsWith("[stand-in transcript]"))
            assertEquals("静音自动停止（可在设置调整）", service.controller.voice.snapshot.notice)
            waitFor { service.controller.state.value.phase == VoicePhase.Idle }
            // The notice is shown as a toast.
            waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "静音自动停止（可在设置调整）" }
        }
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun theVoiceKeysPressStartsAHeldDictationItsReleaseEndsAndATapKeepsListeningUntilTheNextTap() {
        TestAndroidKeyStore.install()
        ToneMicrophone.install()
        CloudStandIn().use { standIn ->
            val (service, field, _) = keyboardWithOwnProvider(standIn.baseUrl() + "/v1")
            shadowOf(service.application).grantPermissions("android.permission.RECORD_AUDIO")
            val voice = service.controller.voice

            val press = app.ime.ui2.VoiceActionHandler(service, 3).invoke(app.asr.MicDownTiming(1L, 2L)) as app.asr.ImmediateMicGestureStart
            assertTrue(press.started)
            waitFor { voice.snapshot.phase == SessionPhase.Listening && voice.snapshot.audioLevel > 0.0 }
            assertTrue(voice.snapshot.holdMode)
            // A press while a session listens starts none.
            assertEquals(null, app.ime.ui2.VoiceActionHandler(service, 3).invoke(app.asr.MicDownTiming(3L, 4L)))
            app.ime.ui2.VoiceActionHandler(service, 6).invoke(press.sessionId)
            waitFor { voice.snapshot.phase == SessionPhase.Completed }
            assertTrue(voice.snapshot.partialText!!.startsWith("[stand-in transcript]"))
            // Its text goes into the field.
            waitFor { field.text.toString() == voice.snapshot.partialText }

            val tapped = app.ime.ui2.VoiceActionHandler(service, 3).invoke(app.asr.MicDownTiming(5L, 6L)) as app.asr.ImmediateMicGestureStart
            waitFor { voice.snapshot.phase == SessionPhase.Listening }
            app.ime.ui2.VoiceActionHandler(service, 2).invoke(tapped.sessionId)
            waitFor { !voice.snapshot.holdMode }
            Thread.sleep(300)
            assertEquals(SessionPhase.Listening, voice.snapshot.phase)
            app.ime.ui2.VoiceActionHandler(service, 2).invoke(tapped.sessionId)
            waitFor { voice.snapshot.phase == SessionPhase.Completed }
        }
        ShadowAudioRecord.clearSource()
    }

    /**
     * With no speech service set up, the mic key records nothing: the keyboard asks for the API key (CONFIG_MISSING, no
     * toast) and keeps no audio; each tap asks again, and once a provider is set up the next tap dictates.
     */
    @Test
    fun theMicKeyWithNoServiceSetUpAsksForTheKeyAndKeepsNothing() {
        TestAndroidKeyStore.install()
        ToneMicrophone.install()
        CloudStandIn().use { standIn ->
            val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
            val field = EditText(RuntimeEnvironment.getApplication())
            val view = service.showKeyboardFor(field)
            shadowOf(service.application).grantPermissions("android.permission.RECORD_AUDIO")

            for (attempt in 1..2) {
                view.screenTree!!.click("说话")
                waitFor { view.screenTree!!.findByText("需要配置 API Key") != null }
                assertEquals("CONFIG_MISSING", service.controller.voice.snapshot.error!!.code)
                view.screenTree!!.click("稍后")
                waitFor { view.screenTree!!.findByText("需要配置 API Key") == null }
            }
            assertEquals(0L, service.controller.voice.capturedBytes)
            assertEquals(null, service.controller.voice.artifactStore2.findArtifactByTime(System.currentTimeMillis()) { true })
            assertEquals(null, ShadowToast.getLatestToast())

            selectOwnProvider(service.appSettings, standIn.baseUrl() + "/v1")
            waitFor { service.controller.voice.settings.selectedAsrConfigurationId == "c1" }
            dictate(service, view)
            waitFor { field.text.isNotEmpty() }
            assertTrue(field.text.toString(), field.text.startsWith("[stand-in transcript]"))
        }
        ShadowAudioRecord.clearSource()
    }

    /** A live dictation (Qwen's duplex task, at the stand-in) shows the stand-in's interim text while it listens; its final text lands. */
    @Test
    fun aLiveDictationShowsItsInterimTextWhileListeningAndLandsItsFinalText() {
        TestAndroidKeyStore.install()
        ToneMicrophone.install()
        CloudStandIn().use { standIn ->
            val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
            runBlocking {
                service.appSettings.editState {
                    app.asr.VoiceSessionControllerTest.cloudOnly(AppSettings.copy(it, null, null, null, null, ProviderKeyStore(mapOf(ProviderId.Qwen to "sk-qwen")), null, null, null,
                        null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                        false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                        false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null,
                        false, null, (0x10).inv(), -1), app.settings.AsrModelPreset.Off, standIn.webSocketUrl())
                }
            }
            val field = EditText(RuntimeEnvironment.getApplication())
            val view = service.showKeyboardFor(field)
            waitFor { service.controller.voice.settings.experimentalQwenMessageEnabled }
            shadowOf(service.application).grantPermissions("android.permission.RECORD_AUDIO")

            view.screenTree!!.click("说话")
            waitFor { service.controller.voice.snapshot.phase == SessionPhase.Listening && view.screenTree!!.findByTextContaining("[stand-in transcript]") != null }
            view.screenTree!!.click("说话")
            waitFor { field.text.isNotEmpty() }
            assertTrue(field.text.toString(), field.text.startsWith("[stand-in transcript]"))
        }
        ShadowAudioRecord.clearSource()
    }

    /**
     * The official OpenAI dictation (its API's host and realtime socket set to the stand-in) with 在线实时听写 on streams the
     * recording over the realtime socket; no upload is made, and the socket's transcript lands in the field.
     */
    @Test
    fun theOpenAiRealtimeDictationStreamsOverTheRealtimeSocketAndLandsItsText() {
        TestAndroidKeyStore.install()
        ToneMicrophone.install()
        CloudStandIn().use { standIn ->
            System.setProperty("vime.openai.host", standIn.baseUrl())
            System.setProperty("vime.openai.realtime.host", standIn.webSocketUrl())
            try {
                val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
                runBlocking {
                    service.appSettings.editState {
                        val openAi = LocalProviderConfiguration("o1", "OpenAI", "OpenAI", "asr", standIn.baseUrl() + "/v1", "whisper-1", "asr.openai-multipart.v1")
                        app.asr.VoiceSessionControllerTest.cloudOnly(AppSettings.copy(it, PolicyOrigin.UserConfigured, null, ProviderId.OpenAI, null, ProviderKeyStore(mapOf(ProviderId.OpenAI to "sk-openai")), listOf(openAi), "o1", null,
                            null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                            false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                            false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null,
                            false, null, (0x1 or 0x4 or 0x10 or 0x20 or 0x40).inv(), -1), app.settings.AsrModelPreset.Off, standIn.webSocketUrl())
                    }
                }
                val field = EditText(RuntimeEnvironment.getApplication())
                val view = service.showKeyboardFor(field)
                waitFor { service.controller.voice.settings.experimentalQwenMessageEnabled && service.controller.voice.settings.selectedAsrConfigurationId == "o1" }
                shadowOf(service.application).grantPermissions("android.permission.RECORD_AUDIO")

                view.screenTree!!.click("说话")
                waitFor { service.controller.voice.snapshot.audioLevel > 0.0 && standIn.paths.isNotEmpty() }
                Thread.sleep(300)
                shadowOf(Looper.getMainLooper()).idle()
                view.screenTree!!.click("说话")
                waitFor { field.text.isNotEmpty() }
                assertTrue(field.text.toString(), field.text.startsWith("[stand-in transcript]"))
                assertEquals(listOf("/v1/realtime?intent=transcription"), standIn.paths)
            } finally {
                System.clearProperty("vime.openai.host")
                System.clearProperty("vime.openai.realtime.host")
            }
        }
        ShadowAudioRecord.clearSource()
    }

    /** The keyboard up in a new field, with the user's own provider at [baseUrl] selected as [selectOwnProvider] does. */
    /** One tap dictation from the mic key: tapped, recorded until the tone is heard, tapped again to stop. */
    private fun dictate(service: VImeInputMethodService, view: AccentThemeComposeView) {
        view.screenTree!!.click("说话")
        waitFor { service.controller.voice.snapshot.audioLevel > 0.0 }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        view.screenTree!!.click("说话")
    }

    /** A dictation from the voice key to a provider address where nothing listens: it fails and its audio is kept. */
    private fun failedDictation(): Triple<VImeInputMethodService, EditText, AccentThemeComposeView> {
        val (service, field, view) = keyboardWithOwnProvider("http://127.0.0.1:1/v1")
        shadowOf(service.application).grantPermissions("android.permission.RECORD_AUDIO")
        dictate(service, view)
        waitFor { service.controller.pendingRetry != null }
        return Triple(service, field, view)
    }

    /** The own provider now points at [standIn], and the voice session has taken the setting. */
    private fun pointAtStandIn(service: VImeInputMethodService, standIn: CloudStandIn) {
        selectOwnProvider(service.appSettings, standIn.baseUrl() + "/v1")
        waitFor { (service.controller.voice.settings.localProviderConfigurations.first() as LocalProviderConfiguration).baseUrl.startsWith(standIn.baseUrl()) }
    }

    private fun keyboardWithOwnProvider(baseUrl: String, tapSilenceMs: Long? = null): Triple<VImeInputMethodService, EditText, AccentThemeComposeView> {
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        val component = (service.application as m3.b_2).d() as ApplicationComponent
        selectOwnProvider(component.serviceStateSourceProvider.get() as ServiceStateSource, baseUrl, tapSilenceMs)
        val field = EditText(RuntimeEnvironment.getApplication())
        val view = service.showKeyboardFor(field)
        // A press starts its session under the settings the session took from the store (they reach it after the store's flow).
        waitFor { service.controller.voice.settings.selectedAsrConfigurationId == "c1" && (tapSilenceMs == null || service.controller.voice.settings.tapSilenceTimeoutMs == tapSilenceMs) }
        return Triple(service, field, view)
    }

    /**
     * The user's own OpenAI-compatible provider at [baseUrl], with a key, selected for speech; with [tapSilenceMs],
     * also the silence that ends a tap dictation. Every other field kept.
     */
    private fun selectOwnProvider(store: ServiceStateSource, baseUrl: String, tapSilenceMs: Long? = null) = runBlocking {
        store.editState {
            val mine = LocalProviderConfiguration("c1", "Mine", "CustomAsr", "asr", baseUrl, "whisper-1", "asr.openai-multipart.v1")
            AppSettings.copy(it, PolicyOrigin.UserConfigured, null, ProviderId.CustomAsr, null, ProviderKeyStore(mapOf(ProviderId.CustomAsr to "sk-test")), listOf(mine), "c1", null,
                null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                false, false, 0L, null, null, null, false, false, false, null, tapSilenceMs ?: 0L, 0L, false, false, null, null,
                false, null, (0x1 or 0x4 or 0x10 or 0x20 or 0x40).inv(), if (tapSilenceMs == null) -1 else (0x800000).inv())
        }
    }

    /** The settings' keyboard haptics switch and haptics intensity, every other field kept. */
    private fun setHaptics(service: VImeInputMethodService, keyboard: Boolean, intensity: PresetMode) = runBlocking {
        service.appSettings.editState {
            AppSettings.copy(it, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                false, false, 0L, null, null, null, false, false, keyboard, intensity, 0L, 0L, false, false, null, null,
                false, null, -1, (0x200000 or 0x400000).inv())
        }
    }

    @Test
    fun aCommittedKeyTicksAndAFailedOneBuzzes() {
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        val vibrator = shadowOf(service.getSystemService(android.os.Vibrator::class.java))
        val field = EditText(RuntimeEnvironment.getApplication())
        val view = service.showKeyboardFor(field)
        setHaptics(service, true, PresetMode.Default)
        waitFor { service.interruptPending }

        // Default intensity: the view's haptics, the keyboard tap for a commit.
        view.screenTree!!.click("Space")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HapticFeedbackConstants.CLOCK_TICK, shadowOf(view).lastHapticFeedbackPerformed())

        // No editor: the commit fails and the reject haptic plays.
        service.onFinishInput()
        assertEquals(CommitResult.Failed, service.commitDirectText("x", null))
        assertEquals(HapticFeedbackConstants.REJECT, shadowOf(view).lastHapticFeedbackPerformed())

        // Enhanced intensity: the vibrator's own patterns, the tap and the reject buzz.
        setHaptics(service, true, PresetMode.Enhanced)
        waitFor { service.uiTheme == PresetMode.Enhanced }
        service.haptics.performKeyboardTap()
        assertEquals(20L, vibrator.milliseconds)
        assertEquals(CommitResult.Failed, service.commitDirectText("x", null))
        assertEquals(listOf(0L, 90L, 60L, 50L), vibrator.pattern.toList())

        // Keyboard haptics off: a key tap plays nothing.
        setHaptics(service, false, PresetMode.Default)
        waitFor { !service.interruptPending }
        service.haptics.performKeyboardTap()
        assertEquals(HapticFeedbackConstants.REJECT, shadowOf(view).lastHapticFeedbackPerformed())
    }

    @Test
    fun aDictationsPhasesBuzzAndItsFailureIsShown() {
        TestAndroidKeyStore.install()
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                for (i in 0 until size) data[offset + i] = if (i % 2 == 1) 0x20 else 0
                Thread.sleep(10)
                return size
            }
        })
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        val vibrator = shadowOf(service.getSystemService(android.os.Vibrator::class.java))
        // The selected provider's address has nothing listening: the upload fails.
        selectOwnProvider(service.appSettings, "http://127.0.0.1:1/v1")
        setHaptics(service, true, PresetMode.Enhanced)
        val field = EditText(RuntimeEnvironment.getApplication())
        val view = service.showKeyboardFor(field)
        waitFor { service.controller.voice.settings.selectedAsrConfigurationId == "c1" && service.uiTheme == PresetMode.Enhanced }

        shadowOf(service.application).grantPermissions("android.permission.RECORD_AUDIO")
        // Listening: a 40 ms pulse.
        view.screenTree!!.click("说话")
        waitFor { service.controller.voice.snapshot.audioLevel > 0.0 }
        waitFor { vibrator.milliseconds == 40L }
        view.screenTree!!.click("说话")
        shadowOf(Looper.getMainLooper()).idle()

        // The error: the reject pattern and a toast with its detail; the phases it passed recorded (the phase
        // flow is a StateFlow, so a short Stopping may be conflated away before the collector sees it).
        waitFor { vibrator.pattern.toList() == listOf(0L, 90L, 60L, 50L) && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals(listOf(0L, 90L, 60L, 50L), vibrator.pattern.toList())
        val error = service.controller.voice.snapshot.error!!
        assertEquals(error.message + "\n" + error.detail, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(telemetry.Telemetry.recent().map { it.fields["state"] }.containsAll(listOf("Listening", "Error")))
        assertEquals("", field.text.toString())
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun aSessionErrorIsShownUnlessNoProviderIsSetUpAndASuccessBuzzesTwice() {
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        val vibrator = shadowOf(service.getSystemService(android.os.Vibrator::class.java))
        setHaptics(service, true, PresetMode.Enhanced)
        waitFor { service.uiTheme == PresetMode.Enhanced }
        val voice = service.controller.voice
        fun publish(phase: SessionPhase, error: ErrorInfo?) {
            voice.uiState.value = SessionSnapshot.copy(voice.snapshot, phase, null, 0.0, false, false, null, null, false, null, error,
                false, 0L, false, null, null, null, null, null, false, false, false, false, false, false, false, (1 or 512).inv())
            shadowOf(Looper.getMainLooper()).idle()
        }

        publish(SessionPhase.Error, ErrorInfo("CONFIG_MISSING", "no provider set up", null))
        assertEquals(null, ShadowToast.getLatestToast())
        publish(SessionPhase.Idle, null)
        publish(SessionPhase.Error, ErrorInfo("Network", "connection refused", null))
        assertEquals("connection refused", ShadowToast.getTextOfLatestToast())
        publish(SessionPhase.Completed, null)
        assertEquals(listOf(0L, 45L, 80L, 45L), vibrator.pattern.toList())

        // At the default intensity the view plays the success: two keyboard taps.
        val view = service.onCreateInputView() as AccentThemeComposeView
        setHaptics(service, true, PresetMode.Default)
        waitFor { service.uiTheme == PresetMode.Default }
        publish(SessionPhase.Error, ErrorInfo("Network", "again", null))
        assertEquals(HapticFeedbackConstants.REJECT, shadowOf(view).lastHapticFeedbackPerformed())
        publish(SessionPhase.Completed, null)
        waitFor { shadowOf(view).lastHapticFeedbackPerformed() == HapticFeedbackConstants.KEYBOARD_TAP }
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
