package app.quicknote2

import android.app.Application
import app.export.DatabaseHolder
import app.lexicon.UserTermRepository
import com.prirofen.android.data.history.openTestDatabase
import kotlin.jvm.internal.Ref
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
    fun anEditWithATermCorrectionIsUndoneThroughCancelDraftJob() = runBlocking {
        val session = NoteSessionManager(context, store, null, null)
            .withTermMemory(TermCorrector(UserTermRepository(database.userTermDao())))
        val note = store.createNote(FormType.Meeting)
        val ready = store.modifyNote(note.id) { it.copy(title = "周会", body = "周舞上线。", status = NoteWorkflowState.Ready) }!!
        val edited = store.transactNote(note.id) {
            it.updateNote(ready.revision, Ref.BooleanRef(), "周舞" to "周五", 1, "周会纪要", null, "周五上线。", ready.form, session)
        }!!
        assertEquals("周五上线。", edited.body)
        assertEquals(listOf<Any?>("周舞"), database.userTermDao().getAllUserTerms().single { it.canonical == "周五" }.aliases)

        CancelDraftJob(session, note.id)

        val restored = store.findNote(note.id)!!
        assertEquals("周会", restored.title)
        assertEquals("周舞上线。", restored.body)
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
        assertEquals("周五上线。", listed { it.firstOrNull()?.revision == 1L }.single().body)

        store.deleteNote(created.id)
        assertNull(store.findNote(created.id))
        assertTrue(listed { it.isEmpty() }.isEmpty())
    }

    @Test
    fun aLayoutMadeForAnotherBodyIsDroppedAsStale() = runBlocking {
        val note = store.createNote(FormType.Natural)
        val layout = QuickNoteLayout(listOf("plan 1"), "0".repeat(64), "1", "", true, false, 1L)
        val saved = store.modifyNote(note.id) { it.copy(body = "正文", layout = layout) }!!
        assertNull(saved.layout)
        assertTrue(saved.layoutStale)
    }

    @Test
    fun importingTheSameContentTwiceKeepsOneNote() = runBlocking {
        val entry = NoteEntry("周会", "周五上线。", 1700000000000L, 1700000000000L, 0L, FormType.Natural)
        assertEquals(1, store.importNotes(arrayListOf(entry, entry)))
        assertEquals(0, store.importNotes(arrayListOf(entry)))
        assertEquals(NoteWorkflowState.Ready, listed { it.size == 1 }.single().status)
    }
}
