/*
 * Drives the note page's record button through the application's own component. In the first test,
 * pressing record asks for the microphone and notification permissions and remembers the pending
 * note. The permission result then starts the recording service for that note and turns the page
 * live, and the started intent is run through the real service until the session records. In the
 * second test, a recording already running, a missing recognition service and a denied microphone
 * each stop the flow before any service is started.
 */
package app.quicknote2

import android.content.Intent
import app.host.ApplicationComponent
import app.progress.ConfigFileSaver
import app.quicknote2.NoteRecordingTest.Companion.configure
import app.quicknote2.NoteRecordingTest.Companion.idleUntil
import app.security.TestAndroidKeyStore
import app.standin.CloudStandIn
import com.prirofen.android.VImeApplication
import com.prirofen.android.quicknote.QuickNoteService
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/** The note page's record button: its checks, the microphone request and the service it starts. */
@RunWith(RobolectricTestRunner::class)
class NoteRecordStartTest {
    /**
     * The cast gives access to the application's component, which both tests share.
     */
    private val app = RuntimeEnvironment.getApplication() as VImeApplication
    private val standIn = CloudStandIn()

    /** The permission launcher: what it was asked for. */
    private class Launcher : ConfigFileSaver() {
        // Each input passed to launch is kept, so a test can check exactly what was requested.
        val asked = ArrayList<Any>()
        override fun launch(input: Any) {
            asked += input
        }
        // Left empty, since the test launcher registers nothing.
        override fun unregister() {}
    }

    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    @After
    fun stop() {
        ShadowAudioRecord.clearSource()
        standIn.close()
    }

    private fun state(value: Any?) = R.d_2.R(value, R.T_2.i)

    @Test
    fun theRecordButtonAsksForTheMicrophoneThenTheServiceRecordsIntoTheNoteOnTheLivePage() {
        val component = app.d() as ApplicationComponent
        configure(component, standIn)
        val manager = component.controllerProvider.get() as NoteSessionManager
        val store = component.quickNoteRepositoryProvider.get() as QuickNoteStore
        var created: QuickNote? = null
        // The note is created on the manager's scope and the test waits for it, instead of
        // blocking the main thread.
        manager.scope.launch { created = store.createNote(FormType.Natural) }
        idleUntil { created != null }
        val note = created!!
        val launcher = Launcher()
        val pendingNote = state(null)
        val forced = state(false)
        val asked = state(false)
        val noteId = state(null)
        val route = state(ScreenRoute.Home)
        val sheet = state("sheet")
        val sharePanel = state(null)
        val rationale = state(false)
        val scope = O3.u_2.of(manager.scope)

        // Both setup lambdas throw, so the test fails if the flow opens either setup instead of
        // asking for permissions.
        NoteSyncAction(note, scope, O.I2_2(), false, manager, C3.a_2 { error("services") }, C3.a_2 { error("local model") }, app, pendingNote, forced,
            asked, state(false), launcher, noteId, route, sheet, sharePanel, rationale).b()
        idleUntil { launcher.asked.isNotEmpty() }
        // One request carries both permissions, in this order.
        assertArrayEquals(arrayOf("android.permission.RECORD_AUDIO", "android.permission.POST_NOTIFICATIONS"), launcher.asked.single() as Array<*>)
        assertEquals(note.id, pendingNote.value)
        assertEquals(true, asked.value)
        // No service starts before the permission result.
        assertNull(shadowOf(app).nextStartedService)

        // The user allows the microphone: the service is started for the note and the page goes live.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO")
        // The handler is given the same pending note, route and sheet states that the button
        // filled in.
        PermissionResultHandler(app, state(false), manager, forced, pendingNote, noteId, route, sheet, sharePanel, scope, O.I2_2(), state(false))
            .invoke(mapOf("android.permission.RECORD_AUDIO" to true))
        val start = shadowOf(app).nextStartedService
        assertEquals("com.prirofen.android.quicknote.START", start.action)
        assertEquals(note.id, start.getStringExtra("quicknote_id"))
        assertEquals(ScreenRoute.Live, route.value)
        assertEquals(note.id, noteId.value)
        assertNull(sheet.value)
        // The intent the page started is delivered to the real service, which starts recording
        // into the note.
        Robolectric.buildService(QuickNoteService::class.java, Intent(start)).create().startCommand(0, 1)
        idleUntil { manager.uiState.value.recording && manager.uiState.value.noteId == note.id }
        // The recording started by the service is stopped before the test ends.
        manager.stopSession()
    }

    @Test
    fun aSecondNoteWaitsForTheRecordingAMissingServiceOpensItsSetupAndADeniedMicrophoneStartsNothing() {
        val component = app.d() as ApplicationComponent
        val manager = component.controllerProvider.get() as NoteSessionManager
        val scope = O3.u_2.of(manager.scope)
        val snackbar = O.I2_2()
        val opened = ArrayList<String>()
        // Only the recording flag and the launcher change between presses; the pending note id is
        // always n1.
        fun press(recording: Boolean, launcher: Launcher) = VoiceNoteScreens.launchRecordingFlow(scope, recording, manager,
            { opened += "services" }, { opened += "local model" }, app, snackbar, state(null), state(false), state(true), state(false),
            launcher, state(null), state(ScreenRoute.Home), state(null), state(null), state(false), "n1", false)

        // With a recording already running, the press only shows the message asserted below.
        press(true, Launcher())
        idleUntil { snackbar.currentSnackbarData != null }
        assertEquals("请先完成当前速记", snackbar.currentSnackbarData!!.visuals.message)
        // The message is dismissed, so the snackbar host is empty again.
        snackbar.currentSnackbarData!!.dismiss()

        // No recognition service is set up: its setup opens instead of the microphone request.
        val launcher = Launcher()
        // This test configures no service, so the flow opens the services setup and asks for
        // nothing.
        press(false, launcher)
        idleUntil { opened.isNotEmpty() }
        assertEquals(listOf("services"), opened)
        assertEquals(emptyList<Any>(), launcher.asked)

        val route = state(ScreenRoute.Home)
        val denied = O.I2_2()
        // A denied microphone result for the pending note n1.
        PermissionResultHandler(app, state(false), manager, state(false), state("n1"), state(null), route, state(null), state(null), scope,
            denied, state(true)).invoke(mapOf("android.permission.RECORD_AUDIO" to false))
        idleUntil { denied.currentSnackbarData != null }
        assertEquals("需要麦克风权限才能开始速记", denied.currentSnackbarData!!.visuals.message)
        assertNull(shadowOf(app).nextStartedService)
        // The route stays on Home, so the page never went live.
        assertEquals(ScreenRoute.Home, route.value)
    }
}
