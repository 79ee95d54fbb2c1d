/*
 * Tests QuickNoteStore against a test database opened for each test instance. A NoteSessionManager
 * over the same store supplies the notes flow and the edit jobs. Notes are created, then changed
 * through modifyNote, which raises the revision and checks the stored layout against the body.
 * They are read back with findNote or awaited through listed, and finally deleted or imported.
 */
package app.quicknote2

import android.app.Application
import app.export.DatabaseHolder
import app.lexicon.UserTermRepository
import app.voiceinput.QuickNoteUiKt
import com.prirofen.android.data.history.openTestDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuickNoteStoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = openTestDatabase(context)
    private val store = QuickNoteStore(context, database.quickNoteDao(), DatabaseHolder(database))
    private val session = NoteSessionManager(context, store, null, null)

    @Suppress("UNCHECKED_CAST")
    private suspend fun listed(check: (List<QuickNote>) -> Boolean): List<QuickNote> =
        withTimeout(5000) { session.notesFlow.d.first { check(it as List<QuickNote>) } as List<QuickNote> }

    @Test
    fun aWordCorrectionSavedFromTheReplaceDialogIsUndoneThroughCancelDraftJob() = runBlocking {
        val session = NoteSessionManager(context, store, null, null)
            .withTermMemory(TermCorrector(UserTermRepository(database.userTermDao())))
        val note = store.createNote(FormType.Meeting)
        val ready = store.modifyNote(note.id) {
            it.copy(title = "周舞例会", body = "周舞上线，`周舞` 不改。\n\n- 周舞复盘", status = NoteWorkflowState.Ready)
        }!!
        // The dialog's occurrences: the title's, the paragraph's, the list item's (code is not text to edit).
        val found = QuickNoteUiKt.buildOccurrenceList(ready.title, ready.body, "周舞").map { it as Occurrence }
        assertEquals(listOf(NoteField.Title, NoteField.Body, NoteField.Body), found.map { it.field })
        // The dialog's selection holds its Occurrences (SelectionToggler), typed as the save step takes it.
        @Suppress("UNCHECKED_CAST")
        fun selection(vararg picked: Occurrence) = LinkedHashSet<Any>(picked.toList()) as LinkedHashSet<String>
        val save = ApplyRewriteJob(session, ready, null)
        // A correction that contains a line break is refused with a message, and nothing is saved.
        assertEquals("正确写法不能包含换行", save("周舞", "周\n五", selection(*found.toTypedArray()), true))
        // A note saved again after the dialog read it (a new revision) fails the save and stays as it is.
        val current = store.modifyNote(note.id) { it }!!
        // save is bound to ready, which is now one revision behind the store.
        val stale = runCatching { save("周舞", "周五", selection(found[0]), true) }
        assertTrue(stale.toString(), stale.exceptionOrNull() is IllegalStateException)
        assertEquals(ready.title, store.findNote(note.id)!!.title)

        // The title's and the list item's are replaced, the paragraph's left; the correction is kept as a user term.
        assertNull(ApplyRewriteJob(session, current, null)("周舞", "周五", selection(found[0], found[2]), true))
        val edited = store.findNote(note.id)!!
        assertEquals("周五例会" to "周舞上线，`周舞` 不改。\n\n- 周五复盘", edited.title to edited.body)
        assertTrue(edited.titleEdited)
        assertEquals(listOf<Any?>("周舞"), database.userTermDao().getAllUserTerms().single { it.canonical == "周五" }.aliases)

        // Cancelling the draft restores the earlier title and body and removes the user term that
        // the correction added.
        CancelDraftJob(session, note.id)

        val restored = store.findNote(note.id)!!
        assertEquals("周舞例会" to ready.body, restored.title to restored.body)
        assertNull(restored.previous)
        assertTrue(database.userTermDao().getAllUserTerms().isEmpty())
    }

    @Test
    fun noteIsCreatedSavedListedAndDeleted() = runBlocking {
        val created = store.createNote(FormType.Meeting)
        assertEquals(listOf(created.id), listed { it.isNotEmpty() }.map { it.id })
        assertEquals(NoteWorkflowState.Draft, created.status)

        val saved = store.modifyNote(created.id) { it.copy(body = "周五上线。", status = NoteWorkflowState.Ready) }!!
        assertEquals(1L, saved.revision)
        assertEquals(created.createdAt, saved.createdAt)
        assertEquals("周五上线。", store.findNote(created.id)!!.body)
        // Waits for the revision-1 emission, so the flow's copy of the saved note is compared and
        // not an earlier one.
        assertEquals("周五上线。", listed { it.firstOrNull()?.revision == 1L }.single().body)

        store.deleteNote(created.id)
        assertNull(store.findNote(created.id))
        assertTrue(listed { it.isEmpty() }.isEmpty())
    }

    @Test
    fun aLayoutMadeForAnotherBodyIsDroppedAsStale() = runBlocking {
        val note = store.createNote(FormType.Natural)
        // The stored hash is not that of the body saved with it, so modifyNote drops the layout
        // and sets layoutStale.
        val layout = QuickNoteLayout(listOf("plan 1"), "0".repeat(64), "1", "", true, false, 1L)
        val saved = store.modifyNote(note.id) { it.copy(body = "正文", layout = layout) }!!
        assertNull(saved.layout)
        assertTrue(saved.layoutStale)
    }

    @Test
    fun importingTheSameContentTwiceKeepsOneNote() = runBlocking {
        val entry = NoteEntry("周会", "周五上线。", 1700000000000L, 1700000000000L, 0L, FormType.Natural)
        // The duplicate entry in one batch is imported once, re-importing it adds nothing, and the
        // imported note is Ready.
        assertEquals(1, store.importNotes(arrayListOf(entry, entry)))
        assertEquals(0, store.importNotes(arrayListOf(entry)))
        assertEquals(NoteWorkflowState.Ready, listed { it.size == 1 }.single().status)
    }
}
