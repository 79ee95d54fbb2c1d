package app.quicknote2

import android.net.Uri
import app.host.ApplicationComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The page's share as HTML (ShareContentJob, as the page launches it): a content URI the share intent can hand on. */
@RunWith(RobolectricTestRunner::class)
class NoteShareTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = ApplicationComponent(B1.p_2(app, 0.toChar())).quickNoteRepositoryProvider.get() as QuickNoteStore
    private val page = RecordViewModel()

    @Test
    fun theNoteIsSharedAsAnHtmlFileThroughTheShareProvider() = runBlocking {
        val created = store.createNote(FormType.Natural)
        store.modifyNote(created.id) { it.copy(title = "周会", body = "周五上线。", status = NoteWorkflowState.Ready) }
        val note = store.findNote(created.id)!!

        ShareContentJob(false, app, note, page, "request-1", null).invoke(this)
        val action = page.`transcriptionListener$delegate`.value as PendingNoteAction
        assertEquals(UiAction.SendHtml, action.kind)
        assertEquals(note.id, action.targetId)
        assertEquals("request-1", action.exportRequestId)
        assertEquals(RenderState.Idle, page.getStatus())
        val uri = Uri.parse(action.value)
        assertEquals("content", uri.scheme)
        val html = app.contentResolver.openInputStream(uri)!!.use { it.readBytes().toString(Charsets.UTF_8) }
        assertTrue(html, html.contains("<h1>周会</h1>") && html.contains("周五上线。"))
        // Revoked after the share: the file goes with it.
        assertEquals(1, app.contentResolver.delete(uri, null, null))
    }
}
