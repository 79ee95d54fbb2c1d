/*
 * Checks RecordingManager's capture against Robolectric's shadow AudioRecord, whose reads are
 * served by a source that the test installs. The first test takes three frames and expects the
 * manager to be the registered instance during the reads and to be cleared afterwards. The second
 * test expects a capture to fail while a session is already held.
 */
package app.audio

import android.app.Application
import android.media.AudioManager
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord

@RunWith(RobolectricTestRunner::class)
class AudioCaptureTest {
    private val manager = RecordingManager(
        RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)
    )

    @After
    fun clearSource() = ShadowAudioRecord.clearSource()

    @Test
    fun dictationRecordsMicrophoneFramesAndReleasesTheRecorder() = runBlocking {
        // Set from inside a read, to capture which manager is registered while the recorder runs.
        var seenWhileRecording: RecordingManager? = null
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                seenWhileRecording = RecordingManager.instance
                // Every byte is filled with 0x40, so the frames can be shown to come from this
                // source.
                data.fill(0x40, offset, offset + size)
                return size
            }
        })
        // take(3) stops collecting after three frames, and the instance and current session must
        // still be cleared.
        val frames = manager.audioFrames().take(3).toList()
        assertEquals(3, frames.size)
        assertTrue(frames.all { it.size == CAPTURE_FRAME_BYTES && it.all { b -> b == 0x40.toByte() } })
        assertSame(manager, seenWhileRecording)
        assertNull(RecordingManager.instance)
        assertNull(manager.currentSession)
    }

    @Test
    fun aSecondCaptureWhileTheRecorderIsHeldFails() = runBlocking {
        // A held session alone makes the first collection of audioFrames throw
        // RecorderStateException.
        manager.currentSession = RecordingSession()
        try {
            manager.audioFrames().first()
            fail("capture started while the recorder was held")
        } catch (expected: RecorderStateException) {
        }
    }
}
