/*
 * Drives the quick-note page end to end under Robolectric by tapping text in the Compose host's
 * screen tree, then checks what reaches the store, the started activities and services, and the
 * bytes written through the content resolver. Every test first calls openPage, which seeds
 * settings and notes through the application component and then launches MainActivity aimed at the
 * quick-note destination. The helpers share the activity and host fields and poll through waitFor,
 * which idles the main looper between checks. Activity requests such as the chooser, document
 * pickers and permission requests are popped from the activity shadow and answered with
 * receiveResult. The store and settings outlive a finished activity within one test, so a later
 * openPage(emptyList()) reopens on the notes seeded earlier.
 */
package com.prirofen.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.host.ApplicationComponent
import app.host.MissingContext
import app.quicknote2.FormType
import app.quicknote2.NoteWorkflowState
import app.quicknote2.QuickNoteStore
import app.quicknote2.copy
import app.standin.CloudStandIn
import keyboard.ComposeHostView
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
import org.robolectric.annotation.Config

/** The quick-note page (nav_target quicknote) with two notes, run by taps: a note shared through the system's chooser. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [app.quicknote2.PageWebView::class])
class QuickNotePageTest {
    /**
     * Handed to NoteRecordingTest.configure on every openPage; its bodies list is read to find the
     * organising request a rewrite sent, and it is closed after each test.
     */
    private val cloud = CloudStandIn()
    /**
     * A getter rather than a stored value, so each use fetches the component from the running
     * application and casts it again.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as VImeApplication).d() as ApplicationComponent
    private val store get() = component.quickNoteRepositoryProvider.get() as QuickNoteStore
    /**
     * Set by openPage. It is replaced when a test finishes the activity and opens the page again,
     * so helpers always act on the latest one.
     */
    private lateinit var activity: MainActivity
    /**
     * waitFor checks whether this is initialised to decide whether a timeout can dump the screen
     * tree.
     */
    private lateinit var host: ComposeHostView

    @After
    fun stop() = cloud.close()

    /** Two organised notes (unless given others), quick notes on, then the page opened as the app opens it. */
    private fun openPage(notes: List<Pair<String, String>> = listOf("周会" to "## 安排\n\n讨论了发布计划。\n\n最终决定下周上线。", "复盘" to "回顾了上个月的问题。")) {
        // Runs before the component is configured and before anything is written to the store, and
        // openPage keeps that order.
        app.security.TestAndroidKeyStore.install()
        app.quicknote2.NoteRecordingTest.configure(component, cloud)
        @Suppress("UNCHECKED_CAST")
        val settings = component.dataStoreProvider.get() as DataStore<Preferences>
        runBlocking {
            settings.edit {
                it[booleanPreferencesKey("onboarding_completed")] = true
                it[booleanPreferencesKey("history_pending_fresh_v1")] = true
                it[stringPreferencesKey("history_explicit_choice_provenance_v1")] = "v1|onboarding|1"
                it[booleanPreferencesKey("quick_note_enabled")] = true
            }
            // Each note is created as Natural and then moved to Ready with its title and body.
            // With an empty list nothing is added, so the rows awaited below must already be in
            // the store from an earlier openPage in the same test.
            for ((title, text) in notes) {
                val id = store.createNote(FormType.Natural).id
                store.modifyNote(id) { it.copy(title = title, body = text, status = NoteWorkflowState.Ready) }
            }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("nav_target", "quicknote")
        // setup() takes the activity through create, start and resume before the launch state is
        // polled.
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The launch state is filled in after setup returns, so it is polled. The cast below fails
        // with a ClassCastException if the launch resolves to any type other than MissingContext.
        waitFor { activity.launchState.value != null }
        assertEquals("quicknote", (activity.launchState.value as MissingContext).destination)
        // The Compose host is taken as the first child of the content view. The rows that openPage
        // waits for are read from its screen tree.
        host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        waitFor { rows().containsAll(listOf("周会", "复盘")) }
    }

    /**
     * The text of every node of kind item. The !! throws if the host has no screen tree yet.
     */
    private fun rows() = host.screenTree!!.findAll("item").map { it.text }

    /**
     * The condition is checked before any idling, so a true condition returns at once. Otherwise
     * each round sleeps 20 ms and then drains the main looper, so posted UI work and collected
     * flows can move the state forward.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // After 20 seconds the AssertionError carries the dump of the screen tree, or "not
            // started" if openPage has not reached the host yet.
            if (System.currentTimeMillis() > end) throw AssertionError(if (::host.isInitialized) host.screenTree!!.dump() else "not started")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Clicks the first match and drains the looper once. Any later or asynchronous change still
     * needs a waitFor.
     */
    private fun tap(text: String) {
        host.screenTree!!.click(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The row's menu, its 分享, and the share sheet's row for the format. */
    private fun share(title: String, format: String) {
        // Back-to-back shares reuse the list, so this waits until the previous menu and share
        // sheet are gone before the row's button is clicked.
        waitFor { "分享" !in host.screenTree!!.texts() && host.screenTree!!.findAll("sheet").isEmpty() }
        // single() fails unless the row has exactly one button, which is the row's menu button.
        host.screenTree!!.findAll("item").first { it.text == title }.findAll("button").single().click()
        waitFor { host.screenTree!!.findAll("dialog").any { title in it.texts() } }
        tap("分享")
        waitFor { "分享文稿" in host.screenTree!!.texts() }
        // The format fills the row text, so "文字" taps "以文字分享".
        tap("以${format}分享")
    }

    /** The chooser the page started, its send intent; the chooser then returns as the user leaves it. */
    private fun chosen(): Intent {
        // The request is popped, not peeked. It is then answered RESULT_OK with no data, so the
        // page sees the chooser come back, and only the inner send intent is returned.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        @Suppress("DEPRECATION")
        return request.intent.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun aNoteIsSharedAsTextHtmlAndALongImageThroughTheChooser() {
        openPage()
        share("周会", "文字")
        val text = chosen()
        assertEquals("text/plain", text.type)
        // The title comes first, followed by a blank line. The heading's "## " marker is dropped,
        // and blank lines between paragraphs are kept.
        assertEquals("周会\n\n安排\n\n讨论了发布计划。\n\n最终决定下周上线。", text.getStringExtra(Intent.EXTRA_TEXT))

        share("周会", "网页文件")
        val html = chosen()
        assertEquals("text/html", html.type)
        @Suppress("DEPRECATION")
        val page = html.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The HTML is read back through the shared stream's URI, so the test sees the bytes
        // actually written, not just the intent.
        val sent = activity.contentResolver.openInputStream(page)!!.use { it.readBytes().toString(Charsets.UTF_8) }
        assertTrue(sent, "<h1>周会</h1>" in sent && "最终决定下周上线。" in sent)

        share("复盘", "长图")
        val image = chosen()
        assertEquals("image/png", image.type)
        @Suppress("DEPRECATION")
        val png = activity.contentResolver.openInputStream(image.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes() }
        // Bytes 1 to 3 of a PNG file's signature spell PNG, so this checks that the file is a PNG
        // without decoding the image.
        assertEquals("PNG", String(png, 1, 3, Charsets.US_ASCII))
    }

    @Test
    fun anHtmlShareThatCannotBeWrittenShowsItsMessageAndTheNextShareReachesTheChooser() {
        openPage()
        // A plain file where the cache's share folder should be: the page's file cannot be written.
        val folder = java.io.File(activity.cacheDir, "share").apply { deleteRecursively(); writeText("") }
        share("周会", "网页文件")
        waitFor { "暂时无法分享，请重试" in host.screenTree!!.texts() }
        // The failure started no chooser at all.
        assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult())

        // Once the file is removed the next share writes normally, which shows the failed share
        // did not leave the page stuck.
        folder.delete()
        share("周会", "网页文件")
        assertEquals("text/html", chosen().type)
    }

    /** 数据与隐私's archive button, through the lock, asks for a document; the picker answers with it. */
    private fun archive(button: String, action: String, document: Uri) {
        // Waits for the button, then pops the picker request, checks its action, and answers it
        // with the given document as the result data.
        waitFor { button in host.screenTree!!.texts() }
        tap(button)
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(document))
    }

    @Test
    fun allNotesAreExportedToAPickedDocumentAndImportedBackOnce() {
        openPage()
        val zip = java.io.ByteArrayOutputStream()
        val document = Uri.parse("content://com.example.documents/notes.zip")
        // Output written to this URI collects in zip, which is read again later for each import.
        shadowOf(activity.contentResolver).registerOutputStream(document, zip)
        tap("设置")
        tap("数据与隐私")
        archive("导出全部文稿", Intent.ACTION_CREATE_DOCUMENT, document)
        // Both seeded notes are exported.
        waitFor { "已导出 2 篇文稿" in host.screenTree!!.texts() }

        // The note page opened again, one note deleted for good; the archive brings it back, a second import adds nothing.
        activity.finish()
        // The store still holds both notes, and openPage waits for both rows before the delete
        // below.
        openPage(notes = emptyList())
        (component.controllerProvider.get() as app.quicknote2.NoteSessionManager).timeoutMs = 200
        host.screenTree!!.findAll("item").first { it.text == "复盘" }.findAll("button").single().click()
        waitFor { host.screenTree!!.findAll("dialog").any { "复盘" in it.texts() } }
        tap("删除")
        // The delete is checked in the store itself, so only 周会 is left before importing.
        waitFor { store.notes.value.map { it.title } == listOf("周会") }
        tap("设置")
        tap("数据与隐私")
        // The first import restores 复盘 and skips 周会. The second finds both notes present and skips
        // both. Each pass registers a fresh stream, because the previous one has been read to the
        // end.
        for (message in listOf("已导入 1 篇，跳过 1 篇", "已导入 0 篇，跳过 2 篇")) {
            shadowOf(activity.contentResolver).registerInputStream(document, java.io.ByteArrayInputStream(zip.toByteArray()))
            archive("导入文稿", Intent.ACTION_OPEN_DOCUMENT, document)
            waitFor { message in host.screenTree!!.texts() }
            // Titles are sorted before comparing, so the order of the list plays no part.
            assertEquals(listOf("周会", "复盘").sorted(), store.notes.value.map { it.title }.sorted())
        }
        // A pick marks the archive busy at once, so a second pick before the first ends starts nothing.
        // (The archive is read only once the check is made, so a quick read cannot end the import first.)
        val model = app.quicknote2.QuickNoteViewModel(activity, store)
        val checked = java.util.concurrent.CountDownLatch(1)
        val bytes = java.io.ByteArrayInputStream(zip.toByteArray())
        shadowOf(activity.contentResolver).registerInputStream(document, object : java.io.InputStream() {
            // Every read blocks on the latch. Nothing of the archive is read until the test has
            // looked at the busy flag, and after countDown the await returns at once.
            override fun read(): Int = checked.await().let { bytes.read() }
        })
        // invoke returns while the read is still blocked, so the assertion below sees the state
        // set at the moment of the pick.
        app.ui2.UriPickHandler(model, 1).invoke(document)
        assertEquals(true, model.recordingFlow.value)
        checked.countDown()
        // After the latch opens, the import runs to its end and clears the flag.
        waitFor { model.recordingFlow.value == false }
    }

    @Test
    fun aNoteIsRewrittenAsAnotherTypeFromItsPreviewAndTheRewriteUndone() {
        openPage()
        // Snapshot before the rewrite, used for its id, form and body in the checks.
        val before = store.notes.value.single { it.title == "周会" }
        host.screenTree!!.findAll("item").first { it.text == "周会" }.click()
        waitFor { "重新整理" in host.screenTree!!.texts() }
        tap("重新整理")
        // The sheet offers three types, and index 1 below is the second row.
        assertTrue(host.screenTree!!.findAll("sheet").single().texts().containsAll(listOf("自然整理", "会议纪要", "行动清单")))
        // The sheet's second type (the first is the note's own); its rewrite is previewed, then used.
        host.screenTree!!.findAll("sheet").single().findAll("row")[1].click()
        waitFor { "使用" in host.screenTree!!.texts() }
        tap("使用")
        // The wait also needs the 使用 button gone, so the preview has closed before the undo is
        // tapped.
        waitFor { store.notes.value.single { it.id == before.id }.form == FormType.values()[1] && "使用" !in host.screenTree!!.texts() }
        // The rewrite keeps the old body in previous, which is what the undo restores from.
        assertEquals(before.body, store.notes.value.single { it.id == before.id }.previous!!.body)
        tap("撤销")
        // Undo restores both the form and the body.
        waitFor { store.notes.value.single { it.id == before.id }.let { it.form == before.form && it.body == before.body } }
    }

    /** The permission request the page started, answered as the user answers the system's dialog. */
    private fun answerPermissions(vararg allowed: String): Array<String> {
        // The permissions extra is the one the request-multiple-permissions contract uses. The
        // reply grants each asked permission that is in allowed with 0 and refuses every other one
        // with -1, which are Android's granted and denied codes. With nothing passed in, every
        // permission is refused.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        val asked = request.intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")!!
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*allowed)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("androidx.activity.result.contract.extra.PERMISSIONS", asked)
            .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", IntArray(asked.size) { if (asked[it] in allowed) 0 else -1 }))
        // Returned so callers can check exactly what the page asked for.
        return asked
    }

    /** 开始记录 asks for the microphone; allowed, the recording starts and a sheet asks for the notifications; refused, the page stays and says why. */
    @Test
    fun aGrantedMicrophoneAsksForNotificationsAndARefusedOneKeepsThePage() {
        val app = RuntimeEnvironment.getApplication()
        openPage()
        tap("开始记录")
        answerPermissions(android.Manifest.permission.RECORD_AUDIO)
        waitFor { "开启通知，用来在通知栏控制录音。" in host.screenTree!!.texts() }
        // The recording service was started with the START action once the microphone was allowed.
        // This call also pops that start, so the later null check only sees new ones.
        assertEquals("com.prirofen.android.quicknote.START", shadowOf(app).nextStartedService.action)
        tap("继续")
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), answerPermissions(android.Manifest.permission.POST_NOTIFICATIONS).toList())
        waitFor { "开启通知，用来在通知栏控制录音。" !in host.screenTree!!.texts() }

        activity.finish()
        // Both permissions are withdrawn before the second run, so its request is answered with
        // nothing granted.
        shadowOf(app).denyPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.POST_NOTIFICATIONS)
        openPage(notes = emptyList())
        tap("开始记录")
        answerPermissions()
        waitFor { "需要麦克风权限才能开始速记" in host.screenTree!!.texts() }
        assertTrue(rows().containsAll(listOf("周会", "复盘")))
        // The refusal started no service.
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    /** Two notes recorded and finished from the page, back on the list while they are organised: once done, the list shows them so by itself. */
    @Test
    fun twoNotesOrganisedByThemselvesShowDoneOnTheListWithoutATap() {
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted before the page opens, and this test answers no permission
        // request.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.POST_NOTIFICATIONS)
        openPage()
        val manager = component.controllerProvider.get() as app.quicknote2.NoteSessionManager
        // Built once from the first intent and reused, so later intents reach the same service
        // instance.
        var service: com.prirofen.android.quicknote.QuickNoteService? = null
        repeat(2) {
            tap("开始记录")
            // The intents the page sends the service, delivered in order.
            waitFor {
                // Each poll drains every queued start and passes it to onStartCommand in the order
                // it was sent. Recording then only counts as started once the service has actually
                // received the intent.
                while (shadowOf(app).peekNextStartedService() != null) {
                    val sent = shadowOf(app).nextStartedService
                    service = service ?: Robolectric.buildService(com.prirofen.android.quicknote.QuickNoteService::class.java, sent).create().get()
                    service!!.onStartCommand(sent, 0, 1)
                }
                // The wait ends only after at least 500 ms of recording with 完成 on screen.
                manager.uiState.value.recording && manager.uiState.value.elapsedMs >= 500 && "完成" in host.screenTree!!.texts()
            }
            val id = manager.uiState.value.noteId!!
            tap("完成")
            // The page is left right after finishing, so the note is organised while the list is
            // showing.
            activity.onBackPressed()
            waitFor { store.notes.value.any { note -> note.id == id && note.status == NoteWorkflowState.Ready } }
            // it is 0 and then 1, so the list reaches 3 and then 4 rows: the two seeded notes plus
            // each recording. No row may still show 整理中.
            waitFor { rows().size == 3 + it && host.screenTree!!.findAll("item").none { row -> "整理中" in row.texts() } }
        }
    }

    /** A rewritten note edited by hand: its undo, which would drop the edit, is no longer offered, and the edit stays. */
    @Test
    fun anEditTakesTheUndoOfTheRewriteBeforeIt() {
        openPage()
        val id = store.notes.value.single { it.title == "周会" }.id
        host.screenTree!!.findAll("item").first { it.text == "周会" }.click()
        waitFor { "重新整理" in host.screenTree!!.texts() }
        tap("重新整理")
        host.screenTree!!.findAll("sheet").single().findAll("row")[1].click()
        waitFor { "使用" in host.screenTree!!.texts() }
        tap("使用")
        waitFor { store.notes.value.single { it.id == id }.previous != null && "撤销" in host.screenTree!!.texts() }
        tap("编辑文稿")
        // Two fields in edit mode. The second one, index 1, gets the new body.
        waitFor { host.screenTree!!.findAll("field").size == 2 }
        host.screenTree!!.findAll("field")[1].input("手工改过的正文。")
        // The input is drained before 保存, so the save sees the new text.
        shadowOf(Looper.getMainLooper()).idle()
        tap("保存")
        waitFor { store.notes.value.single { it.id == id }.body == "手工改过的正文。" && "编辑文稿" in host.screenTree!!.texts() }
        // After the save the undo is no longer offered, even though the body now holds the edit.
        assertTrue("撤销" !in host.screenTree!!.texts())
    }

    /**
     * With 内置词库 on, a note rewritten from its page sends what the cleaner makes of the shipped acronym (GPU, for the
     * note's gpu) among the organising request's spelling terms; switched off on its page (设置 → 数据与隐私), none.
     */
    @Test
    fun theBuiltInAcronymReachesTheOrganisingRequestOnlyWhileTheLexiconIsOn() {
        // Counts the bodies sent so far and then runs a rewrite up to its preview. It returns the
        // one new body holding the document marker, and single() fails if there are none or more
        // than one. The body holds a backslash followed by n, not a newline, which is why "\\n" is
        // matched.
        fun organisingRequest(): String {
            val sent = cloud.bodies.size
            host.screenTree!!.findAll("item").first { it.text == "周会" }.click()
            waitFor { "重新整理" in host.screenTree!!.texts() }
            tap("重新整理")
            host.screenTree!!.findAll("sheet").single().findAll("row")[1].click()
            waitFor { "使用" in host.screenTree!!.texts() }
            return cloud.bodies.drop(sent).single { "<current_document>\\n" in it }
        }
        // The body has lowercase gpu, and with the lexicon on it is expected among the spelling
        // terms as GPU.
        openPage(listOf("周会" to "## 安排\n\n讨论了 gpu 的采购。\n\n最终决定下周上线。", "复盘" to "回顾了上个月的问题。"))
        val on = organisingRequest()
        assertTrue(on, on.contains("<spelling_terms>\\nGPU\\n</spelling_terms>"))
        activity.finish()
        openPage(emptyList())
        tap("设置")
        tap("数据与隐私")
        tap("内置词库")
        // The only switch on the 内置词库 page.
        host.screenTree!!.findAll("switch").single().click()
        @Suppress("UNCHECKED_CAST")
        val settings = component.dataStoreProvider.get() as DataStore<Preferences>
        // Waits until the setting is stored as false, then finishes the activity, so the second
        // rewrite happens on a page opened with the lexicon off.
        waitFor { runBlocking { settings.data.first() }[booleanPreferencesKey("builtin_lexicon_enabled")] == false }
        activity.finish()
        openPage(emptyList())
        val off = organisingRequest()
        assertTrue(off, "<spelling_terms>\\n" !in off)
    }

    /** An open note's 保存为文件 writes its page as HTML into the picked document; a document that can't be written says so. */
    @Test
    fun aNotesPageIsSavedAsAnHtmlDocumentIntoAPickedOne() {
        openPage()
        host.screenTree!!.findAll("item").first { it.text == "周会" }.click()
        waitFor { "排版" in host.screenTree!!.texts() }
        val page = java.io.ByteArrayOutputStream()
        val document = Uri.parse("content://com.example.documents/周会.html")
        shadowOf(activity.contentResolver).registerOutputStream(document, page)
        // Two picks in turn. The registered document receives the page. A file URI under a
        // nonexistent folder cannot be opened, so it shows the failure message, and page keeps
        // only the first save.
        for ((picked, message) in listOf(document to "交互文稿已保存", Uri.fromFile(java.io.File("/nonexistent/周会.html")) to "暂时无法保存，请重试")) {
            tap("排版")
            tap("保存为文件")
            waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
            assertEquals("text/html", request.intent.type)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
            waitFor { message in host.screenTree!!.texts() }
            // The snackbar's time runs out.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
            waitFor { message !in host.screenTree!!.texts() }
        }
        val html = page.toString(Charsets.UTF_8)
        assertTrue(html, "<h1>周会</h1>" in html && "最终决定下周上线。" in html)
    }
}
