/*
 * Drives QuickNoteService under Robolectric with START, PAUSE, RESUME and FINISH intents and
 * follows the note through the application's NoteSessionManager and QuickNoteStore into editing,
 * layout, HTML share, search, and ZIP export and import. The second test checks that the input
 * method's status source mirrors the recording and forwards capsule actions. Every wait polls a
 * condition through NoteRecordingTest.idleUntil. Each test configures the component with the
 * CloudStandIn and grants RECORD_AUDIO before any service starts.
 */
package com.prirofen.android.quicknote

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.host.ApplicationComponent
import app.quicknote2.ActionLauncher
import app.quicknote2.NoteListUtils
import app.quicknote2.NoteRecordingTest
import app.quicknote2.NoteSessionManager
import app.quicknote2.NoteWorkflowState
import app.quicknote2.QuickNoteStore
import app.quicknote2.QuickNoteViewModel
import app.quicknote2.SaveEditedRecord
import app.quicknote2.buildHtmlShare
import app.quicknote2.exportDrafts
import app.quicknote2.importArticles
import app.recording.RecordingStatus
import app.security.TestAndroidKeyStore
import app.standin.CloudStandIn
import com.prirofen.android.VImeApplication
import com.prirofen.android.ime.VImeInputMethodService
import java.io.File
import java.time.ZoneId
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/** A quick note recorded through QuickNoteService's intents and organised, under the manifest's application. */
@RunWith(RobolectricTestRunner::class)
class QuickNoteServiceTest {
    private val app = RuntimeEnvironment.getApplication() as VImeApplication
    /**
     * JUnit makes a new test instance per method, so each test gets its own CloudStandIn, closed
     * in stop.
     */
    private val standIn = CloudStandIn()

    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    /**
     * Runs after each test, pass or fail: it clears ShadowAudioRecord's source and closes the
     * CloudStandIn so nothing carries into the next test.
     */
    @After
    fun stop() {
        ShadowAudioRecord.clearSource()
        standIn.close()
    }

    @Test
    fun aNoteIsRecordedThroughTheServiceIntentsOrganisedLaidOutWithItsCalloutSearchedExportedAndImportedBack() {
        val component = app.d() as ApplicationComponent
        // Configured before the providers are read or the service is built; the manager and store
        // read below are the ones the service works with.
        NoteRecordingTest.configure(component, standIn)
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO")
        val manager = component.controllerProvider.get() as NoteSessionManager
        val store = component.quickNoteRepositoryProvider.get() as QuickNoteStore

        val controller = Robolectric.buildService(QuickNoteService::class.java, Intent("com.prirofen.android.quicknote.START")).create()
        val service = controller.get()
        // Flags 0, start id 1; later commands use 2, 3 and 4.
        controller.startCommand(0, 1)
        // noteId is read only once recording runs and 500 ms have elapsed; the !! throws if the
        // manager has no note.
        NoteRecordingTest.idleUntil { manager.uiState.value.recording && manager.uiState.value.elapsedMs >= 500 }
        val noteId = manager.uiState.value.noteId!!
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Both appear asynchronously, so they are polled; wakeLock is nullable.
        NoteRecordingTest.idleUntil { notifications.getNotification(QuickNoteService.DEFAULT_ID) != null && service.wakeLock?.isHeld == true }
        val shown = shadowOf(notifications.getNotification(QuickNoteService.DEFAULT_ID))
        assertEquals(manager.uiState.value.toString(), "录音中", shown.contentTitle)
        // Its small icon is the app's drawable the code names by number.
        val icon = notifications.getNotification(QuickNoteService.DEFAULT_ID).smallIcon
        assertEquals("ic_quicknote", app.resources.getResourceEntryName(icon.resId))

        // The notification's pause and resume actions: the note records on in a second segment.
        service.onStartCommand(Intent("com.prirofen.android.quicknote.PAUSE"), 0, 2)
        // Besides paused, waits for currentJob.sealed to complete, so pausedAt is read only after
        // that job is done.
        NoteRecordingTest.idleUntil { manager.uiState.value.paused && manager.currentJob.sealed.isCompleted }
        val pausedAt = manager.uiState.value.elapsedMs
        service.onStartCommand(Intent("com.prirofen.android.quicknote.RESUME"), 0, 3)
        // Elapsed time carries on from the pause: paused at 620 ms, the wait ends at 1120 ms or
        // later.
        NoteRecordingTest.idleUntil { manager.uiState.value.recording && manager.uiState.value.elapsedMs >= pausedAt + 500 }
        service.onStartCommand(Intent("com.prirofen.android.quicknote.FINISH"), 0, 4)
        // Transcribed, the note is organised by the settings' LLM by itself.
        NoteRecordingTest.idleUntil {
            // Together these mean the session ended and the note is organised.
            manager.uiState.value.noteId == null && store.notes.value.any { it.id == noteId && it.status == NoteWorkflowState.Ready }
        }
        val organised = store.notes.value.single { it.id == noteId }
        // One segment per stretch before and after the pause, listed in order by
        // organizedSegmentIds.
        assertEquals(2, organised.segments.size)
        assertEquals(organised.segments.map { (it as app.quicknote2.QuickNoteSegment).id }, organised.organizedSegmentIds)
        // The last request the CloudStandIn saw went to a path ending in /chat/completions.
        assertTrue(organised.body, organised.body.contains("[stand-in transcript]") && standIn.paths.last().endsWith("/chat/completions"))
        // Nothing records or waits: the service stops itself and lets the wake lock go.
        NoteRecordingTest.idleUntil { shadowOf(service).isStoppedBySelf && service.wakeLock?.isHeld != true }

        // The editor's save adds a section with a decision; the layout menu lays the note out through the stand-in's page plan.
        val body = organised.body + "\n\n## 安排\n\n" + "讨论了发布计划和测试安排。".repeat(30) + "\n\n最终决定下周上线。"
        // The saved body is seen only by polling the store.
        manager.scope.launch { SaveEditedRecord(manager, noteId, organised.title, body, null)(this) }
        NoteRecordingTest.idleUntil { store.notes.value.any { it.id == noteId && it.body == body } }
        // The note is read fresh from the store so it carries the saved body.
        ActionLauncher(manager, store.notes.value.single { it.id == noteId }, R.d_2.R(true, R.T_2.i), 0).b()
        NoteRecordingTest.idleUntil { store.notes.value.any { it.id == noteId && it.layout != null } }
        val laidOut = store.notes.value.single { it.id == noteId }
        assertTrue(laidOut.layout!!.lines.toString(), laidOut.layout!!.lines.any { (it as String).startsWith("callout key ") })
        // The note's page (its HTML share) shows the decision as a key callout.
        val page = File(File(app.cacheDir, "share"), app.buildHtmlShare(laidOut).lastPathSegment!!).readText()
        // Needs an id of b plus digits, class callout key, and exactly the decision sentence.
        assertTrue(page, page.contains(Regex("<p id=\"b\\d+\" class=\"callout key\">最终决定下周上线。</p>")))
        // Listed, its row's search excerpt shows the match.
        val row = NoteListUtils.toNoteItem(store.notes.value.single { it.id == noteId }, null, emptySet<String>(), System.currentTimeMillis(),
            ZoneId.systemDefault(), false, "下周上线")
        // The match lies deep in the body, so the excerpt opens with an ellipsis; the blank line
        // before the decision shows as one space.
        assertTrue(row.excerpt, row.excerpt.startsWith("…") && row.excerpt.endsWith("安排。 最终决定下周上线。"))

        // The list's export to a ZIP, and its import once the note is gone.
        val notes = component.viewModelProvider(QuickNoteViewModel::class.java.name).get() as QuickNoteViewModel
        val zip = Uri.fromFile(File(app.cacheDir, "notes.zip"))
        manager.scope.launch { exportDrafts(notes, zip) }
        // Export reports completion only through the message in errorMutable, so the test polls
        // for that text.
        NoteRecordingTest.idleUntil { notes.errorMutable.value == "已导出 1 篇文稿" }
        manager.scope.launch { store.deleteNote(noteId) }
        NoteRecordingTest.idleUntil { store.notes.value.isEmpty() }
        manager.scope.launch { importArticles(notes, zip) }
        NoteRecordingTest.idleUntil { notes.errorMutable.value == "已导入 1 篇" && store.notes.value.size == 1 }
        assertEquals(body, store.notes.value.single().body)
    }

