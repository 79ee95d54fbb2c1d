package com.prirofen.android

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
import app.quicknote2.FormType
import app.quicknote2.NoteWorkflowState
import app.quicknote2.copy
import app.standin.CloudStandIn
import keyboard.ComposeHostView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.Manifest
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import app.presence.CacheRecord
import app.presence.PresenceBucket
import com.prirofen.android.ime.MicrophonePermissionActivity
import java.time.LocalDate
import java.time.ZoneOffset

/** MainActivity starts as the launcher starts it: its fields come from the component and it opens on its start destination. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    /** The local stand-in that the speech model page's model list is read from (its hosts are settings). */
    private val cloud = CloudStandIn()

    @After
    fun stop() {
        System.clearProperty("vime.default-service.host")
        System.clearProperty("vime.models.host")
        System.clearProperty("vime.models.mirror")
        System.clearProperty("vime.default-service.host")
        cloud.close()
    }

    /** Builds the activity for the intent and waits for its start destination (resolved off the main thread, set on it). */
    private fun start(intent: Intent?): Pair<String, ComposeHostView> = shown(Robolectric.buildActivity(MainActivity::class.java, intent).setup())

    private fun shown(controller: ActivityController<MainActivity>): Pair<String, ComposeHostView> {
        val activity = controller.get()
        val end = System.currentTimeMillis() + 10_000
        while (activity.launchState.value == null) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for the start destination")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        return (activity.launchState.value as MissingContext).destination to host
    }

    /** The app's settings store (the preferences every settings page saves through). */
    @Suppress("UNCHECKED_CAST")
    private val settings get() = ((RuntimeEnvironment.getApplication() as VImeApplication).d() as ApplicationComponent).dataStoreProvider.get() as DataStore<Preferences>

    /** Taps the node showing text, as the user would, and lets the screen recompose. */
    private fun tap(host: ComposeHostView, text: String) {
        host.screenTree!!.click(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Onboarding done, the history choice made and quick notes on, then the activity started for the target. */
    private fun startOnSettings(target: String = "settings"): Pair<String, ComposeHostView> {
        val application = RuntimeEnvironment.getApplication()
        runBlocking {
            settings.edit {
                it[booleanPreferencesKey("onboarding_completed")] = true
                it[booleanPreferencesKey("history_pending_fresh_v1")] = true
                it[stringPreferencesKey("history_explicit_choice_provenance_v1")] = "v1|onboarding|1"
                it[booleanPreferencesKey("quick_note_enabled")] = true
            }
        }
        return start(Intent(application, MainActivity::class.java).putExtra("nav_target", target))
    }

    /**
     * A fresh install opens on onboarding's checklist: its steps open the keyboard list, the microphone request and the
     * picker, their states follow when the user comes back; the statistics choice turns the presence ping on and off;
     * the history choice is turned off; the finish lands on the settings home, where a restart opens; 关于与更新 → 引导
     * opens the page again.
     */
    @Test
    fun aFreshInstallRunsTheOnboardingChecklistAndFinishesOnTheSettingsHome() {
        System.setProperty("vime.default-service.host", cloud.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val (destination, host) = shown(controller)
        fun texts() = host.screenTree!!.texts()
        assertEquals("onboarding", destination)
        assertTrue(texts().toString(), texts().containsAll(listOf("1. 启用 Vime", "未启用", "2. 麦克风权限", "未允许", "请先允许麦克风权限")))
        tap(host, "去启用")
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).nextStartedActivity.action)
        tap(host, "允许")
        assertEquals(MicrophonePermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The user enables the keyboard and allows the microphone, and comes back to the page.
        val vime = InputMethodInfo(app.packageName, "com.prirofen.android.ime.VImeInputMethodService", "Vime", null)
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(vime))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        controller.pause().resume()
        waitFor(host) { texts().containsAll(listOf("已启用", "已允许", "未选择", "完成设置")) }
        tap(host, "选择")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, vime.id)
        waitFor(host) { "已选择" in texts() }

        // The statistics choice: on, a sealed day goes out at the next hourly step; off, nothing more is sent.
        val presence = (app as VImeApplication).anonymousPresence
        tap(host, "匿名日活统计")
        assertTrue(presence.controller.state.disclosed)
        presence.controller.store.writeBucket(PresenceBucket(CacheRecord(LocalDate.now(ZoneOffset.UTC).minusDays(1).toString(), "day"), false, 0, 0L))
        presence.mergeFlush()
        assertEquals(listOf("/v1/presence"), cloud.paths)
        tap(host, "匿名日活统计")
        presence.controller.store.writeBucket(PresenceBucket(CacheRecord(LocalDate.now(ZoneOffset.UTC).minusDays(2).toString(), "day"), false, 0, 0L))
        presence.mergeFlush()
        assertEquals(listOf("/v1/presence"), cloud.paths)

        host.screenTree!!.findByTag("history").findAll("switch").single().click()
        tap(host, "完成设置")
        waitFor(host) { "服务配置" in texts() }
        val stored = runBlocking { settings.data.first() }
        assertEquals("v1|onboarding|0", stored[stringPreferencesKey("history_explicit_choice_provenance_v1")])
        assertEquals(true, stored[booleanPreferencesKey("onboarding_completed")])
        assertEquals("settings", start(null).first)

        tap(host, "关于与更新")
        tap(host, "引导")
        tap(host, "完成设置")
        waitFor(host) { "版本更新" in texts() }
    }

    @Test
    fun onceOnboardingIsDoneTheSettingsTargetOpensTheSettingsHome() {
        val (destination, host) = startOnSettings()
        val texts = host.screenTree!!.texts()
        assertEquals("settings", destination)
        assertTrue(texts.toString(), texts.containsAll(listOf("设置", "服务配置", "关于与更新")))
    }

    /** Onboarding's 导入已有配置, then the import page's 返回, shows the checklist again: from a fresh start and from 关于与更新 → 引导. */
    @Test
    fun backFromTheOnboardingImportShowsTheChecklistAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (_, host) = start(null)
        fun importAndBack() {
            tap(host, "导入已有配置")
            assertTrue(host.screenTree!!.texts().toString(), "选择 .vime 配置文件" in host.screenTree!!.texts())
            tap(host, "返回")
            assertTrue(host.screenTree!!.texts().toString(), host.screenTree!!.texts().containsAll(listOf("1. 启用 Vime", "完成设置")))
        }
        importAndBack()
        tap(host, "完成设置")
        waitFor(host) { "服务配置" in host.screenTree!!.texts() }
        tap(host, "关于与更新")
        tap(host, "引导")
        importAndBack()
    }

    /** System back on 导入数据 returns to 数据与隐私, there to the settings home, and on the home leaves the app. */
    @Test
    fun systemBackReturnsToThePageBefore() {
        val (_, host) = startOnSettings()
        val activity = host.context as android.app.Activity
        fun back(shows: String) {
            activity.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(host.screenTree!!.texts().toString(), shows in host.screenTree!!.texts() && !activity.isFinishing)
        }
        tap(host, "数据与隐私")
        tap(host, "导入数据")
        assertTrue(host.screenTree!!.texts().toString(), "选择 .vime 配置文件" in host.screenTree!!.texts())
        back("锁定速记")
        back("服务配置")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** On a fresh install onboarding is the only page: its 返回 leaves the app, no empty screen stays. */
    @Test
    fun onboardingsBackOnAFreshInstallLeavesTheApp() {
        val (_, host) = start(null)
        tap(host, "返回")
        assertTrue((host.context as android.app.Activity).isFinishing)
    }

    /** The note page's 设置 opens the settings home in the note page's place (popped up to it, inclusive): its 返回 leaves the app. */
    @Test
    fun theNotePagesSettingsReplacesItSoTheHomesBackLeavesTheApp() {
        val (_, host) = startOnSettings("quicknote")
        tap(host, "设置")
        assertTrue(host.screenTree!!.texts().toString(), "服务配置" in host.screenTree!!.texts())
        tap(host, "返回")
        assertTrue((host.context as android.app.Activity).isFinishing)
    }

    /**
     * The settings home's pages show their bodies and open their sub-pages as the user taps through them: data (proper
     * nouns, built-in lexicon), keyboard and input (its input settings, the try-out page), voice (the speech model page),
     * services (the default-service body: the template refresh, each role's provider section with its probe state).
     */
    @Test
    fun theSettingsPagesOpenTheirSubPages() {
        System.setProperty("vime.models.host", cloud.baseUrl())
        System.setProperty("vime.models.mirror", cloud.baseUrl())
        val (_, host) = startOnSettings()
        fun shows(text: String) = assertTrue(host.screenTree!!.texts().toString(), host.screenTree!!.texts().contains(text))
        tap(host, "数据与隐私")
        tap(host, "专有名词")
        shows("专名纠正")
        tap(host, "返回")
        tap(host, "内置词库")
        shows("启用内置词库")
        tap(host, "返回")
        tap(host, "返回")
        tap(host, "键盘与输入")
        shows("输入行为")
        tap(host, "试用与验证")
        shows("点这里开始测试…")
        tap(host, "返回")
        tap(host, "返回")
        tap(host, "语音体验")
        shows("转写模式")
        tap(host, "语音模型")
        shows("下载与维护")
        // The page asks the stand-in for the local models' list.
        val end = System.currentTimeMillis() + 10_000
        while ("/android/local-asr-models.json" !in cloud.paths) {
            if (System.currentTimeMillis() > end) throw AssertionError("the model list was not asked for")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap(host, "返回")
        tap(host, "返回")
        tap(host, "服务配置")
        shows("更新服务模板")
        shows("请先完成服务配置")
    }

    /**
     * The quick-note target opens the note page (through the quick notes' lock, the page body's scaffold with its
     * snackbar host, the record and settings controls); with no speech service set up, its record button opens the
     * services page.
     */
    @Test
    fun theQuickNoteTargetOpensTheNotePageWhoseRecordButtonOpensAMissingServiceSetup() {
        val store = ((RuntimeEnvironment.getApplication() as VImeApplication).d() as ApplicationComponent).quickNoteRepositoryProvider.get() as app.quicknote2.QuickNoteStore
        runBlocking {
            val id = store.createNote(FormType.Natural).id
            store.modifyNote(id) { it.copy(title = "周会", body = "周五上线", status = NoteWorkflowState.Ready) }
        }
        val (destination, host) = startOnSettings("quicknote")
        assertEquals("quicknote", destination)
        assertEquals(1, host.screenTree!!.findAll("snackbarHost").size)
        assertTrue(host.screenTree!!.texts().toString(), host.screenTree!!.texts().containsAll(listOf("开始记录", "设置")))
        // The stored note is a row of the page's list; its tap opens it through the page's pending action and gate.
        val rows = System.currentTimeMillis() + 10_000
        while (host.screenTree!!.findAll("item").none { it.text == "周会" }) {
            if (System.currentTimeMillis() > rows) throw AssertionError(host.screenTree!!.dump())
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun pageShown() = host.screenTree!!.findAll("web").any { "周五上线" in it.text!! }
        assertTrue(!pageShown())
        // Its menu button opens the note's dialog (its title over the note's actions).
        host.screenTree!!.findAll("item").first { it.text == "周会" }.findAll("button").single().click()
        while (host.screenTree!!.findAll("dialog").none { "周会" in it.texts() }) {
            if (System.currentTimeMillis() > rows) throw AssertionError(host.screenTree!!.dump())
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap(host, "周会")
        while (!pageShown()) {
            if (System.currentTimeMillis() > rows) throw AssertionError(host.screenTree!!.dump())
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The page's effect hands the component's session its focus callback while the page shows.
        val session = ((RuntimeEnvironment.getApplication() as VImeApplication).d() as ApplicationComponent).controllerProvider.get()
        assertTrue((session as app.quicknote2.NoteSessionManager).onFocusChanged is app.keyboard.ui.ActionFunction)
        tap(host, "开始记录")
        val end = System.currentTimeMillis() + 10_000
        while ("更新服务模板" !in host.screenTree!!.texts()) {
            if (System.currentTimeMillis() > end) throw AssertionError(host.screenTree!!.texts().toString())
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Waits, letting the screen recompose, until the condition holds. */
    private fun waitFor(host: ComposeHostView, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError(host.screenTree!!.dump())
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Two notes recorded on the quick-note page with the services set up: one paused, resumed and finished from the page,
     * one from the recording notification's own buttons (their words shown); each finished note is organised by the
     * settings' LLM by itself; with the LLM failing the second keeps its transcript, shows the failure with a retry
     * (on its page and on its result notification), and the page's retry organises it.
     */
    @Test
    fun notesAreRecordedPausedResumedAndFinishedFromThePageAndTheNotificationAndOrganisedWithAFailureRetried() {
        app.security.TestAndroidKeyStore.install()
        val application = RuntimeEnvironment.getApplication() as VImeApplication
        val component = application.d() as ApplicationComponent
        app.quicknote2.NoteRecordingTest.configure(component, cloud)
        shadowOf(application).grantPermissions("android.permission.RECORD_AUDIO")
        val manager = component.controllerProvider.get() as app.quicknote2.NoteSessionManager
        val store = component.quickNoteRepositoryProvider.get() as app.quicknote2.QuickNoteStore
        val (_, host) = startOnSettings("quicknote")
        // The page's start sends the service its START, as the app starts it.
        tap(host, "开始记录")
        waitFor(host) { shadowOf(application).peekNextStartedService() != null }
        val started = shadowOf(application).nextStartedService
        val service = Robolectric.buildService(com.prirofen.android.quicknote.QuickNoteService::class.java, started).create().get()
        fun deliver() {
            waitFor(host) { shadowOf(application).peekNextStartedService() != null }
            service.onStartCommand(shadowOf(application).nextStartedService, 0, 2)
        }
        service.onStartCommand(started, 0, 1)
        waitFor(host) { manager.uiState.value.recording && manager.uiState.value.elapsedMs >= 500 && "暂停" in host.screenTree!!.texts() }
        val first = manager.uiState.value.noteId!!
        tap(host, "暂停")
        waitFor(host) { manager.uiState.value.paused && manager.currentJob.sealed.isCompleted && "继续" in host.screenTree!!.texts() }
        val pausedAt = manager.uiState.value.elapsedMs
        tap(host, "继续")
        deliver()
        waitFor(host) { manager.uiState.value.recording && manager.uiState.value.elapsedMs >= pausedAt + 500 }
        tap(host, "完成")
        waitFor(host) { store.notes.value.any { it.id == first && it.status == NoteWorkflowState.Ready } }
        assertEquals(2, store.notes.value.single { it.id == first }.segments.size)
        assertTrue(cloud.paths.toString(), cloud.paths.any { it.endsWith("/chat/completions") })

        // The second note, paused, resumed and finished through the notification's buttons, with the LLM down.
        waitFor(host) { "开始记录" in host.screenTree!!.texts() }
        tap(host, "开始记录")
        deliver()
        waitFor(host) { manager.uiState.value.recording && manager.uiState.value.elapsedMs >= 500 && manager.uiState.value.noteId != first }
        val second = manager.uiState.value.noteId!!
        val notifications = shadowOf(application.getSystemService(android.app.NotificationManager::class.java))
        fun press(word: String) {
            lateinit var action: android.app.Notification.Action
            waitFor(host) {
                val shown = notifications.getNotification(com.prirofen.android.quicknote.QuickNoteService.DEFAULT_ID)?.actions
                shown?.firstOrNull { it.title == word }?.also { action = it } != null
            }
            service.onStartCommand(shadowOf(action.actionIntent).savedIntent, 0, 3)
        }
        press("暂停")
        waitFor(host) { manager.uiState.value.paused && manager.currentJob.sealed.isCompleted }
        press("继续")
        waitFor(host) { manager.uiState.value.recording }
        cloud.chatDown = true
        press("完成")
        waitFor(host) {
            store.notes.value.any { it.id == second && it.status == NoteWorkflowState.OrganizeFailed } && notifications.getNotification(second, 61029) != null
        }
        val failed = store.notes.value.single { it.id == second }
        assertTrue(failed.body, failed.body.startsWith("[stand-in transcript]"))
        // Its result notification offers the service's retry of this note.
        val result = notifications.getNotification(second, 61029)
        val retry = result.actions.single { it.title == "重试" }
        assertEquals(second, shadowOf(retry.actionIntent).savedIntent.getStringExtra("quicknote_id"))
        // Opened from the list, the note shows the failure and its retry, which organises it once the LLM answers.
        waitFor(host) { host.screenTree!!.findAll("item").any { it.text == failed.title } }
        host.screenTree!!.findAll("item").first { it.text == failed.title }.click()
        waitFor(host) { "整理失败" in host.screenTree!!.texts() }
        cloud.chatDown = false
        tap(host, "重试")
        waitFor(host) { store.notes.value.any { it.id == second && it.status == NoteWorkflowState.Ready } }
    }

    /**
     * On the quick-note page with two notes: the list searched by its field, a note opened as its page and laid out
     * through its layout menu (the page shows the key callout of its decision), its text edited and saved, back
     * returning from the note to the list, a note deleted and the delete undone, the other deleted for good.
     */
    @Test
    fun aNoteIsSearchedShownAsItsPageLaidOutWithACalloutEditedLeftByBackAndDeletedWithUndo() {
        app.security.TestAndroidKeyStore.install()
        val component = (RuntimeEnvironment.getApplication() as VImeApplication).d() as ApplicationComponent
        app.quicknote2.NoteRecordingTest.configure(component, cloud)
        val store = component.quickNoteRepositoryProvider.get() as app.quicknote2.QuickNoteStore
        val body = "## 安排\n\n" + "讨论了发布计划和测试安排。".repeat(30) + "\n\n最终决定下周上线。"
        runBlocking {
            for ((title, text) in listOf("周会" to body, "复盘" to "回顾了上个月的问题。")) {
                val id = store.createNote(FormType.Natural).id
                store.modifyNote(id) { it.copy(title = title, body = text, status = NoteWorkflowState.Ready) }
            }
        }
        val (_, host) = startOnSettings("quicknote")
        fun rows() = host.screenTree!!.findAll("item").map { it.text }
        waitFor(host) { rows().containsAll(listOf("周会", "复盘")) }
        host.screenTree!!.findAll("field").single().input("下周上线")
        waitFor(host) { rows() == listOf("周会") }
        host.screenTree!!.findAll("field").single().input("")
        waitFor(host) { rows().size == 2 }

        host.screenTree!!.findAll("item").first { it.text == "周会" }.click()
        fun page() = host.screenTree!!.findAll("web").singleOrNull()?.text ?: ""
        waitFor(host) { "最终决定下周上线。" in page() }
        tap(host, "排版")
        tap(host, "智能排版")
        waitFor(host) { page().contains(Regex("<p id=\"b\\d+\" class=\"callout key\">最终决定下周上线。</p>")) }

        tap(host, "编辑文稿")
        waitFor(host) { host.screenTree!!.findAll("field").size == 2 }
        host.screenTree!!.findAll("field")[1].input("$body\n\n另外补充一句。")
        shadowOf(Looper.getMainLooper()).idle()
        tap(host, "保存")
        waitFor(host) { store.notes.value.any { it.title == "周会" && it.body.endsWith("另外补充一句。") } && "另外补充一句。" in page() }

        (host.context as android.app.Activity).onBackPressed()
        waitFor(host) { rows().containsAll(listOf("周会", "复盘")) && page().isEmpty() }

        // Deleted from its row's menu, a note leaves the list with an undo; undone it is back; the other is deleted for good.
        fun delete(title: String) {
            host.screenTree!!.findAll("item").first { it.text == title }.findAll("button").single().click()
            waitFor(host) { host.screenTree!!.findAll("dialog").any { title in it.texts() } }
            tap(host, "删除")
        }
        delete("周会")
        waitFor(host) { rows() == listOf("复盘") && "撤销" in host.screenTree!!.texts() }
        tap(host, "撤销")
        waitFor(host) { rows().size == 2 && store.notes.value.none { it.deleting } }
        (component.controllerProvider.get() as app.quicknote2.NoteSessionManager).timeoutMs = 200
        delete("复盘")
        waitFor(host) { rows() == listOf("周会") && store.notes.value.map { it.title } == listOf("周会") }
    }

    /** The terms page: two terms added through its editor (its 添加 button), each with an alias, listed; one edited, one deleted. */
    @Test
    fun theTermsPageAddsEditsAndDeletesTerms() {
        val (_, host) = startOnSettings()
        tap(host, "数据与隐私")
        tap(host, "自定义词条")
        fun add(canonical: String, alias: String) {
            tap(host, "添加")
            val fields = host.screenTree!!.findAll("sheet").single().findAll("field")
            fields[0].input(canonical)
            host.screenTree!!.findAll("sheet").single().findAll("field")[1].input(alias)
            host.screenTree!!.findAll("sheet").single().findByText("添加")!!.click()
            shadowOf(Looper.getMainLooper()).idle()
            tap(host, "保存")
        }
        add("Vime", "微蜜")
        waitFor(host) { host.screenTree!!.root.let { it -> "别名：微蜜" in it.texts() && it.findAll("sheet").isEmpty() } }
        add("Kotlin", "科特林")
        waitFor(host) { host.screenTree!!.root.let { it -> it.findAll("item").map { item -> item.texts().first() }.toSet() == setOf("Vime", "Kotlin") && "别名：科特林" in it.texts() } }
        // A row's tap opens the editor on the term; the changed spelling replaces it.
        tap(host, "Kotlin")
        host.screenTree!!.findAll("sheet").single().findAll("field")[0].apply { assertEquals("Kotlin", value) }.input("Kotlin 2")
        tap(host, "保存")
        waitFor(host) { host.screenTree!!.root.let { it -> it.findAll("item").map { item -> item.texts().first() }.toSet() == setOf("Vime", "Kotlin 2") } }
        // A row's delete, confirmed, takes it off the list.
        host.screenTree!!.findAll("item").first { "Vime" in it.texts() }.findAll("button").single().click()
        shadowOf(Looper.getMainLooper()).idle()
        host.screenTree!!.findAll("dialog").single().findByText("删除")!!.click()
        waitFor(host) { host.screenTree!!.root.let { it -> it.findAll("item").map { item -> item.texts().first() } == listOf("Kotlin 2") } }
    }

    /** On an opened note: a word replaced once, the replacement undone, then replaced everywhere; its rewrite sheet offers the types. */
    @Test
    fun aNoteHasAWordReplacedOnceUndoneAndReplacedEverywhereAndOpensItsRewriteSheet() {
        app.security.TestAndroidKeyStore.install()
        val component = (RuntimeEnvironment.getApplication() as VImeApplication).d() as ApplicationComponent
        app.quicknote2.NoteRecordingTest.configure(component, cloud)
        val store = component.quickNoteRepositoryProvider.get() as app.quicknote2.QuickNoteStore
        runBlocking {
            val id = store.createNote(FormType.Natural).id
            store.modifyNote(id) { it.copy(title = "周会", body = "张三说周五上线。\n\n张三负责测试。", status = NoteWorkflowState.Ready) }
        }
        val (_, host) = startOnSettings("quicknote")
        waitFor(host) { host.screenTree!!.findAll("item").any { it.text == "周会" } }
        host.screenTree!!.findAll("item").first { it.text == "周会" }.click()
        waitFor(host) { "改词" in host.screenTree!!.texts() }
        tap(host, "改词")
        host.screenTree!!.findAll("field")[0].input("张三")
        shadowOf(Looper.getMainLooper()).idle()
        host.screenTree!!.findAll("field")[1].input("李四")
        shadowOf(Looper.getMainLooper()).idle()
        // Once: the first place checked and replaced.
        host.screenTree!!.findAll("sheet").single().findAll("row")[0].click()
        shadowOf(Looper.getMainLooper()).idle()
        host.screenTree!!.findAll("sheet").single().findAll("button").last().click()
        waitFor(host) { store.notes.value.single().body == "李四说周五上线。\n\n张三负责测试。" && "撤销" in host.screenTree!!.texts() }
        // Undone, the note is back as it was.
        tap(host, "撤销")
        waitFor(host) { store.notes.value.single().body == "张三说周五上线。\n\n张三负责测试。" }
        // Everywhere: both places checked.
        waitFor(host) { "撤销" !in host.screenTree!!.texts() }
        tap(host, "改词")
        host.screenTree!!.findAll("field")[0].input("张三")
        shadowOf(Looper.getMainLooper()).idle()
        host.screenTree!!.findAll("field")[1].input("李四")
        shadowOf(Looper.getMainLooper()).idle()
        for (i in 0..1) {
            host.screenTree!!.findAll("sheet").single().findAll("row")[i].click()
            shadowOf(Looper.getMainLooper()).idle()
        }
        host.screenTree!!.findAll("sheet").single().findAll("button").last().click()
        waitFor(host) { store.notes.value.single().body == "李四说周五上线。\n\n李四负责测试。" }

        // The rewrite as another type opens its sheet: a row per type, the current one marked.
        tap(host, "重新整理")
        val sheet = host.screenTree!!.findAll("sheet").single()
        assertTrue(sheet.dump(), "重新整理为…" in sheet.texts() && sheet.findAll("row").size == FormType.values().size && "当前" in sheet.texts())
    }

    /** The built-in lexicon's switch, turned off and saved on its page, is still off when the activity starts again. */
    @Test
    fun aSavedSettingsChangeSurvivesARestartOfTheActivity() {
        fun lexiconSwitch(host: ComposeHostView): ScreenNode {
            tap(host, "数据与隐私")
            tap(host, "内置词库")
            return host.screenTree!!.findAll("switch").single()
        }
        val (_, host) = startOnSettings()
        val switch = lexiconSwitch(host)
        assertEquals(true, switch.value)
        switch.click()
        shadowOf(Looper.getMainLooper()).idle()
        tap(host, "保存")
        val key = booleanPreferencesKey("builtin_lexicon_enabled")
        val end = System.currentTimeMillis() + 10_000
        while (runBlocking { settings.data.first()[key] } != false) {
            if (System.currentTimeMillis() > end) throw AssertionError("the change was not saved")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val (_, restarted) = start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("nav_target", "settings"))
        lexiconSwitch(restarted)
        // The fresh page's view model reads the store on a worker: wait for the saved value to reach the switch.
        val shown = System.currentTimeMillis() + 10_000
        while (restarted.screenTree!!.findAll("switch").single().value != false && System.currentTimeMillis() < shown) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(false, restarted.screenTree!!.findAll("switch").single().value)
    }

    /**
     * The services page, from its own buttons and fields: the hosted service's trial (its terms and confirm, the refused
     * grant), activation code and refresh each show the refusal; then a provider is added (its key, each role's base URL
     * on the stand-in and model), saved and tested against the stand-in, edited (an empty key), added with a bad URL and deleted.
     */
    @Test
    fun theServicesPageSetsUpTestsEditsAndDeletesAProviderAndShowsTheHostedServiceRefusals() {
        System.setProperty("vime.default-service.host", cloud.baseUrl())
        app.security.TestAndroidKeyStore.install()
        // Both roles on the hosted service, as a fresh store starts them.
        runBlocking {
            settings.edit {
                it[stringPreferencesKey("asr_service_source")] = "Official"
                it[stringPreferencesKey("llm_service_source")] = "Official"
            }
        }
        val (_, host) = startOnSettings()
        val tree = host.screenTree!!
        fun waitFor(text: String) {
            val end = System.currentTimeMillis() + 10_000
            while (text !in tree.texts()) {
                if (System.currentTimeMillis() > end) throw AssertionError("no \"$text\":\n" + tree.dump())
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        fun type(label: String, value: String) {
            tree.findAll("field").first { it.text == label }.input(value)
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap(host, "服务配置")
        waitFor("领取")
        tap(host, "领取")
        waitFor("确认领取")
        assertTrue(tree.texts().toString(), tree.texts().any { it.startsWith("有效期") })
        tap(host, "确认领取")
        waitFor("当前用途的资格尚未准备好，请重试或查看当前状态")
        tap(host, "取消")
        tap(host, "兑换")
        tree.findAll("dialog").single().findAll("field").single().input("CODE-1")
        tap(host, "激活")
        waitFor("兑换未完成，保留当前时长，可重试")
        tap(host, "取消")
        tap(host, "重试")
        waitFor("刷新未完成，保留当前时长，可重试")

        tap(host, "添加")
        tap(host, "下一步")
        tree.findAll("sheet").single().findByText("OpenAI")!!.click()
        tap(host, "下一步")
        type("API Key", "sk-local")
        type("asr Base URL", cloud.baseUrl())
        type("asr 模型", "whisper-local")
        type("llm Base URL", cloud.baseUrl())
        type("llm 模型", "chat-local")
        tap(host, "下一步")
        tap(host, "保存")
        waitFor("编辑 OpenAI")
        // The saved provider is tested against the stand-in, and each role shows that it passed.
        waitFor("正常")
        val end = System.currentTimeMillis() + 10_000
        while (tree.texts().count { it == "正常" } < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(tree.dump(), tree.texts().count { it == "正常" } == 2)
        assertTrue(cloud.paths.toString(), cloud.paths.any { it.endsWith("/audio/transcriptions") } && cloud.paths.any { it.endsWith("/chat/completions") })
        // Edited with an empty key, the services are not set up any more; added again with a bad URL, its test fails.
        tap(host, "编辑 OpenAI")
        assertEquals("sk-local", tree.findAll("field").first { it.text == "API Key" }.value)
        type("API Key", "")
        tap(host, "下一步")
        tap(host, "保存")
        waitFor("请先完成服务配置")
        tap(host, "添加")
        tap(host, "下一步")
        tree.findAll("sheet").single().findByText("OpenAI")!!.click()
        tap(host, "下一步")
        type("API Key", "sk-local")
        type("llm Base URL", "not a url")
        tap(host, "下一步")
        tap(host, "保存")
        waitFor("自动检测未通过，请检查网络或服务配置")
        tap(host, "删除 OpenAI")
        tap(host, "确认删除")
        val gone = System.currentTimeMillis() + 10_000
        while ("编辑 OpenAI" in tree.texts()) {
            if (System.currentTimeMillis() > gone) throw AssertionError(tree.dump())
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * From the services page by taps and typed fields: the wizard's steps and each role's state read as words; OpenAI set
     * up for both roles is tested at its own address; Groq added for speech (its 获取 API Key opens its key page) keeps none
     * of OpenAI's configuration, and 高级设置 (opened, shown, closed) gives it its own, tested at its own address with its
     * own model; 测试连接 shows 已连通, and 未连通 once the configuration's Base URL is bad. With the official OpenAI
     * dictation set up, 实验室's 在线实时听写 explains it as the OpenAI realtime route.
     */
    @Test
    fun theServicesPageTestsEachProviderAtItsOwnAddressFromTheWizardAndTheAdvancedSettings() {
        onSettingsWithOpenAiAtTheStandIn { host ->
            val tree = host.screenTree!!
            fun waitFor(condition: () -> Boolean) = waitFor(host) { condition() }
            fun type(label: String, value: String) {
                tree.findAll("field").first { it.text == label || it.findByText(label) != null }.input(value)
                shadowOf(Looper.getMainLooper()).idle()
            }
            fun addInWizard(provider: String, use: String?, key: String) {
                tap(host, "添加")
                assertTrue(tree.texts().toString(), "1 用途" in tree.texts())
                if (use != null) {
                    tap(host, "用途")
                    tap(host, use)
                }
                tap(host, "下一步")
                tree.findAll("sheet").single().findByText(provider)!!.click()
                tap(host, "下一步")
                assertTrue(tree.texts().toString(), "3 API Key" in tree.texts())
                type("API Key", key)
            }
            tap(host, "服务配置")
            addInWizard("OpenAI", null, "sk-openai")
            type("asr Base URL", cloud.baseUrl() + "/v1")
            type("asr 模型", "whisper-local")
            type("llm Base URL", cloud.baseUrl() + "/v1")
            type("llm 模型", "chat-local")
            tap(host, "下一步")
            tap(host, "保存")
            waitFor { tree.texts().count { it == "正常" } == 2 }
            assertTrue(cloud.paths.toString(), "/v1/audio/transcriptions" in cloud.paths)

            addInWizard("Groq", "只配置语音识别", "sk-groq")
            tap(host, "获取 API Key")
            val keyPage = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "https://console.groq.com/", keyPage.action to keyPage.dataString)
            tap(host, "下一步")
            tap(host, "保存")
            waitFor { runBlocking { settings.data.first() }[stringPreferencesKey("active_asr_provider_id")] == "Groq" }
            // Groq serves speech with none of OpenAI's configurations selected: its own built-in address, refused by the proxy.
            assertEquals(null, runBlocking { settings.data.first() }[stringPreferencesKey("selected_asr_configuration_id")])
            waitFor { "无法连接" in tree.texts() }

            tap(host, "高级设置")
            assertTrue(tree.texts().toString(), tree.texts().containsAll(listOf("语音识别", "Groq", "文本整理", "OpenAI", "OpenAI · 已选择")))
            type("配置名称", "Groq 本地")
            tree.findAll("field").filter { it.findByText("Base URL") != null }[0].input(cloud.baseUrl() + "/groq/v1")
            tree.findAll("field").filter { it.findByText("模型") != null }[0].input("whisper-groq")
            shadowOf(Looper.getMainLooper()).idle()
            tap(host, "添加 +")
            waitFor { "Groq 本地 · 已选择" in tree.texts() && "/groq/v1/audio/transcriptions" in cloud.paths }
            val groqRequest = cloud.bodies[cloud.paths.indexOf("/groq/v1/audio/transcriptions")]
            assertTrue(groqRequest, "whisper-groq" in groqRequest && "whisper-local" !in groqRequest)
            tap(host, "测试连接")
            waitFor { "测试连接 · 已连通" in tree.texts() }
            tree.findAll("field").first { it.value == cloud.baseUrl() + "/groq/v1" }.input("http://127.0.0.1:1/v1")
            shadowOf(Looper.getMainLooper()).idle()
            tap(host, "测试连接 · 已连通")
            waitFor { "测试连接 · 未连通" in tree.texts() && "无法连接" in tree.texts() }
            tree.findAll("button").last { it.text == "返回" }.click()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(tree.texts().toString(), "高级设置" in tree.texts() && "Groq 本地 · 已选择" !in tree.texts())
        }
    }

    /**
     * Starts on the settings home with OpenAI's host at the stand-in and outside addresses (Groq's built-in one) sent
     * through a proxy on this machine where nothing listens, then runs [block]; the properties are cleared after.
     */
    private fun onSettingsWithOpenAiAtTheStandIn(block: (ComposeHostView) -> Unit) {
        app.security.TestAndroidKeyStore.install()
        System.setProperty("vime.openai.host", cloud.baseUrl())
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "1")
        try {
            block(startOnSettings().second)
        } finally {
            System.clearProperty("vime.openai.host")
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
    }

    /** On the settings home: 服务配置's wizard adds OpenAI for both roles at the stand-in (speech with [asrModel]) and saves it. */
    private fun addOpenAiForBothRoles(host: ComposeHostView, asrModel: String) {
        val tree = host.screenTree!!
        tap(host, "服务配置")
        tap(host, "添加")
        tap(host, "下一步")
        tree.findAll("sheet").single().findByText("OpenAI")!!.click()
        tap(host, "下一步")
        for ((label, value) in listOf("API Key" to "sk-openai", "asr Base URL" to cloud.baseUrl() + "/v1", "asr 模型" to asrModel,
                "llm Base URL" to cloud.baseUrl() + "/v1", "llm 模型" to "chat-local")) {
            tree.findAll("field").first { it.text == label }.input(value)
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap(host, "下一步")
        tap(host, "保存")
        waitFor(host) { runBlocking { settings.data.first() }[stringPreferencesKey("selected_asr_configuration_id")] != null }
    }

    /** OpenAI set up for both roles in the wizard; 高级设置's 删除 under the speech configuration removes it from the page and the store. */
    @Test
    fun aConfigurationDeletedFromTheAdvancedSettingsLeavesThePageAndTheStore() {
        onSettingsWithOpenAiAtTheStandIn { host ->
            val tree = host.screenTree!!
            fun stored() = runBlocking { settings.data.first() }
            addOpenAiForBothRoles(host, "whisper-local")
            val speech = stored()[stringPreferencesKey("selected_asr_configuration_id")]!!
            tap(host, "高级设置")
            assertEquals(2, tree.texts().count { it == "OpenAI · 已选择" })
            tap(host, "删除")
            waitFor(host) { tree.texts().count { it == "OpenAI · 已选择" } == 1 && stored()[stringPreferencesKey("selected_asr_configuration_id")] == null }
            assertTrue(stored().toString(), speech !in stored()[stringPreferencesKey("local_provider_configurations")]!!
                    && stored()[stringPreferencesKey("selected_llm_configuration_id")]!! in stored()[stringPreferencesKey("local_provider_configurations")]!!)
        }
    }

    /**
     * OpenAI set up for both roles, then Groq for speech: 高级设置 lists under each role only its provider's configurations,
     * so no tap there and no 测试连接 sends Groq's test to OpenAI's address or model.
     */
    @Test
    fun theAdvancedSettingsSelectNoConfigurationOfAnotherProviderForARole() {
        onSettingsWithOpenAiAtTheStandIn { host ->
            val tree = host.screenTree!!
            addOpenAiForBothRoles(host, "whisper-local")
            waitFor(host) { "/v1/audio/transcriptions" in cloud.paths }
            tap(host, "添加")
            tap(host, "用途")
            tap(host, "只配置语音识别")
            tap(host, "下一步")
            tree.findAll("sheet").single().findByText("Groq")!!.click()
            tap(host, "下一步")
            tree.findAll("field").first { it.text == "API Key" }.input("sk-groq")
            tap(host, "下一步")
            tap(host, "保存")
            waitFor(host) { runBlocking { settings.data.first() }[stringPreferencesKey("active_asr_provider_id")] == "Groq" }
            val before = cloud.paths.size
            tap(host, "高级设置")
            for (config in tree.findAll("button").filter { it.text?.startsWith("OpenAI") == true }) {
                config.click()
                shadowOf(Looper.getMainLooper()).idle()
            }
            tap(host, "测试连接")
            waitFor(host) { tree.texts().any { it == "测试连接 · 已连通" || it == "测试连接 · 未连通" } }
            assertTrue(cloud.paths.toString(), cloud.paths.drop(before).none { it.endsWith("/audio/transcriptions") })
        }
    }

    /** With the official OpenAI dictation set up in the services page's wizard, 实验室's 在线实时听写 names the OpenAI realtime route. */
    @Test
    fun theLabsRealtimeRowExplainsTheOfficialOpenAiDictationAsTheRealtimeRoute() {
        app.security.TestAndroidKeyStore.install()
        System.setProperty("vime.openai.host", cloud.baseUrl())
        try {
            val (_, host) = startOnSettings()
            val tree = host.screenTree!!
            addOpenAiForBothRoles(host, "whisper-1")
            tree.findAll("button").first { it.findByText("返回") != null }.click()
            shadowOf(Looper.getMainLooper()).idle()
            tap(host, "实验室")
            waitFor(host) { "当前听写为 OpenAI · gpt-live-transcribe。在键盘上选择智能整理，录音时显示草稿，停录后整理全文。" in tree.texts() }
        } finally {
            System.clearProperty("vime.openai.host")
        }
    }
}
