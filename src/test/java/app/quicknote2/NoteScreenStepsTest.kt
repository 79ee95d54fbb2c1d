/*
 * Exercises the quick-note screen's step actions directly, without any UI. Each test builds an
 * action around holders for the route, the open note id, sheets, panels and pending requests,
 * invokes it, and checks which holders changed and what reached the store or the session. The
 * recording and delete tests use a component-built NoteSessionManager and the idleUntil and
 * configure helpers from NoteRecordingTest. The share and export tests need no session; their
 * scopes run on Dispatchers.Unconfined, so launched work runs within the call.
 */
package app.quicknote2

import android.app.Application
import app.host.ApplicationComponent
import app.quicknote2.NoteRecordingTest.Companion.configure
import app.quicknote2.NoteRecordingTest.Companion.idleUntil
import app.security.TestAndroidKeyStore
import app.standin.CloudStandIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord

/** The quick-note screen's steps, run through the callbacks its pages hand out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoteScreenStepsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val standIn = CloudStandIn()

    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    @After
    fun stop() {
        ShadowAudioRecord.clearSource()
        standIn.close()
    }

    @Test
    fun theLivePagesFinishEndsTheRecordingAndOpensTheNoteWaitingForItsTranscript() {
        val component = ApplicationComponent(B1.p_2(app, 0.toChar()))
        val store = component.quickNoteRepositoryProvider.get() as QuickNoteStore
        configure(component, standIn)
        val manager = component.controllerProvider.get() as NoteSessionManager
        manager.scope.launch { RecordingTask(manager, null)(this) }
        // 300 ms of tone gives the segment audio to transcribe once it is finished.
        idleUntil { manager.uiState.value.recording && manager.uiState.value.elapsedMs >= 300 }
        val note = store.notes.value.single { it.id == manager.uiState.value.noteId }
        val noteId = R.d_2.R(null, R.T_2.i)
        val route = R.d_2.R(ScreenRoute.Live, R.T_2.i)
        val sheet = R.d_2.R("sheet", R.T_2.i)
        val sharePanel = R.d_2.R(note.id, R.T_2.i)

        // The holders are checked right after the call, with no idling. The route must be
        // Generating, the note the open note, and the sheet and share panel cleared.
        FinishRecordingAction(manager, note, R.d_2.R(manager.uiState.value, R.T_2.i), noteId, route, sheet, sharePanel, 0).b()

        assertEquals(ScreenRoute.Generating, route.value)
        assertEquals(note.id, noteId.value)
        assertNull(sheet.value)
        assertNull(sharePanel.value)
        // The transcript arrives later. Once the note waits for organising, the manager no longer
        // holds a current note.
        idleUntil { store.notes.value.any { it.id == note.id && it.status == NoteWorkflowState.NeedsOrganization } }
        assertNull(manager.uiState.value.noteId)
    }

    @Test
    fun theNoteDialogsDeleteGoesHomeAndItsUndoKeepsTheNote() {
        val component = ApplicationComponent(B1.p_2(app, 0.toChar()))
        val store = component.quickNoteRepositoryProvider.get() as QuickNoteStore
        val note = runBlocking { store.createNote(FormType.Natural) }
        val manager = component.controllerProvider.get() as NoteSessionManager
        idleUntil { manager.busyFlag.value }
        val noteId = R.d_2.R(note.id, R.T_2.i)
        val route = R.d_2.R(ScreenRoute.Product, R.T_2.i)
        val armed = R.d_2.R(true, R.T_2.i)
        val snackbar = O.I2_2()

        // armed starts true. The action must clear it, send the screen Home, close the note and
        // show a snackbar whose action restores the note.
        ResetStateAction2(note, armed, false, manager, O3.u_2.of(manager.scope), snackbar, noteId, route, R.d_2.R(null, R.T_2.i), R.d_2.R(null, R.T_2.i), 0).b()

        assertEquals(false, armed.value)
        assertEquals(ScreenRoute.Home, route.value)
        assertNull(noteId.value)
        idleUntil { snackbar.currentSnackbarData != null }
        // The delete only marks the note deleting. It stays in the store, which lets the
        // snackbar's action bring it back.
        assertTrue(runBlocking { store.findNote(note.id)!!.deleting })
        snackbar.currentSnackbarData!!.performAction()
        // After the action the note is listed again without the deleting mark, and the session
        // holds no pending error note.
        idleUntil { manager.pendingErrorNote.value == null && store.notes.value.any { it.id == note.id && !it.deleting } }
    }

    @Test
    fun theShareSheetStartsOneRequestForTheNoteButNotWhileItIsInTheEditor() {
        val note = QuickNote("0b0e9b8e-5f7e-4c4e-9a43-0c6c1a2b3c4d", "Plan", 1L, 1L, 0L, "body", false, emptyList<QuickNoteSegment>(), NoteWorkflowState.Ready, FormType.Natural, 0)
        val route = R.d_2.R(ScreenRoute.Edit, R.T_2.i)
        val format = R.d_2.R(null, R.T_2.i)
        val request = R.d_2.R(null, R.T_2.i)
        val sharePanel = R.d_2.R(note.id, R.T_2.i)
        val snackbar = O.I2_2()
        val share = ShareAction(note, format, route, R.d_2.R(note.id, R.T_2.i), R.d_2.R(null, R.T_2.i), R.d_2.R(null, R.T_2.i), request,
            RecordViewModel(), app, sharePanel, kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined), snackbar, R.d_2.R(null, R.T_2.i))

        // From the editor route, sharing starts no request and shows a snackbar instead.
        share.invoke(ShareFormat.Html)
        assertNull(request.value)
        assertTrue(snackbar.currentSnackbarData != null)

        route.value = ScreenRoute.Product
        share.invoke(ShareFormat.Html)
        // From the product route, one request is started with the note id and the ShareHtml kind,
        // and the share panel closes.
        val started = request.value as QuickNoteExportSnapshot
        assertEquals(note.id, started.noteId)
        assertEquals(UiAction.ShareHtml, started.kind)
        assertNull(sharePanel.value)
        share.invoke(ShareFormat.Text)
        // A second share while a request is pending leaves the first request in place, even for
        // another format.
        assertEquals(started, request.value)
    }

    @Test
    fun theExportPickerClosesAndAsksForTheNotesHtmlFileOnce() {
        val note = QuickNote("5f0c7a3e-2b1d-4c8e-9f6a-7d3e2c1b0a99", "Plan", 1L, 1L, 0L, "body", false, emptyList<QuickNoteSegment>(), NoteWorkflowState.Ready, FormType.Natural, 0)
        val picker = R.d_2.R(true, R.T_2.i)
        val format = R.d_2.R(null, R.T_2.i)
        val request = R.d_2.R(null, R.T_2.i)
        val export = QuickNoteExportAction(note, picker, format, R.d_2.R(ScreenRoute.Product, R.T_2.i), R.d_2.R(note.id, R.T_2.i), R.d_2.R(null, R.T_2.i),
            R.d_2.R(null, R.T_2.i), O3.u_2.of(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined)), O.I2_2(), RecordViewModel(), request, R.d_2.R(null, R.T_2.i))

        // Invoking closes the picker and records one ExportPicker request for the note.
        export.invoke()
        assertEquals(false, picker.value)
        val asked = request.value as QuickNoteExportSnapshot
        assertEquals(UiAction.ExportPicker, asked.kind)
        picker.value = true
        // Reopening the picker and invoking again keeps the same request instead of starting
        // another.
        export.invoke()
        assertEquals(asked, request.value)
    }
}
