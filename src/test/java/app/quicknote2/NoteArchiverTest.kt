/*
 * Creates and edits notes through the component's QuickNoteStore and archives them through the
 * repository of the component's QuickNoteViewModel. The helper listed waits up to 5 seconds for
 * the store's note flow to pass a check, so each step starts only once the earlier writes are
 * visible. The tests cover a round trip that skips duplicates, the view model's document export
 * and import with their messages, and a size limit checked before any output opens. They also
 * cover archives refused for a missing manifest or for not being ZIP data.
 */
package app.quicknote2

import android.app.Application
import android.net.Uri
import app.host.ApplicationComponent
import java.io.File
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The quick-note list's ZIP export and import, through the view model the component builds. */
@RunWith(RobolectricTestRunner::class)
class NoteArchiverTest {
    private val component = ApplicationComponent(B1.p_2(RuntimeEnvironment.getApplication(), 0.toChar()))
    private val store = component.quickNoteRepositoryProvider.get() as QuickNoteStore
    private val archiver = (component.viewModelProvider(QuickNoteViewModel::class.java.name).get() as QuickNoteViewModel).repository

    private suspend fun listed(check: (List<QuickNote>) -> Boolean) = withTimeout(5000) { store.notes.first(check) }

    private fun import(bytes: ByteArray) = runBlocking { archiver.importZip(BufferedInputStream(ByteArrayInputStream(bytes))) }

    @Test
    fun exportedNotesComeBackOnceAfterDeletion() = runBlocking {
        val first = store.createNote(FormType.Meeting)
        store.modifyNote(first.id) { it.copy(title = "周会: 发布/回顾", body = "周五上线。", status = NoteWorkflowState.Ready) }
        val second = store.createNote(FormType.Natural)
        store.modifyNote(second.id) { it.copy(body = "买牛奶", status = NoteWorkflowState.Ready) }

        listed { notes -> notes.size == 2 && notes.all { it.status == NoteWorkflowState.Ready } }
        val zip = ByteArrayOutputStream()
        // exportToZip takes a function that opens the output and returns how many notes it wrote.
        assertEquals(2, archiver.exportToZip { zip })
        store.deleteNote(first.id)
        store.deleteNote(second.id)
        listed { it.isEmpty() }

        // Both originals were deleted, so ImportResult(2, 0) means two imported and none skipped.
        assertEquals(ImportResult(2, 0), import(zip.toByteArray()))
        // Keyed by title to check that body and form survive the round trip.
        val restored = listed { it.size == 2 }.associateBy { it.title }
        assertEquals("周五上线。", restored.getValue("周会: 发布/回顾").body)
        assertEquals(FormType.Meeting, restored.getValue("周会: 发布/回顾").form)
        // The same archive again: both notes are already there, so both count as skipped.
        assertEquals(ImportResult(0, 2), import(zip.toByteArray()))
        // countNotes stays at 2, so the skipped notes added nothing.
        assertEquals(2, archiver.countNotes())
    }

    @Test
    fun theListExportsIntoThePickedDocumentAndImportsItBackWithItsMessages() = runBlocking {
        val viewModel = component.viewModelProvider(QuickNoteViewModel::class.java.name).get() as QuickNoteViewModel
        val note = store.createNote(FormType.Natural)
        store.modifyNote(note.id) { it.copy(body = "买牛奶", status = NoteWorkflowState.Ready) }
        listed { notes -> notes.size == 1 && notes[0].status == NoteWorkflowState.Ready }
        val document = File(RuntimeEnvironment.getApplication().cacheDir, "notes.zip")

        // exportDrafts and importArticles leave their outcome message in errorMutable, which is
        // read after each call.
        exportDrafts(viewModel, Uri.fromFile(document))
        assertEquals("已导出 1 篇文稿", viewModel.errorMutable.value)
        store.deleteNote(note.id)
        listed { it.isEmpty() }
        importArticles(viewModel, Uri.fromFile(document))
        assertEquals("已导入 1 篇", viewModel.errorMutable.value)
        assertEquals("买牛奶", listed { it.size == 1 }.single().body)
        // A document that is no archive is refused with the reason.
        document.writeText("not a zip")
        importArticles(viewModel, Uri.fromFile(document))
        // The message is also the assertion's text, so a mismatch prints it.
        assertTrue(viewModel.errorMutable.value as String, (viewModel.errorMutable.value as String).startsWith("无法导入："))
    }

    @Test
    fun aNoteTooLargeToBeStoredAgainIsNotExported() = runBlocking {
        val note = store.createNote(FormType.Natural)
        store.modifyNote(note.id) { it.copy(body = "a".repeat(1_100_000), status = NoteWorkflowState.Ready) }
        listed { notes -> notes.size == 1 && notes[0].body.length == 1_100_000 }
        // Each note is measured as the import would store it (over 1 MiB here): refused before any file opens.
        val refused = runCatching { archiver.exportToZip { throw AssertionError("opened") } }.exceptionOrNull()
        assertEquals("单篇文稿存储大小超出上限", refused?.message)
    }

    @Test
    fun anArchiveWithoutItsManifestOrNotAZipIsRefused() {
        assertTrue(import("not a zip".toByteArray()) is RefusedNote)
        val empty = ByteArrayOutputStream()
        // A valid ZIP holding one markdown entry and no manifest is refused as well.
        java.util.zip.ZipOutputStream(empty).use { it.putNextEntry(java.util.zip.ZipEntry("a.md")); it.write("# a\n\nb".toByteArray()) }
        assertTrue(import(empty.toByteArray()) is RefusedNote)
    }
}
