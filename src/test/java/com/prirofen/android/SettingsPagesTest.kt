package com.prirofen.android

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.ScreenNode
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.host.ApplicationComponent
import app.host.MissingContext
import app.settings.AppSettingKeys
import com.prirofen.android.ime.VImeInputMethodService
import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl
import java.io.File
import keyboard.ComposeHostView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings pages' own controls, tapped on their pages from the settings home (MainActivity, nav_target=settings). */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    @Suppress("UNCHECKED_CAST")
    private val settings get() = ((RuntimeEnvironment.getApplication() as VImeApplication).d() as ApplicationComponent).dataStoreProvider.get() as DataStore<Preferences>

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the activity on the settings home (onboarding done, the history choice made). */
    private fun start(): ComposeHostView {
        val application = RuntimeEnvironment.getApplication()
        runBlocking {
            settings.edit {
                it[booleanPreferencesKey("onboarding_completed")] = true
                it[booleanPreferencesKey("history_pending_fresh_v1")] = true
                it[stringPreferencesKey("history_explicit_choice_provenance_v1")] = "v1|onboarding|1"
                it[AppSettingKeys.quickNoteEnabled] = true
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(application, MainActivity::class.java).putExtra("nav_target", "settings")).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (activity.launchState.value == null) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for the start destination")
            Thread.sleep(20)
            idle()
        }
        assertEquals("settings", (activity.launchState.value as MissingContext).destination)
        return activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
    }

    private fun tap(host: ComposeHostView, text: String) {
        host.screenTree!!.click(text)
        idle()
    }

    /** Waits until the check holds (the pages' view models read and write the store on workers). */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError(what)
            Thread.sleep(20)
            idle()
        }
    }

    /** The switch of the row that shows the label (the nearest node around the label that holds a switch). */
    private fun switchNode(host: ComposeHostView, label: String): ScreenNode {
        var node = host.screenTree!!.findByText(label)!!
        while (node.findAll("switch").isEmpty()) node = node.parent
        return node.findAll("switch").single()
    }

    private fun switchOf(host: ComposeHostView, label: String) = switchNode(host, label).value

    /**
     * The keyboard page's colour (鼠尾草绿), haptics switches and long-press threshold, the voice page's transcription
     * mode (逐字稿), context and Markdown switches, and the data page's quick-note form, transcription (本地转写) and
     * pause-on-silence choices, are saved, shown, and shown again after a restart.
     */
    @Test
    fun theSettingsPagesControlsAreSavedAndShownAgainAfterARestart() {
        fun colourSelected(host: ComposeHostView) = host.screenTree!!.findByText("鼠尾草绿")!!.parent.value == true
        // The choices an expanded row shows below its title (their radios, in screen order).
        fun radios(host: ComposeHostView, title: String): List<ScreenNode> {
            var node = host.screenTree!!.findByText(title)!!
            while (node.findAll("radio").isEmpty()) node = node.parent
            return node.findAll("radio")
        }
        val quickNotePrefs = RuntimeEnvironment.getApplication().getSharedPreferences("quicknote_preferences", Context.MODE_PRIVATE)
        val host = start()
        tap(host, "语音体验")
        assertTrue("智能整理" in host.screenTree!!.texts())
        tap(host, "转写模式")
        tap(host, "逐字稿")
        waitFor("the transcription mode was not saved") { runBlocking { settings.data.first() }[AppSettingKeys.enhancementMode] == "Verbatim" }
        waitFor("the transcription mode was not shown") { "逐字稿" in host.screenTree!!.texts() && "智能整理" !in host.screenTree!!.texts() }
        assertEquals(false, switchOf(host, "上下文"))
        assertEquals(true, switchOf(host, "Markdown"))
        switchNode(host, "上下文").click()
        switchNode(host, "Markdown").click()
        waitFor("the voice page's switches were not saved") {
            val stored = runBlocking { settings.data.first() }
            stored[AppSettingKeys.contextAwareRewriteEnabled] == true && stored[AppSettingKeys.markdownMode] == "Off"
        }
        waitFor("the voice page's switches were not shown") { switchOf(host, "上下文") == true && switchOf(host, "Markdown") == false }
        tap(host, "返回")
        tap(host, "数据与隐私")
        waitFor("the data page's quick-note rows were not shown") { "文稿形式" in host.screenTree!!.texts() }
        tap(host, "文稿形式")
        radios(host, "文稿形式")[1].click()
        tap(host, "转写方式")
        tap(host, "本地转写")
        tap(host, "静音时暂停")
        assertEquals("meeting", quickNotePrefs.getString("default_form", null))
        assertEquals(true, quickNotePrefs.getBoolean("local_transcription", false))
        assertEquals(false, quickNotePrefs.getBoolean("pause_on_silence", true))
        assertTrue("本地转写" in host.screenTree!!.texts())
        assertEquals(false, host.screenTree!!.findByText("静音时暂停")!!.value)
        tap(host, "返回")
        tap(host, "键盘与输入")
        tap(host, "鼠尾草绿")
        tap(host, "语音震动")
        tap(host, "键盘按键震动")
        tap(host, "长按触发阈值")
        val slider = host.screenTree!!.findAll("slider").single()
        assertTrue(slider.enabled)
        slider.onValueChange!!.invoke(400f)
        idle()
        waitFor("the changes were not saved") {
            val stored = runBlocking { settings.data.first() }
            stored[AppSettingKeys.keyboardAccentTheme] == "SageGreen" && stored[AppSettingKeys.hapticsEnabled] == false &&
                stored[AppSettingKeys.keyboardHapticsEnabled] == true && stored[AppSettingKeys.longPressThresholdMs] == 400L
        }
        // The page shows what its view model reads back from the store, a worker's step after the write.
        waitFor("the saved values were not shown") {
            colourSelected(host) && switchOf(host, "语音震动") == false && switchOf(host, "键盘按键震动") == true &&
                "400 ms" in host.screenTree!!.texts()
        }

        val restarted = start()
        tap(restarted, "键盘与输入")
        waitFor("the saved values were not shown again") {
            colourSelected(restarted) && switchOf(restarted, "语音震动") == false && switchOf(restarted, "键盘按键震动") == true &&
                "400 ms" in restarted.screenTree!!.texts()
        }
        tap(restarted, "返回")
        tap(restarted, "语音体验")
        waitFor("the voice page's saved switches were not shown again") {
            switchOf(restarted, "上下文") == true && switchOf(restarted, "Markdown") == false && "逐字稿" in restarted.screenTree!!.texts()
        }
        tap(restarted, "转写模式")
        assertEquals(listOf(false, true), radios(restarted, "转写模式").map { it.value })
        tap(restarted, "返回")
        tap(restarted, "数据与隐私")
        waitFor("the data page was not shown") { "本地转写" in restarted.screenTree!!.texts() }
        assertEquals(false, restarted.screenTree!!.findByText("静音时暂停")!!.value)
        waitFor("the note form was not shown again") { "会议纪要" in restarted.screenTree!!.texts() }
        tap(restarted, "文稿形式")
        assertEquals(listOf(false, true, false), radios(restarted, "文稿形式").map { it.value })
    }

    /**
     * 键盘与输入's three input-habit switches and 内置词库's 规范化常见专有名词, each tapped, are saved in the settings store,
     * shown, and shown again after a restart; 内置词库 lists the shipped terms under their groups.
     */
    @Test
    fun theInputHabitAndNormalisationSwitchesAreSavedAndKeptAfterARestart() {
        val habits = listOf("学习输入习惯", "数字转为阿拉伯数字", "调试语音服务")
        val host = start()
        tap(host, "键盘与输入")
        assertEquals(listOf(true, true, false), habits.map { switchOf(host, it) })
        habits.forEach { tap(host, it) }
        waitFor("the input habits were not saved") {
            val stored = runBlocking { settings.data.first() }
            stored[AppSettingKeys.typingAdaptiveLearningEnabled] == false && stored[AppSettingKeys.lanveVelItnEnabled] == false &&
                stored[AppSettingKeys.debugAsrStubEnabled] == true
        }
        waitFor("the input habits were not shown") { habits.map { switchOf(host, it) } == listOf(false, false, true) }
        tap(host, "返回")
        tap(host, "数据与隐私")
        tap(host, "内置词库")
        assertTrue("按下方词表规范专有名词，不影响其它文字。" in host.screenTree!!.texts())
        // The shipped terms (lexicon/builtin-terms.json), each under its domain's label, in the labels' order.
        val listed = listOf("AI 与大模型  ·  1", "Transformer", "编程语言与框架  ·  1", "TypeScript", "开发工具  ·  1", "Git",
            "云服务与基础设施  ·  2", "GPU", "Kubernetes")
        waitFor("the built-in terms were not listed") { host.screenTree!!.texts().filter { it in listed } == listed }
        switchNode(host, "规范化常见专有名词").click()
        waitFor("the normalisation switch was not saved") { runBlocking { settings.data.first() }[AppSettingKeys.builtinLexiconEnabled] == false }
        waitFor("the normalisation switch was not shown") { switchOf(host, "规范化常见专有名词") == false }

        val restarted = start()
        tap(restarted, "键盘与输入")
        waitFor("the input habits were not shown again") { habits.map { switchOf(restarted, it) } == listOf(false, false, true) }
        tap(restarted, "返回")
        tap(restarted, "数据与隐私")
        tap(restarted, "内置词库")
        waitFor("the normalisation switch was not shown again") { switchOf(restarted, "规范化常见专有名词") == false }
    }

    /** 键盘与输入's 清空: the clear of the learned typing data is saved in the settings store and the keyboard's stores drop what they learned. */
    @Test
    fun clearingTheLearnedTypingDataIsSavedAndTheKeyboardDropsIt() {
        val keyboard = Robolectric.buildService(VImeInputMethodService::class.java).create().get().fullKeyboardExtension as FullKeyboardDogfoodExtensionImpl
        val stores = listOf(keyboard.adaptiveStore, keyboard.newWordStore)
        // The stores learn once the keyboard's settings (learning on) have reached them.
        waitFor("the keyboard's learning was not turned on") { stores.all { it.ready } }
        stores.forEach { it.recordSelection("nihao", "你好", "nihao") }
        waitFor("nothing was learned") { stores.all { it.entries.isNotEmpty() } }
        val host = start()
        tap(host, "键盘与输入")
        tap(host, "清空")
        var requested = 0L
        waitFor("the clear was not saved") {
            requested = runBlocking { settings.data.first() }[AppSettingKeys.typingAdaptiveClearRequestedAtMs] ?: 0L
            requested > 0L
        }
        waitFor("the keyboard kept what it learned") {
            stores.all { it.entries.isEmpty() && File(it.dir, "clear-handled-ms").let { f -> f.exists() && f.readText() == requested.toString() } }
        }
    }

    /** The about page shows its header, whose tap puts the device and settings diagnostics on the clipboard, and no developer options row. */
    @Test
    fun theAboutPagesHeaderCopiesTheDiagnostics() {
        val host = start()
        tap(host, "关于与更新")
        assertTrue(host.screenTree!!.texts().toString(), host.screenTree!!.texts().containsAll(listOf("让表达更自然", "v1.9.42 (374) · release", "版本更新")))
        assertTrue("开发者选项" !in host.screenTree!!.texts())
        tap(host, "点击复制诊断信息")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val copied = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(copied, copied.startsWith("v1.9.42 (374) · release") && "Android" in copied)
    }
}
