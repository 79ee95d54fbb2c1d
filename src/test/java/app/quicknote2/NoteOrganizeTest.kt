package app.quicknote2

import android.app.Application
import app.host.ApplicationComponent
import app.quicknote2.NoteRecordingTest.Companion.configure
import app.quicknote2.NoteRecordingTest.Companion.idleUntil
import app.security.TestAndroidKeyStore
import app.standin.CloudStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord

/** A transcribed note organised by the component's session through its backend (QuickNoteAsrService) and the stand-in's LLM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoteOrganizeTest {
    private val app = RuntimeEnvironment.getApplication()
    private var standIn = CloudStandIn()

    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    @After
    fun stop() {
        ShadowAudioRecord.clearSource()
        standIn.close()
    }

    @Test
    fun aTranscribedNoteIsOrganisedIntoItsBodyAndItsAudioDropped() {
        val component = ApplicationComponent(B1.p_2(app, 0.toChar()))
        val store = component.quickNoteRepositoryProvider.get() as QuickNoteStore
        configure(component, standIn)
        // A note whose one segment is transcribed (as finishTranscription leaves it), with its audio.
        val transcript = "明天下午三点开会，讨论发布计划。"
        val segmentId = java.util.UUID.randomUUID().toString()
        val note = runBlocking {
            val created = store.createNote(FormType.Natural)
            store.modifyNote(created.id) {
                it.copy(segments = listOf(QuickNoteSegment(segmentId, transcript, 1000L, RecordingState.Complete, false, 0)))
            }!!
        }
        store.segmentFile(note.id, segmentId).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        val manager = component.controllerProvider.get() as NoteSessionManager

        // The page's organise action, once the session's pending save is done: organising starts, and the
        // page of a note with no body yet waits on it.
        val noteId = R.d_2.R(note.id, R.T_2.i)
        val route = R.d_2.R(ScreenRoute.Product, R.T_2.i)
        val sheet = R.d_2.R("sheet", R.T_2.i)
        NoteActionTask(manager, note, manager.scope, noteId, route, sheet, R.d_2.R(null, R.T_2.i)).invoke()
        idleUntil { route.value == ScreenRoute.Generating && (manager.pendingNoteIdsFlow.value as Set<*>).isEmpty() }

        assertEquals(note.id to null, noteId.value to sheet.value)
        // The list follows the table later; the store's row is read.
        val organised = runBlocking { store.findNote(note.id)!! }
        assertEquals(NoteWorkflowState.Ready, organised.status)
        // The stand-in's LLM answers with the data it was sent: the organised body holds the transcript.
        assertTrue(organised.body, organised.body.contains("明天下午三点开会"))
        assertEquals(listOf(segmentId), organised.organizedSegmentIds)
        assertFalse(store.segmentFile(note.id, segmentId).exists())
        assertTrue(standIn.paths.single().endsWith("/chat/completions"))
        // A natural note's prompt pins no form clause.
        assertFalse(standIn.bodies.single().contains("按已有议题组织讨论"))
    }

    @Test
    fun aNoteWaitingOnSuspectSegmentsIsKeptAsItIsAndGoesOnToBeOrganised() {
        val component = ApplicationComponent(B1.p_2(app, 0.toChar()))
        val store = component.quickNoteRepositoryProvider.get() as QuickNoteStore
        configure(component, standIn)
        fun segment(text: String, suspect: Boolean) = QuickNoteSegment(java.util.UUID.randomUUID().toString(), text, "", 900L,
            RecordingState.Complete, 0, null, emptyList<Any>(), emptyList<Any>(), null, suspect, true, false)
        val note = runBlocking {
            val created = store.createNote(FormType.Natural)
            store.modifyNote(created.id) {
                it.copy(segments = listOf(segment("周五上线", true), segment("先发测试版", false)), status = NoteWorkflowState.NeedsTranscription)
            }!!
        }
        assertTrue(note.isReadyForTranscription())
        val manager = component.controllerProvider.get() as NoteSessionManager

        manager.scope.launch { PendingNoteRemovalJob(manager, note.id, null)(this) }
        idleUntil { store.notes.value.any { it.id == note.id && it.status == NoteWorkflowState.NeedsOrganization } }

        val kept = store.notes.value.single { it.id == note.id }
        assertEquals(note.transcript, kept.body)
        assertFalse(kept.segments.any { (it as QuickNoteSegment).suspect })
    }

    @Test
    fun aFormPickedForANoteGivesItsRewriteForPreviewAndAFailedRewriteIsRetried() {
        val component = ApplicationComponent(B1.p_2(app, 0.toChar()))
        val store = component.quickNoteRepositoryProvider.get() as QuickNoteStore
        configure(component, standIn)
        val note = runBlocking {
            val created = store.createNote(FormType.Natural)
            store.modifyNote(created.id) { it.copy(body = "明天下午三点开会，讨论发布计划。", status = NoteWorkflowState.Ready) }!!
        }
        val manager = component.controllerProvider.get() as NoteSessionManager
        @Suppress("UNCHECKED_CAST") val picker = R.d_2.R(FormType.Meeting, R.T_2.i) as R.Z_2<Any?>

        // The form sheet's choice: the sheet closes, the rewrite starts once the session's save is done.
        FormActionHandler(manager, note, picker, 0).invoke(FormType.Meeting)
        assertNull(picker.value)
        idleUntil { manager.eventBus.value != null && manager.pendingEdit == null }

        val candidate = manager.eventBus.value!!
        assertEquals(note.id to FormType.Meeting, candidate.noteId to candidate.form)
        assertTrue(candidate.draft.body, candidate.draft.body.contains("明天下午三点开会"))
        // The note itself waits for the preview to be applied, at the revision the rewrite read.
        val current = runBlocking { store.findNote(note.id)!! }
        assertEquals(note.body to current.revision, current.body to candidate.revision)
        // The meeting form's clause is pinned to the organising prompt.
        assertTrue(standIn.bodies.single().contains("按已有议题组织讨论，只呈现原文明确存在的结论与行动"))

        // The preview's discard drops it.
        DraftActionRunner(manager, candidate, 1).b()
        assertNull(manager.eventBus.value)

        // With the organising service unreachable the rewrite fails: the note is left, the failure kept.
        standIn.close()
        manager.startRelayout(note.id, FormType.Actions, false)
        idleUntil { manager.pendingFailureStateFlow.value != null && manager.pendingEdit == null }
        val failure = manager.pendingFailureStateFlow.value!!
        assertEquals(note.id to FormType.Actions, failure.noteId to failure.request.engine)
        assertEquals("重新整理没有完成，文稿未改动", manager.uiState.value.message)
        assertEquals(note.body, runBlocking { store.findNote(note.id)!! }.body)

        // The preview's first action retries it once the service is back: the failure is taken and its rewrite previewed.
        standIn = CloudStandIn()
        configure(component, standIn)
        DraftActionRunner(manager, candidate, 0).b()
        idleUntil { manager.eventBus.value != null && manager.pendingEdit == null }
        assertNull(manager.pendingFailureStateFlow.value)
        val retried = manager.eventBus.value!!
        assertEquals(FormType.Actions to runBlocking { store.findNote(note.id)!! }.revision, retried.form to retried.revision)
        assertTrue(retried.draft.body, retried.draft.body.contains("明天下午三点开会"))
        assertTrue(standIn.paths.single().endsWith("/chat/completions"))
    }

    @Test
    fun theLayoutMenuLaysANoteOutThroughItsPagePlanStreamAndRestoresTheBasicLayout() {
        val component = ApplicationComponent(B1.p_2(app, 0.toChar()))
        val store = component.quickNoteRepositoryProvider.get() as QuickNoteStore
        configure(component, standIn)
        val note = runBlocking {
            val created = store.createNote(FormType.Natural)
            store.modifyNote(created.id) { it.copy(title = "周会", body = "## 安排\n\n最终决定下周上线。", status = NoteWorkflowState.Ready) }!!
        }
        val manager = component.controllerProvider.get() as NoteSessionManager
        val menu = R.d_2.R(true, R.T_2.i)

        ActionLauncher(manager, note, menu, 0).b()
        idleUntil { store.notes.value.any { it.id == note.id && it.layout != null } }
        assertEquals(false, menu.value)
        // The stand-in's plan: the layout's lines, kept for this body.
        val layout = store.notes.value.single { it.id == note.id }.layout!!
        assertEquals("plan 1", layout.lines.first())
        assertTrue(standIn.paths.single().endsWith("/chat/completions"))

        // The menu's other action restores the basic layout.
        ActionLauncher(manager, note, menu, 1).b()
        idleUntil { store.notes.value.any { it.id == note.id && it.layout == null } }
    }

    @Test
    fun theOrganiserKeepsOnlyTheUncertaintyMarksItsSourceHolds() {
        val markdown = "# 会议\n\n张三〔人名待确认〕明天开会〔时间待确认〕。"
        @Suppress("UNCHECKED_CAST")
        val draft = runBlocking {
            withContext(Dispatchers.Default, NoteOrganizer("", listOf("张三〔人名待确认〕明天开会。"), markdown, emptyList<String>(), null)
                as suspend CoroutineScope.() -> QuickNoteDraft)
        }
        assertTrue(draft.body, draft.body.contains("张三〔人名待确认〕明天开会"))
        assertFalse(draft.body, draft.body.contains("时间待确认"))
    }
}
