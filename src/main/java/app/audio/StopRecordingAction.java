/*
 * A coroutine body that stops a session's AudioRecord if it is currently recording, holding the
 * session's monitor while it does so. RecordingManager.stopSession launches it. create builds a
 * fresh copy bound to a new continuation, and invoke runs that copy's body at once with Unit.
 */
package app.audio;

import functions.Action2;

import kotlinx.coroutines.CoroutineScope;

import android.media.AudioRecord;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import lambda.SuspendLambdaBase;

/**
 * 在异步协程中停止录音会话。
 */
public final class StopRecordingAction extends SuspendLambdaBase implements Action2 {

    public final RecordingSession session;

    public StopRecordingAction(RecordingSession session, Continuation completion) {
        super(2, completion);
        this.session = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, that failure is rethrown before any work is
        // done.
        ResultKt.throwOnFailure(result);
        RecordingSession session = this.session;
        synchronized (session) {
            AudioRecord audioRecord = session.audioRecord;
            // A session whose audioRecord is null is skipped without error.
            if (audioRecord != null) {
                try {
                    int recordingState = audioRecord.getRecordingState();
                    // 3 = AudioRecord.RECORDSTATE_RECORDING
                    if (recordingState == 3) {
                        // stop is only called while the recorder is recording. Any exception from
                        // getRecordingState or stop is swallowed, so a failed stop leaves no
                        // trace.
                        audioRecord.stop();
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new StopRecordingAction(this.session, completion);
    }

    @Override
    public final Object invoke(Object asrScope, Object continuation) {
        StopRecordingAction stopAction = (StopRecordingAction) this.create((CoroutineScope) asrScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so running it directly gives the same result as resuming it
        // through a continuation.
        stopAction.invokeSuspend(unit);
        return unit;
    }
}
