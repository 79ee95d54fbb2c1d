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

/** One note saved as Markdown into the document the user picked (writeExportJob), from its export snapshot. */
@RunWith(RobolectricTestRunner::class)
class NoteFileExportTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = ApplicationComponent(B1.p_2(app, 0.toChar())).quickNoteRepositoryProvider.get() as QuickNoteStore

    @Test
    fun theNoteIsWrittenAsMarkdownUnlessItChangedAfterItsSnapshot() = runBlocking {
        val created = store.createNote(FormType.Natural)
        store.modifyNote(created.id) { it.copy(title = "周会  纪要", body = "周五上线。", status = NoteWorkflowState.Ready) }
        val note = store.findNote(created.id)!!
        val snapshot = QuickNoteExportSnapshot(note, UiAction.ExportPicker)
        val document = File(app.cacheDir, "note.md")

        assertTrue(writeExportJob(null, store, snapshot, app, Uri.fromFile(document)).isSuccess)
        assertEquals("# 周会 纪要\n\n周五上线。\n", document.readText())

        // An edit after the snapshot: the stored note no longer matches it, so nothing is written.
        store.modifyNote(created.id) { it.copy(body = "周六上线。") }
        document.delete()
        assertTrue(writeExportJob(null, store, snapshot, app, Uri.fromFile(document)).isFailure)
        assertTrue(!document.exists())
    }
}
