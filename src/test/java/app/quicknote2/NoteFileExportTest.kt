package app.quicknote2

import android.net.Uri
import app.host.ApplicationComponent
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** One note saved as its page (HTML) into the document the user picked (SaveDraftJob, as the page launches it), from its export snapshot. */
@RunWith(RobolectricTestRunner::class)
class NoteFileExportTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = ApplicationComponent(B1.p_2(app, 0.toChar())).quickNoteRepositoryProvider.get() as QuickNoteStore
    private val manager = NoteSessionManager(app, store, null, null)
    private val page = RecordViewModel()

    @Test
    fun theNoteIsWrittenAsItsPageUnlessItChangedAfterItsSnapshot() = runBlocking {
        val created = store.createNote(FormType.Natural)
        store.modifyNote(created.id) { it.copy(title = "周会  纪要", body = "周五上线。", status = NoteWorkflowState.Ready) }
        val note = store.findNote(created.id)!!
        val snapshot = QuickNoteExportSnapshot(note, UiAction.ExportPicker)
        val document = File(app.cacheDir, "note.html")

        SaveDraftJob(page, null, manager, snapshot, app, Uri.fromFile(document), null).invoke(this)
        assertTrue(document.readText(), document.readText().let { "纪要</h1>" in it && "周五上线。" in it })
        assertEquals("交互文稿已保存", page.`result$delegate`.value)

        // An edit after the snapshot: the stored note no longer matches it, so nothing is written.
        store.modifyNote(created.id) { it.copy(body = "周六上线。") }
        document.delete()
        SaveDraftJob(page, null, manager, snapshot, app, Uri.fromFile(document), null).invoke(this)
        assertTrue(!document.exists())
        assertEquals("暂时无法保存，请重试", page.`result$delegate`.value)
    }
}
