/*
 * Streams an audio file that may still be growing to a streaming ASR session and returns its
 * transcript. While the file is read, a parallel IO job runs EnqueueRequest with the uploader.
 * Once recording is done and the file is drained, ending the session has a time limit. Its task id
 * and sentences then become a CompletionResult. Errors become a FailedResult, and once a session
 * exists the finally block stops the sender and closes the session.
 */
package app.quicknote2

import app.asr2.ProviderErrorKind
import app.asr2.ProviderErrors
import app.asr2.StreamingSession
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.io.RandomAccessFile
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class PageLoader(val backend: RewriteEngine, val scope: CoroutineScope) : Resolver {
  override suspend fun resolve(source: QuickNoteSource, progress: SegmentProgress, uploader: ChunkUploader): NoteOutcome {
    // Refs let the finally block reach whatever was created before a failure.
    val session = Ref.ObjectRef<StreamingSession?>()
    val fileSender = Ref.ObjectRef<Job?>()
    var taskId: String? = null
    return try {
      source.pauseGate.awaitOpen()
      // A backend of another type makes this cast throw, which the generic catch turns into a
      // FailedResult.
      session.element = (backend as QuickNoteAsrClient).beginAsr()
      val sess = session.element!!
      fileSender.element = scope.launch(Dispatchers.IO) {
        EnqueueRequest(sess, uploader).run()
      }

      RandomAccessFile(source.audioFile, "r").use { raf ->
        val buf = ByteArray(16_000)
        while (true) {
          // Reaching the end while recording continues just waits for more bytes; the loop exits
          // only after completion and a full drain.
          if (source.recording.isCompleted && raf.filePointer >= raf.length()) break
          coroutineContext.ensureActive()
          val remaining = raf.length() - raf.filePointer
          val n = if (remaining > buf.size) buf.size.toLong() else remaining
          // Only whole 16-bit samples are sent.
          val toRead = n.toInt() and -2
          // For example, 40,001 remaining bytes give 16,000, 7 give 6, and 1 gives 0, which leads
          // to the 40 ms wait.
          if (toRead > 0) {
            val read = raf.read(buf, 0, toRead)
            if (read <= 0) continue
            source.pauseGate.awaitOpen()
            coroutineContext.ensureActive()
            // A fresh copy of exactly the bytes read is sent, because buf is reused on the next
            // pass.
            sess.sendAudio(buf.copyOf(read))
          } else {
            delay(40)
          }
        }
      }
      source.pauseGate.awaitOpen()

      // Expiry after 25 s throws TimeoutCancellationException, which is reported below as a
      // Network failure.
      val endedTask = withTimeout(25_000L) {
        EnqueueSession2(sess).invoke()
      }
      taskId = endedTask
      fileSender.element!!.cancelAndJoin()

      val ss = sess.transcript.sentences.value
      CompletionResult(taskId, ss.map { QuickNoteSentence(it.id, it.taskId, it.text, it.final) }, false)
    } catch (e: CancellationException) {
      // The timeout is a CancellationException, so it is checked here. Other cancellations are
      // rethrown so coroutine cancellation still propagates.
      if (e is TimeoutCancellationException) {
        FailedResult(ProviderErrorKind.Network)
      } else {
        throw e
      }
    } catch (e: Exception) {
      FailedResult(ProviderErrors.classify(e))
    } finally {
      // Cancel the sender and close the session, also while the scope is being cancelled.
      withContext(NonCancellable) {
        if (session.element != null) {
          // Each cleanup step is wrapped so one failing cannot skip the other or replace the
          // returned outcome.
          runCatching { fileSender.element?.cancelAndJoin() }
          runCatching { session.element!!.close() }
        }
      }
    }
  }
}
