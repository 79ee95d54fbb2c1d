/*
 * Buffers PCM audio frames for a recognition runner that the constructor launches on the given
 * scope and dispatcher. appendAudio, requestStop and finish each change shared state under lock
 * and then send on signal, so the runner wakes to re-read frames, bufferedBytes, closed and
 * stopRequested. commitText forwards new, non-blank text to commitJob, and finish also completes
 * the completion job.
 */
package app.asr;

import app.asr3.StreamingRecognizerFactory;
import kotlin.jvm.internal.Intrinsics;
import app.voiceinput.QuickNoteUiKt;
import channels.SignalChannel;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import coroutines.CoroutinesKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import text.StringChecks;
import java.util.ArrayDeque;
import java.util.Arrays;

public final class PcmPreviewSession {
    public final Function2 commitJob;
    public final Function1 sessionLambda;
    public final int maxBufferedBytes;
    public final Object lock;
    public final ArrayDeque frames;
    public final SignalChannel signal;
    public boolean closed;
    public boolean stopRequested;
    public int bufferedBytes;
    public String failureReason;
    public String lastText;
    public final CompletableDeferred completion;

    public PcmPreviewSession(CoroutineScope scope, CoroutineDispatcher dispatcher, Mutex nativeLifetime, StreamingRecognizerFactory factory, Function2 commitJob, Function1 sessionLambda) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(nativeLifetime, "nativeLifetime");
        Intrinsics.checkNotNullParameter(factory, "factory");
        this.commitJob = commitJob;
        this.sessionLambda = sessionLambda;
        // 160,000 bytes; appendAudio closes the session rather than let bufferedBytes exceed this.
        this.maxBufferedBytes = 16000 * 5 * 2;
        this.lock = new Object();
        this.frames = new ArrayDeque();
        this.signal = QuickNoteUiKt.createChannel(-1, 6, null);
        this.lastText = "";
        this.completion = CoroutinesKt.createJob();
        // Launched last, after every field is assigned, because the runner receives this object
        // and may read any of them at once.
        CoroutinesKt.launch(scope, dispatcher, null, new RecognitionRunner(nativeLifetime, this, factory), 2);
    }

    /**
     * Returns Unit without calling commitJob for blank text, text equal to the last commit, or a
     * closed session; only closed is read under lock.
     */
    public static final Object commitText(PcmPreviewSession pcmPreviewSession, String text, Continuation recognitionRunner) {
        boolean isClosed;
        Object applyResult;
        if (StringChecks.isBlank(text) || text.equals(pcmPreviewSession.lastText)) {
            return Unit.INSTANCE;
        }
        synchronized (pcmPreviewSession.lock) {
            isClosed = pcmPreviewSession.closed;
        }
        if (isClosed) {
            return Unit.INSTANCE;
        }
        // Recorded before commitJob runs, so the same text is skipped next time even if that job
        // suspends or throws.
        pcmPreviewSession.lastText = text;
        applyResult = pcmPreviewSession.commitJob.invoke(text, recognitionRunner);
        // Passes the suspension marker up so the caller suspends; any other result becomes Unit.
        return applyResult == CoroutineSingletons.COROUTINE_SUSPENDED ? applyResult : Unit.INSTANCE;
    }

    /**
     * Clears buffered audio under lock before completing completion and signalling, so a woken
     * runner already sees closed and an empty queue.
     */
    public final void finish() {
        synchronized (this.lock) {
            this.closed = true;
            this.frames.clear();
            this.bufferedBytes = 0;
        }
        this.completion.complete(Unit.INSTANCE);
        this.signal.send(Unit.INSTANCE);
    }

    /**
     * Only sets the flag: frames already buffered stay queued, while appendAudio drops every later
     * frame.
     */
    public final void requestStop() {
        synchronized (this.lock) {
            this.stopRequested = true;
        }
        this.signal.send(Unit.INSTANCE);
    }

    public final void appendAudio(byte[] frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
        synchronized (this.lock) {
            if (this.closed || this.stopRequested || frame.length == 0) {
                return;
            }
            // Odd-length frames or a full backlog close the session instead of buffering.
            if (frame.length % 2 != 0 || frame.length > this.maxBufferedBytes - this.bufferedBytes) {
                // With 159,000 bytes buffered, a 1,200-byte frame exceeds the 1,000 left and
                // closes with pcm_backlog; a 321-byte frame closes with unaligned_pcm16. Comparing
                // against the remaining space cannot overflow as bufferedBytes + frame.length
                // could.
                this.failureReason = frame.length % 2 == 0 ? "pcm_backlog" : "unaligned_pcm16";
                this.closed = true;
                this.frames.clear();
                this.bufferedBytes = 0;
            } else {
                ArrayDeque arrayDeque = this.frames;
                // Copied so a caller that reuses its buffer cannot change queued audio.
                byte[] frameCopy = Arrays.copyOf(frame, frame.length);
                Intrinsics.checkNotNullExpressionValue(frameCopy, "copyOf(...)");
                arrayDeque.addLast(frameCopy);
                this.bufferedBytes += frame.length;
            }
        }
        // Also sent when a bad frame has just closed the session, so the runner wakes to see
        // closed and failureReason; early-return frames send nothing.
        this.signal.send(Unit.INSTANCE);
    }
}
