package com.prirofen.android

import android.app.KeyguardManager
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.audio.ToneMicrophone
import app.history.dao.DaoHolder
import app.host.ApplicationComponent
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
import com.prirofen.android.ime.startInputFor
import keyboard.ComposeHostView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowBiometricPrompt
import java.time.Duration

/** 设置 → 数据与隐私: the save-history switch, the history-and-lexicon lock, and the proper nouns page's candidates. */
@RunWith(RobolectricTestRunner::class)
class DataPrivacyPageTest {
    private val application get() = RuntimeEnvironment.getApplication()
    private val component get() = (application as VImeApplication).d() as ApplicationComponent

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun tap(host: ComposeHostView, text: String) {
        host.screenTree!!.click(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Onboarding done with the history choice made (before anything else reads the settings store). */
    @Before
    fun onboarded() {
        @Suppress("UNCHECKED_CAST")
        runBlocking {
            (component.dataStoreProvider.get() as DataStore<Preferences>).edit {
                it[booleanPreferencesKey("onboarding_completed")] = true
                it[booleanPreferencesKey("history_pending_fresh_v1")] = true
                it[stringPreferencesKey("history_explicit_choice_provenance_v1")] = "v1|onboarding|1"
            }
        }
    }

    /** The activity started on the settings home and 数据与隐私 tapped. */
    private fun dataPage(): ComposeHostView {
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(application, MainActivity::class.java).putExtra("nav_target", "settings")).setup().get()
        val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        waitFor { activity.launchState.value != null }
        tap(host, "数据与隐私")
        return host
    }

    /**
     * The keyboard in a field, dictating through the user's own OpenAI-compatible provider at the stand-in (with a key,
     * selected for speech): the returned dictation taps 说话, records the tone, taps again and waits for the text to
     * land, returning its session id.
     */
    private fun keyboardDictation(standIn: CloudStandIn, field: EditText): Pair<VImeInputMethodService, () -> String> {
        runBlocking {
            (component.serviceStateSourceProvider.get() as ServiceStateSource).editState {
                val mine = LocalProviderConfiguration("c1", "Mine", "CustomAsr", "asr", standIn.baseUrl() + "/v1", "whisper-1", "asr.openai-multipart.v1")
                AppSettings.copy(it, PolicyOrigin.UserConfigured, null, ProviderId.CustomAsr, null, ProviderKeyStore(mapOf(ProviderId.CustomAsr to "sk-test")), listOf(mine), "c1", null,
                    null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                    false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                    false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null,
                    false, null, (0x1 or 0x4 or 0x10 or 0x20 or 0x40).inv(), -1)
            }
        }
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        val keyboard = service.showKeyboardFor(field)
        shadowOf(application).grantPermissions("android.permission.RECORD_AUDIO")
        val voice = service.controller.voice
        fun dictate(): String {
            val before = field.text.length
            keyboard.screenTree!!.click("说话")
            waitFor { voice.snapshot.audioLevel > 0.0 }
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
            keyboard.screenTree!!.click("说话")
            // Landed, and the session at its end, its run over too (a tap while it still works does not start the next one,
            // and settings saved while it runs are not taken).
            waitFor { field.text.length > before && voice.snapshot.phase in listOf(app.asr.SessionPhase.Completed, app.asr.SessionPhase.Idle) &&
                voice.activeJob?.isActive != true }
            return voice.sessionId!!
        }
        return service to ::dictate
    }

    /**
     * 保存历史记录 off: a dictation from the keyboard's voice key lands in the field and keeps no history row; switched
     * on again, the next one does, and it is the one row the history page lists.
     */
    @Test
    fun theSaveHistorySwitchDecidesWhetherADictationIsKept() {
        TestAndroidKeyStore.install()
        ToneMicrophone.install()
        CloudStandIn().use { standIn ->
            val page = dataPage()
            val (service, dictate) = keyboardDictation(standIn, EditText(application))
            val voice = service.controller.voice
            val history = (component.historyRepositoryProvider.get() as DaoHolder).historyDao

            val saving = page.screenTree!!.findAll("switch").single { it.text == "保存历史记录" }
            assertEquals(true, saving.value)
            saving.click()
            waitFor { !voice.settings.saveHistory && voice.settings.selectedAsrConfigurationId == "c1" }
            val unsaved = dictate()
            page.screenTree!!.findAll("switch").single { it.text == "保存历史记录" }.click()
            waitFor { voice.settings.saveHistory }
            val saved = dictate()
            waitFor { runBlocking { history.findBySessionId(saved) } != null }
            assertNull(runBlocking { history.findBySessionId(unsaved) })
            tap(page, "历史记录")
            waitFor { page.screenTree!!.findAll("item").size == 1 }
        }
        ShadowAudioRecord.clearSource()
    }

    /**
     * 专有名词's 专名纠正 switch, saved with the page, decides what the proper-noun step does to a dictation: on, the
     * stand-in's "stand-in" lands in the list's spelling (Stand-In); off, as heard; it is still off after a restart.
     */
    @Test
    fun theProperNounSwitchDecidesWhetherADictationTakesTheListsSpelling() {
        TestAndroidKeyStore.install()
        ToneMicrophone.install()
        CloudStandIn().use { standIn ->
            val field = EditText(application)
            val (service, dictate) = keyboardDictation(standIn, field)
            val voice = service.controller.voice
            val page = dataPage()
            fun landed(): String = field.text.length.let { before -> dictate(); field.text.substring(before) }
            tap(page, "专有名词")
            tap(page, "添加第一条")
            page.screenTree!!.findAll("field").single().input("Stand-In")
            tap(page, "保存")
            waitFor { voice.settings.asrProperNounTerms == listOf("Stand-In") && voice.settings.selectedAsrConfigurationId == "c1" }
            landed().let { assertTrue(it, it.startsWith("[Stand-In transcript]")) }
            tap(page, "专有名词")
            tap(page, "专名纠正")
            tap(page, "保存")
            waitFor { !voice.settings.asrProperNounCorrectionEnabled && voice.settings.selectedAsrConfigurationId == "c1" }
            landed().let { assertTrue(it, it.startsWith("[stand-in transcript]")) }

            val restarted = dataPage()
            tap(restarted, "专有名词")
            waitFor { restarted.screenTree!!.findByText("专名纠正")!!.parent.parent.findAll("switch").single().value == false }
        }
        ShadowAudioRecord.clearSource()
    }

    /**
     * With a secure lock screen, the lock's switch turns on only through the system prompt; then 历史记录, 自定义词条 and
     * 专有名词 each show the gate, not the page, until the prompt succeeds (an unlock lasts five minutes).
     */
    @Test
    fun withTheLockOnHistoryTermsAndProperNounsAskTheGateFirst() {
        shadowOf(application.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        val page = dataPage()
        fun lockSwitch() = page.screenTree!!.findByText("锁定历史记录与个人词库")!!.parent!!.findAll("switch").single()
        tap(page, "锁定历史记录与个人词库")
        assertEquals("开启应用锁 · 历史记录与个人词库", ShadowBiometricPrompt.getCurrentPrompt()!!.title)
        assertEquals(false, lockSwitch().value)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, lockSwitch().value)

        for ((row, shown) in listOf("历史记录" to "清空", "自定义词条" to "还没有自定义词语", "专有名词" to "专名纠正")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
            tap(page, row)
            val gated = page.screenTree!!.texts()
            assertTrue(gated.toString(), "验证后访问历史记录与个人词库" in gated)
            assertFalse(gated.toString(), shown in gated)
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(page.screenTree!!.dump(), shown in page.screenTree!!.texts())
            tap(page, "返回")
        }
    }

    /**
     * Latin words the keyboard commits twice are collected as candidates; on the proper nouns page one is taken into
     * the list (入表) and saved, the other ignored (忽略): the page shows the first among the terms, the second under
     * 已忽略, and nothing left to confirm.
     */
    @Test
    fun theProperNounsPageAcceptsOneCollectedCandidateAndIgnoresAnother() {
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        service.startInputFor(EditText(application))
        waitFor { service.collectionContext != null }
        for (word in listOf("Kubernetes", "LangChain")) {
            service.commitDirectText("部署 $word 到 ", null)
            service.commitDirectText("$word 已上线 ", null)
        }
        val page = dataPage()
        tap(page, "专有名词")
        fun candidate(term: String) = page.screenTree!!.findAll("row").first { term in it.texts() && "入表" in it.texts() }
        waitFor { page.screenTree!!.findByText("LangChain") != null && page.screenTree!!.findByText("Kubernetes") != null }
        candidate("Kubernetes").findByText("入表")!!.click()
        waitFor { page.screenTree!!.findAll("field").map { it.value } == listOf("Kubernetes") }
        candidate("LangChain").findByText("忽略")!!.click()
        waitFor { "已忽略" in page.screenTree!!.texts() }
        tap(page, "保存")
        waitFor { "专名纠正" !in page.screenTree!!.texts() }

        tap(page, "专有名词")
        waitFor { page.screenTree!!.findAll("field").map { it.value } == listOf("Kubernetes") && "已忽略" in page.screenTree!!.texts() }
        val texts = page.screenTree!!.texts()
        assertTrue(texts.toString(), "暂时没有待确认的词。" in texts)
        assertEquals("LangChain", texts[texts.indexOf("已忽略") + 2])
    }
}
