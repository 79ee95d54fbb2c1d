/*
 * Drives a StreamingSession from the service's side. A fake WebSocket records each text frame and
 * counts the audio bytes, and the test feeds crafted server messages straight into
 * handleServerMessage. session() connects the fake socket and reads the private task id, so every
 * crafted message carries the id the session sent in its run-task message.
 */
package app.asr2

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class StreamingSessionTest {
    /**
     * State shared by the fake socket and the tests: the text frames sent, the total audio bytes,
     * and the event kinds that the session reports to its listener.
     */
    private val texts = mutableListOf<String>()
    private var audioBytes = 0
    private val events = mutableListOf<TaskEvent>()

    /** The provider's socket as the session sees it; the test plays the service's side. */
    private val socket = object : WebSocket {
        override fun request(): Request = Request.Builder().url("http://127.0.0.1/").build()
        override fun queueSize(): Long = 0
        // Text frames are kept so that a test can wait for a given message, such as finish-task,
        // to go out.
        override fun send(text: String): Boolean = texts.add(text)
        override fun send(bytes: ByteString): Boolean { audioBytes += bytes.size; return true }
        override fun close(code: Int, reason: String?): Boolean = true
        override fun cancel() {}
    }

    private fun session(): Pair<StreamingSession, String> {
        val session = StreamingSession { events += it.event }
        session.socket = socket
        // The service echoes the task id that the run-task message carried.
        val taskId = StreamingSession::class.java.getDeclaredField("taskId").apply { isAccessible = true }.get(session) as String
        return session to taskId
    }

    /**
     * Every crafted event carries the same error code, so the second test reads a task-failed
     * message as a quota error.
     */
    private fun event(taskId: String, event: String, payload: String = "{}") =
        "{\"header\":{\"task_id\":\"$taskId\",\"event\":\"$event\",\"error_code\":\"Throttling.RateQuota\"},\"payload\":$payload}"

    private fun sentence(id: Int, text: String, end: Boolean) =
        "{\"output\":{\"sentence\":{\"sentence_id\":$id,\"text\":\"$text\",\"sentence_end\":$end}}}"

    @Test
    fun liveDictationStreamsAudioAndReturnsTheFinishedText() = runBlocking {
        val (session, taskId) = session()
        session.handleServerMessage(event(taskId, "task-started"))
        session.sendAudio(ByteArray(3200))
        session.handleServerMessage(event(taskId, "result-generated", sentence(0, "你好", false)))
        // A partial sentence shows up in the live text as soon as it arrives.
        assertEquals("你好", session.events().value)
        session.handleServerMessage(event(taskId, "result-generated", sentence(0, "你好世界。", true)))
        session.handleServerMessage(event(taskId, "result-generated", sentence(1, "再", false)))
        // Sentence 0 is now final and sentence 1 is partial, so the live text is the final text
        // followed by the partial one.
        assertEquals("你好世界。再", session.events().value)
        // finish() suspends until the task ends, so it runs in async. The loop below yields until
        // the finish-task frame has been sent, and only then is task-finished delivered.
        val result = async { session.finish() }
        while (texts.none { it.contains("finish-task") }) yield()
        session.handleServerMessage(event(taskId, "task-finished"))
        // The finished text keeps only the ended sentence, and the trailing partial 再 is left out.
        assertEquals("你好世界。", result.await())
        assertEquals(3200, audioBytes)
        // There is one ResultGenerated for each delivered result, then FinishQueued, then
        // TaskFinished.
        assertEquals(listOf(TaskEvent.TaskStarted, TaskEvent.ResultGenerated, TaskEvent.ResultGenerated, TaskEvent.ResultGenerated, TaskEvent.FinishQueued, TaskEvent.TaskFinished), events)
    }

    @Test
    fun aFailedTaskEndsTheSessionWithTheServicesErrorKind() = runBlocking {
        val (session, taskId) = session()
        session.handleServerMessage(event(taskId, "task-started"))
        session.handleServerMessage(event(taskId, "task-failed"))
        try {
            // After task-failed, audio is refused with an exception that carries both the failure
            // reason and the service's error kind.
            session.sendAudio(ByteArray(320))
            fail("audio accepted after the task failed")
        } catch (e: ProviderFailureException) {
            assertEquals(FailureReason.Service, e.failure)
            assertEquals(ProviderErrorKind.Quota, e.recognitionFailure)
        }
        assertTrue(events.contains(TaskEvent.TaskFailed))
    }
}
