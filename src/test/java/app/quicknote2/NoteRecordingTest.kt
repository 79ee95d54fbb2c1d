/*
 * Drives the quick-note session end to end under Robolectric. Each test builds an
 * ApplicationComponent, takes the QuickNoteStore and NoteSessionManager from its providers and,
 * through configure, points recognition and organising at a local CloudStandIn server while the
 * shadow microphone plays a 440 Hz tone. Recording starts by launching a RecordingTask on the
 * manager's scope. The test then polls with idleUntil, which runs the main looper between checks,
 * until the manager's uiState and the store's notes flow reach the awaited state. The audio source
 * and the server belong to one test instance and are torn down after each test.
 */
package app.quicknote2

import android.app.Application
import android.os.Looper
import app.host.ApplicationComponent
import app.security.TestAndroidKeyStore
import app.settings.AppSettings
import app.settings.LocalProviderConfiguration
import app.settings.PolicyOrigin
import app.settings.ProviderId
import app.settings.ProviderKeyStore
import app.settings.ServiceStateSource
import app.standin.CloudStandIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord

/** A quick note recorded from the (stand-in) microphone by the component's session, finished, transcribed through the app's speech provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoteRecordingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new CloudStandIn per test instance: its baseUrl feeds the provider configurations, its
     * paths list records the requests it served, and stop closes it.
     */
    private val standIn = CloudStandIn()

    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    @After
    fun stop() {
        // Clears the shadow microphone source so that a tone or silence installed by one test does
        // not feed the next.
        ShadowAudioRecord.clearSource()
        standIn.close()
    }

    @Test
    fun aRecordedNoteIsTranscribedIntoItsBody() {
        val component = ApplicationComponent(B1.p_2(app, 0.toChar()))
        val store = component.quickNoteRepositoryProvider.get() as QuickNoteStore
        configure(component, standIn)
        val manager = component.controllerProvider.get() as NoteSessionManager

        // The settings page's default form (its view model's store is the session's): the new note takes it.
        val preferences = (component.viewModelProvider(PreferencesViewModel::class.java.name).get() as PreferencesViewModel).preferences
        preferences.defaultForm.updateState(null, FormType.Meeting)
        // The service's START: no note id, so a new note is created and recorded.
        manager.scope.launch { RecordingTask(manager, null)(this) }
        // Waits for half a second of recording. At 16 kHz with two bytes per sample, audio takes
        // 32 bytes per ms, so the segment file should hold at least 500 × 32 = 16,000 bytes, as
        // checked below.
        idleUntil { manager.uiState.value.recording && manager.uiState.value.elapsedMs >= 500 }
        val noteId = manager.uiState.value.noteId!!
        assertEquals(FormType.Meeting, store.notes.value.single { it.id == noteId }.form)
        // The organising that follows the transcript fails (the LLM down), so the note keeps its transcript.
        standIn.chatDown = true
        // finishRecording only starts the finish. The transcription and the failed organising are
        // awaited by the polling below.
        manager.finishRecording()
        // The recording state goes idle before the note is completed; the note then waits no more.
        idleUntil {
            manager.uiState.value.noteId == null && (manager.pendingNoteIdsFlow.value as Set<*>).isEmpty() &&
                store.notes.value.any { it.id == noteId && it.status == NoteWorkflowState.OrganizeFailed }
        }

        val note = store.notes.value.single { it.id == noteId }
        assertTrue(note.body, note.body.startsWith("[stand-in transcript]"))
        assertEquals(note.transcript, note.body)
        val segment = note.segments.single() as QuickNoteSegment
        assertEquals(RecordingState.Complete, segment.status)
        assertTrue(store.segmentFile(noteId, segment.id).length() >= 16_000)
        assertTrue(note.durationMs >= 500)
        assertEquals("/v1/audio/transcriptions", standIn.paths.first())
    }

    @Test
    fun aNoteLeftRecordingByAKilledProcessIsRestoredAsInterruptedWhenTheSessionStarts() {
        val component = ApplicationComponent(B1.p_2(app, 0.toChar()))
        val store = component.quickNoteRepositoryProvider.get() as QuickNoteStore
        // The note and its segment are written to the store before the manager exists, as a killed
        // process would leave them, with the segment still in Recording.
        val left = runBlocking {
            val note = store.createNote(FormType.Natural)
            store.modifyNote(note.id) { it.copy(segments = listOf(QuickNoteSegment("s1", "", 0L, RecordingState.Recording, false, 0))) }!!
        }
        val manager = component.controllerProvider.get() as NoteSessionManager
        // Fetching the manager starts the session, and the checks below expect restoring to be
        // done once busyFlag turns true.
        idleUntil { manager.busyFlag.value }

        assertEquals(setOf(left.id), manager.restoredIds.value)
        val restored = runBlocking { store.findNote(left.id)!! }
        assertEquals(NoteWorkflowState.Interrupted, restored.status)
        assertEquals(RecordingState.Incomplete, (restored.segments.single() as QuickNoteSegment).status)
    }

    @Test
    fun aPausedNoteResumesInANewSegmentAndBothAreTranscribed() {
        val component = ApplicationComponent(B1.p_2(app, 0.toChar()))
        val store = component.quickNoteRepositoryProvider.get() as QuickNoteStore
        configure(component, standIn)
        val manager = component.controllerProvider.get() as NoteSessionManager
        manager.scope.launch { RecordingTask(manager, null)(this) }
        idleUntil { manager.uiState.value.recording && manager.uiState.value.elapsedMs >= 500 }
        val noteId = manager.uiState.value.noteId!!

        manager.pauseRecording()
        // Pausing seals the current segment. Waiting for that job makes sure the first segment is
        // closed before resuming.
        idleUntil { manager.currentJob.sealed.isCompleted }
        assertTrue(manager.uiState.value.paused)
        val pausedAt = manager.uiState.value.elapsedMs
        var resumed: Boolean? = null
        manager.resumeRecording { accepted -> resumed = accepted as Boolean }
        // Records another 500 ms past the pause point so that the second segment also has audio to
        // transcribe.
        idleUntil { resumed == true && manager.uiState.value.recording && manager.uiState.value.elapsedMs >= pausedAt + 500 }
        manager.finishRecording()
        idleUntil {
            manager.uiState.value.noteId == null &&
                store.notes.value.any { it.id == noteId && it.status == NoteWorkflowState.NeedsOrganization }
        }

        val note = store.notes.value.single { it.id == noteId }
        val segments = note.segments.map { it as QuickNoteSegment }
        assertEquals(2, segments.size)
        assertTrue(segments.all { it.status == RecordingState.Complete && it.transcript.startsWith("[stand-in transcript]") })
        // The body joins the segment transcripts in order, with a blank line between them.
        assertEquals(segments[0].transcript + "\n\n" + segments[1].transcript, note.body)
        // Exactly two requests reached the CloudStandIn, as many as there are segments.
        assertEquals(2, standIn.paths.size)
    }

    @Test
    fun fiveMinutesOfQuietPauseTheRecording() {
        val component = ApplicationComponent(B1.p_2(app, 0.toChar()))
        configure(component, standIn)
        // Installed after configure, this source replaces the tone with zero samples, so the
        // capture hears only silence and nothing but the silence can pause it.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                data.fill(0, offset, offset + size)
                return size
            }
        })
        val manager = component.controllerProvider.get() as NoteSessionManager
        manager.scope.launch { RecordingTask(manager, null)(this) }
        idleUntil { manager.uiState.value.paused }

        assertEquals(PauseReason.Silence, manager.uiState.value.pauseReason)
        idleUntil { manager.currentJob.sealed.isCompleted }
        // Five minutes of audio reached the segment, and the capture took no more sound after it stopped.
        val bytes = manager.currentJob.bytes
        // Five minutes is 300,000 ms at 32 bytes per ms, so the sealed segment must hold at least
        // 9,600,000 bytes.
        assertTrue(bytes.toString(), bytes >= 300_000L * 32)
        // Two idles around a 50 ms sleep give any capture still running a chance to write. Neither
        // the byte count nor the file length may move after that.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(bytes, manager.currentJob.bytes)
        assertEquals(bytes, manager.currentJob.file.length())
    }

    companion object {
        /** Runs the main looper (the session's dispatcher) until [done], at most 10 s. */
        fun idleUntil(done: () -> Boolean) {
            // The deadline is ten seconds from the call. It is checked before each pass, so a
            // condition that is never met fails the test with "timed out".
            val end = System.currentTimeMillis() + 10_000
            while (!done()) {
                assertTrue("timed out", System.currentTimeMillis() < end)
                // Each pass runs the queued main-looper work and then sleeps 5 ms, so work on
                // other threads can progress before the next check.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }

        /** Quick notes on, recognition and organising through the stand-in, a steady tone from the microphone. */
        fun configure(component: ApplicationComponent, standIn: CloudStandIn) {
            val settings = component.serviceStateSourceProvider.get() as ServiceStateSource
            runBlocking {
                // Both providers point at the CloudStandIn's /v1 base. The ASR one uses the OpenAI
                // multipart format id and the LLM one the OpenAI chat format id, which fits the
                // /v1/audio/transcriptions path the first test expects.
                val asr = LocalProviderConfiguration("c1", "Mine", "CustomAsr", "asr", standIn.baseUrl() + "/v1", "my-asr", "asr.openai-multipart.v1")
                val llm = LocalProviderConfiguration("c2", "Mine", "CustomLlm", "llm", standIn.baseUrl() + "/v1", "my-llm", "llm.openai-chat.v1")
                settings.editState {
                    AppSettings.copy(it, PolicyOrigin.UserConfigured, PolicyOrigin.UserConfigured, ProviderId.CustomAsr, ProviderId.CustomLlm,
                        ProviderKeyStore(mapOf(ProviderId.CustomAsr to "sk-asr", ProviderId.CustomLlm to "sk-llm")), listOf(asr, llm), "c1", "c2",
                        null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                        true, false, false, false, null, false, false, false, false, false, false, false, false, false,
                        false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null,
                        false, null, (0xff or 0x8000000).inv(), -1)
                }
            }
            // A steady tone from the microphone.
            ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
                var sample = 0
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                    // Writes one 16-bit little-endian sample per byte pair and still reports the
                    // full size as read. Stopping at size - 1 keeps an odd last byte from
                    // overrunning the range; that byte is left as it is.
                    for (i in offset until offset + size - 1 step 2) {
                        // A 440 Hz sine at 16,000 samples per second with amplitude 8000. For
                        // sample 10 the angle is 2π·440·10/16000 ≈ 1.728 rad, and sin ≈ 0.9877
                        // gives 7901, which is written as low byte 221 and high byte 30.
                        val s = (Math.sin(2 * Math.PI * 440 * sample++ / 16000) * 8000).toInt()
                        data[i] = s.toByte()
                        data[i + 1] = (s shr 8).toByte()
                    }
                    return size
                }
            })
        }
    }
}
