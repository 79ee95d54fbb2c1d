/*
 * Exercises a quick-note store and a note session manager on a test database: saving a draft,
 * saving an edited note, a delayed delete with undo, clearing the unseen mark on opening, and
 * dropping a note's one undo when the screen moves away. Each test drives session jobs directly,
 * through their invoke or under runBlocking, and then reads the store. The delete tests shorten
 * the session's undo time and advance Robolectric's main looper so the cleanup job can finish. The
 * last test polls the store's note list, because that list follows the table later than the
 * store's own reads.
 */
package app.quicknote2

import android.os.Looper
import app.callout.MarkdownText
import app.export.DatabaseHolder
import com.prirofen.android.data.history.openTestDatabase
import java.security.MessageDigest
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The session's draft steps on a note of the store: drop its layout, delete it with a time to undo. */
@RunWith(RobolectricTestRunner::class)
class NoteDraftTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test opens its own database and session,
     * and no note carries over.
     */
    private val database = openTestDatabase(context)
    private val store = QuickNoteStore(context, database.quickNoteDao(), DatabaseHolder(database))
    private val session = NoteSessionManager(context, store, null, null)

    @Test
    fun saveDraftDropsTheNotesLayoutAndItsEmptySegments() = runBlocking {
        val note = store.createNote(FormType.Natural)
        val body = "周五上线。"
        // The layout's hash is the lowercase hex of the SHA-256 of the body with its front matter
        // stripped, two digits per byte, so the layout is built from the body the note is given.
        val hash = MessageDigest.getInstance("SHA-256").digest(MarkdownText.stripFrontMatter(body).toByteArray())
            .joinToString("") { "%02x".format(it) }
        val layout = QuickNoteLayout(listOf("plan 1"), hash, "1", "", true, false, 1L)
        // A segment with empty text and zero duration; after the save the note is expected to hold
        // no segments.
        val empty = QuickNoteSegment(java.util.UUID.randomUUID().toString(), "", 0L, RecordingState.Complete, false, 0)
        // modifyNote returns the updated note, so a non-null layout confirms the setup took effect
        // before the save.
        assertNotNull(store.modifyNote(note.id) { it.copy(body = body, layout = layout, segments = listOf(empty)) }!!.layout)

        saveDraft(session, note.id)

        val saved = store.findNote(note.id)!!
        assertNull(saved.layout)
        assertFalse(saved.layoutStale)
        assertTrue(saved.segments.isEmpty())
        assertEquals(body, saved.body)
    }

    @Test
    fun anEditedNoteIsSavedUnlessANoteRecordsOrItIsBeingOrganised() = runBlocking {
        val note = store.createNote(FormType.Natural)
        // invoke(this) runs the save inside the runBlocking scope, so its effects are in place
        // before the asserts.
        SaveEditedRecord(session, note.id, "周会", "周五上线。", null).invoke(this)
        val saved = store.findNote(note.id)!!
        assertEquals("周会" to "周五上线。", saved.title to saved.body)
        assertEquals("修改已保存", session.uiState.value.message)

        val idle = session.uiState.value
        // The idle state is copied with recording set, so the next save is refused with the
        // message asserted after it.
        session.uiState.value = QuickNoteRecordingState.`copy$default`(idle, "recording", true, false, false, 0L, null, null, null, 0xfc)
        SaveEditedRecord(session, note.id, "改了", "改了。", null).invoke(this)
        assertEquals("请先完成当前速记", session.uiState.value.message)
        // The idle state is restored, so the third refusal can come only from the note's
        // Organizing status.
        session.uiState.value = idle
        store.modifyNote(note.id) { it.copy(status = NoteWorkflowState.Organizing) }
        SaveEditedRecord(session, note.id, "改了", "改了。", null).invoke(this)
        // The title is still the first save's, so the save during organising changed nothing.
        assertEquals("周会", store.findNote(note.id)!!.title)
    }

    @Test
    fun aDeletedNoteLeavesTheStoreWhenItsUndoTimeIsOverOrANewerDeleteComes() {
        // A one-second undo window, which the looper steps of 500 and 600 ms below are measured
        // against.
        session.timeoutMs = 1_000L
        val (first, second) = runBlocking { store.createNote(FormType.Natural) to store.createNote(FormType.Natural) }

        runBlocking { ResumeSaveJob(session, first.id) }
        assertTrue(runBlocking { store.findNote(first.id)!!.deleting })
        assertEquals(first.id, session.pendingErrorNote.value)

        // A second delete carries out the first at once; the second waits for its undo time.
        runBlocking { ResumeSaveJob(session, second.id) }
        assertNull(runBlocking { store.findNote(first.id) })
        assertEquals(second.id, session.pendingErrorNote.value)
        // Half of the window passes: the second note is marked for deletion but is still stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNotNull(runBlocking { store.findNote(second.id) })

        // A ten-second wall-clock bound. Each pass advances the main looper by 600 ms and sleeps 5
        // ms so that work off the main thread can move on.
        val end = System.currentTimeMillis() + 10_000
        while (!session.cleanupJob.isCompleted) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            Thread.sleep(5)
        }
        assertNull(runBlocking { store.findNote(second.id) })
        assertNull(session.pendingErrorNote.value)
    }

    @Test
    fun anUndoneDeleteKeepsTheNote() {
        session.timeoutMs = 1_000L
        val note = runBlocking { store.createNote(FormType.Natural) }
        runBlocking { ResumeSaveJob(session, note.id) }
        // The job is captured before the undo because the assertion checks that this job was
        // cancelled.
        val cleanup = session.cleanupJob

        runBlocking { ResetSelection(session, note.id) }
        assertTrue(cleanup.isCancelled)
        assertNull(session.pendingErrorNote.value)
        // Twice the window passes. Had the cleanup run, findNote would return null and the !! in
        // the next line would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000))
        assertFalse(runBlocking { store.findNote(note.id)!!.deleting })
    }

    @Test
    fun openingAnUnseenNoteClearsItsUnseenMark() = runBlocking {
        val note = store.createNote(FormType.Natural)
        assertTrue(store.modifyNote(note.id) { it.copy(body = "周五上线。", unseen = true) }!!.unseen)

        PendingCheckJob(session, note.id, null).invoke(this)

        val seen = store.findNote(note.id)!!
        assertFalse(seen.unseen)
        assertEquals("周五上线。", seen.body)
    }

    @Test
    fun leavingAnEditedNoteDropsItsOneUndo() {
        val note = runBlocking { store.createNote(FormType.Natural) }
        // The ready body differs from the edited body in one character, so the poll at the end can
        // tell the edited note from the earlier one.
        val ready = runBlocking { store.modifyNote(note.id) { it.copy(body = "周舞上线。", status = NoteWorkflowState.Ready) }!! }
        val edited = runBlocking {
            store.transactNote(note.id) {
                // The edit is made at the revision just read, and the note keeps its prior state
                // in previous, which the next line checks.
                it.updateNote(ready.revision, kotlin.jvm.internal.Ref.BooleanRef(), null, 1, "", null, "周五上线。", ready.form, session)
            }!!
        }
        assertNotNull(edited.previous)
        val open = R.d_2.R(note.id, R.T_2.i)

        // The screen moves to another note: the one it leaves loses its undo (RemoveExistingItemCoroutine, on the session's scope).
        runBlocking { O3.w_2.u(this, null, null, ResetStateCoroutine(open, session, "vime-sample-note", null), 3).join() }
        // The open-note state now holds the other id, so the screen has left this note.
        assertEquals("vime-sample-note", open.value)
        val end = System.currentTimeMillis() + 5_000
        // The store's list is read, not the store: its lock may be held by the job waiting for the main looper.
        // The list follows the table a little later: it may still show the note from before the edit.
        while (store.notes.value.single { it.id == note.id }.let { it.previous != null || it.body != "周五上线。" }) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
