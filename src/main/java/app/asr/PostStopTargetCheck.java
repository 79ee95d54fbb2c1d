/*
 * A two-argument suspend lambda that lands one recognized text in a PreviewSession for a given
 * session token. When capture has stopped it first reads the host field: a missing preview marks
 * the target consumed and ends the run, and an unreadable field only logs and ends it. Otherwise
 * the raw text is converted, written to the host under the session lock, the session flags are
 * updated, state is published, and a write failure extinguishes the session.
 */
package app.asr;

import app.ui2.ComposeUtils;
import collections.AttributeMaps;
import collections.MapFactory;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import errors.CancelException;
import functions.Action2;
import suspending.SuspendLambdaBase;
import text.StringMatchers;

public final class PostStopTargetCheck extends SuspendLambdaBase implements Action2 {
    public final PreviewSession session;
    public final long sessionToken;
    public final String rawText;
    public final boolean isFinal;

    public PostStopTargetCheck(PreviewSession session, long sessionToken, String rawText, boolean isFinal, Continuation continuation) {
        super(2, continuation);
        this.session = session;
        this.sessionToken = sessionToken;
        this.rawText = rawText;
        this.isFinal = isFinal;
    }

    @Override // functions.Action2
    public final Object invoke(Object scope, Object continuation) {
        return ((PostStopTargetCheck) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspending.SuspendLambdaBase
    public final Continuation create(Object value, Continuation continuation) {
        return new PostStopTargetCheck(this.session, this.sessionToken, this.rawText, this.isFinal, continuation);
    }

    @Override // suspending.SuspendLambdaBase
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PreviewSession current = this.session;
        boolean captureStopped;
        synchronized (current.lock) {
            // captureStopped is read once under lock; the rest of the run follows that snapshot.
            captureStopped = current.captureStopped;
        }
        // After capture stops, check whether the host already took the preview text; a present or
        // unchecked target falls through to the regular preview write below.
        targetCheck:
        if (captureStopped) {
            PreviewSession previewSession = this.session;
            long token = this.sessionToken;
            Object lock = previewSession.lock;
            String expected;
            synchronized (lock) {
                Long activeToken = previewSession.activeSessionToken;
                // A stale token or failed provider skips the check and goes on to the write path,
                // whose own guards decide.
                if (activeToken == null || activeToken.longValue() != token || previewSession.providerFailed) {
                    break targetCheck;
                }
                if (previewSession.targetConsumed) {
                    return Unit.INSTANCE;
                }
                expected = previewSession.liveText;
                // A null or empty live text leaves nothing to look for, so the check is skipped.
                if (expected == null || expected.length() <= 0) {
                    expected = null;
                }
            }
            if (expected == null) {
                break targetCheck;
            }
            // Reads the field outside the lock, asking for the expected length plus 16; for a live
            // text of 5 characters that is 21.
            String fieldText = previewSession.host.readFieldText(expected.length() + 16);
            if (fieldText == null) {
                // Unreadable field: the event is logged and the run ends without writing.
                previewSession.events.invoke("preview_poststop_target_check", MapFactory.mapOf(new Pair("state", "unreadable")));
            } else if (StringMatchers.contains(fieldText, expected, false)) {
                previewSession.events.invoke("preview_poststop_target_check", MapFactory.mapOf(new Pair("state", "present")));
                break targetCheck;
            } else {
                String chars = String.valueOf(fieldText.length());
                previewSession.events.invoke("preview_poststop_target_check", MapFactory.mapOfArray(new Pair[]{new Pair("state", "consumed"), new Pair("chars", chars)}));
                // All three flags change in one locked block, so no reader sees a consumed target
                // alongside a ready preview; publishState runs after the lock is released.
                synchronized (previewSession.lock) {
                    previewSession.targetConsumed = true;
                    previewSession.providerFailed = true;
                    previewSession.previewReady = false;
                }
                previewSession.publishState();
                previewSession.events.invoke("preview_target_consumed_by_host", AttributeMaps.EMPTY);
            }
            return Unit.INSTANCE;
        }
        // The conversion runs before the lock is taken, so the callback never runs while holding
        // it.
        String text = (String) this.session.callback.readValue(this.rawText);
        PreviewSession previewSession2 = this.session;
        Object lock2 = previewSession2.lock;
        long token2 = this.sessionToken;
        boolean isFinal = this.isFinal;
        String failure = null;
        synchronized (lock2) {
            // A tick that is no longer active, or a final result while a flush is pending, is
            // dropped.
            if (!previewSession2.isActiveTick(token2) || (isFinal && previewSession2.flushPending)) {
                return Unit.INSTANCE;
            }
            // Draft results are dropped after close or stream failure, but a final result still
            // lands.
            if (!isFinal && (previewSession2.closed || previewSession2.streamFailed)) {
                return Unit.INSTANCE;
            }
            ComposeUtils writeResult = previewSession2.host.writeText(text);
            if (writeResult.equals(NoOpInputFilter.STRICT)) {
                previewSession2.previewReady = true;
                previewSession2.liveText = text;
                // A final write closes the session and calls finish on the streaming job, which
                // clears its buffered audio and completes it.
                if (isFinal) {
                    previewSession2.closed = true;
                    PcmPreviewSession streamingJob = previewSession2.streamingJob;
                    if (streamingJob != null) {
                        streamingJob.finish();
                    }
                } else {
                    previewSession2.draftText = text;
                }
            } else if (writeResult.equals(NoOpInputFilter.DEFAULT)) {
                failure = "password_field";
            } else if (writeResult.equals(NoOpInputFilter.LENIENT)) {
                failure = "write_failed";
            } else {
                throw new CancelException(0);
            }
        }
        // Published on success and failure alike, before any extinguish.
        previewSession2.publishState();
        if (failure == null) {
            return Unit.INSTANCE;
        }
        PreviewSession.extinguish(previewSession2, failure);
        return Unit.INSTANCE;
    }
}