    @Test
    fun theKeyboardShowsTheRecordingAndItsCapsuleActionsReachTheService() {
        val component = app.d() as ApplicationComponent
        NoteRecordingTest.configure(component, standIn)
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO")
        val manager = component.controllerProvider.get() as NoteSessionManager
        val status = Robolectric.buildService(VImeInputMethodService::class.java).create().get().quickNoteStatusSource
        val shown = { status.uiState.value as RecordingStatus }
        // Before any recording, the status equals a default RecordingStatus.
        assertEquals(RecordingStatus(), shown())
        // No quick-note service yet: a capsule action is dropped.
        status.bridge.invoke("com.prirofen.android.quicknote.PAUSE")
        // With no quick-note service running, the bridge started no service.
        assertNull(shadowOf(app).peekNextStartedService())

        val service = Robolectric.buildService(QuickNoteService::class.java, Intent("com.prirofen.android.quicknote.START")).create().get()
        service.onStartCommand(Intent("com.prirofen.android.quicknote.START"), 0, 1)
        NoteRecordingTest.idleUntil { shown().recording && shown().elapsedMs >= 500 }
        assertTrue(shown().toString(), !shown().paused && shown().closing)
        // A note that is being generated shows no recording.
        val noteId = manager.uiState.value.noteId!!
        // Marking the note pending hides the recording; the id is removed again so later steps see
        // the recording.
        manager.addPendingNote(noteId)
        NoteRecordingTest.idleUntil { !shown().recording }
        manager.removePendingId(noteId)

        status.bridge.invoke("com.prirofen.android.quicknote.PAUSE")
        // Robolectric records started services without running them, so the bridge's intent is
        // taken from the shadow and delivered by hand.
        val sent = shadowOf(app).nextStartedService
        assertEquals(QuickNoteService::class.java.name, sent.component!!.className)
        service.onStartCommand(sent, 0, 2)
        NoteRecordingTest.idleUntil { shown().paused }
        assertEquals(manager.uiState.value.pauseReasonKey, shown().message)
        service.onStartCommand(Intent("com.prirofen.android.quicknote.FINISH"), 0, 3)
        NoteRecordingTest.idleUntil { shown() == RecordingStatus() }
    }
}
