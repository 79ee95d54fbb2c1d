/*
 * Checks the HTML share of a note from the page action handler to the share chooser. A note is
 * stored with a body and a matching page plan. A NotePageActionHandler is built around a
 * RecordViewModel page and a launcher that only records its inputs, and two actions are fed
 * through it. The first renders the file and leaves SendHtml as the page's next action. The second
 * launches the chooser, whose send intent carries a content URI that is read back through the
 * app's content resolver.
 */
package app.quicknote2

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.host.ApplicationComponent
import app.voiceinput.VoiceInputUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The page's share as HTML (NotePageActionHandler launches ShareContentJob), laid out by the note's page plan with its callout: the file reaches the share chooser as a readable content URI. */
@RunWith(RobolectricTestRunner::class)
class NoteShareTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = ApplicationComponent(B1.p_2(app, 0.toChar())).quickNoteRepositoryProvider.get() as QuickNoteStore
    private val manager = NoteSessionManager(app, store, null, null)
    private val page = RecordViewModel()
    private val launched = ArrayList<Any?>()
    /**
     * Records each launch input instead of starting an activity, so the chooser intent can be
     * inspected.
     */
    private val shareLauncher = c.i_2(c.a_2().apply {
        a = object : activity.ResultLauncher<Any>() {
            override fun launch(input: Any?) { launched.add(input) }
            override fun unregister() {}
        }
    })

    private fun state(value: Any?) = R.d_2.R(value, R.T_2.i)

    @Test
    fun theNoteIsSharedAsAnHtmlFileThroughTheShareProvider() {
        val note = runBlocking {
            val created = store.createNote(FormType.Natural)
            // The note's stored page plan (its layout) puts a callout on the decision.
            val body = "## 安排\n\n" + "周五上线前把测试做完，".repeat(40) + "\n\n最终决定下周上线。"
            // The layout's hash is the SHA-256 of this exact body, so the store keeps the plan
            // instead of dropping it as stale.
            val layout = QuickNoteLayout(listOf("callout key b3"), VoiceInputUtils.sha256Hex(body), "page-plan v1", "", true, false, 0L)
            store.modifyNote(created.id) { it.copy(title = "周会", body = body, status = NoteWorkflowState.Ready, layout = layout) }
            // Waits until the notes flow shows the edit before the note is read back.
            withTimeout(5000) { store.notes.first { notes -> notes.any { it.id == created.id && it.title == "周会" } } }
            store.findNote(created.id)!!
        }
        val snapshot = QuickNoteExportSnapshot(note, UiAction.ShareHtml)
        val handler = NotePageActionHandler(manager, page, false, app, shareLauncher, state(snapshot), state(note.id), state(null), state(null),
            state(false), state(note.id), state(null), state(null), state(""), state(""), state(null), state(null), state(null), shareLauncher,
            state(null), O3.u_2.of(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined)), O.I2_2())

        handler.invoke(PendingNoteAction(UiAction.ShareHtml, note.id, null, snapshot.requestId))
        val deadline = System.currentTimeMillis() + 10_000
        // Drives the main looper until the page's render job completes. After ten seconds it stops
        // waiting and leaves the failure to the assertions below.
        while (page.job?.isCompleted != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val sent = page.`transcriptionListener$delegate`.value as PendingNoteAction
        assertEquals(UiAction.SendHtml, sent.kind)
        assertEquals(RenderState.Idle, page.getStatus())

        // The page hands the file on: the chooser's send intent carries it, readable through the provider.
        handler.invoke(sent)
        val chooser = launched.single() as Intent
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("text/html", send.type)
        val html = app.contentResolver.openInputStream(uri)!!.use { it.readBytes().toString(Charsets.UTF_8) }
        // The title becomes the page heading, and the plan's callout classes and the b3 id land on
        // the closing decision paragraph.
        assertTrue(html, html.contains("<h1>周会</h1>") && html.contains("<p id=\"b3\" class=\"callout key\">最终决定下周上线。</p>"))
    }
}
