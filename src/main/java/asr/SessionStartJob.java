/*
 * Runs, as a coroutine body, the deferred start of a session the controller reserved. When the
 * controller's current sessionId no longer matches, it returns at once; otherwise it starts the
 * session, and if the controller's start timing belongs to this session, it stamps the preflight
 * and listening times from controller.audioFormat and logs the intervals. invoke builds a fresh
 * instance through create and runs invokeSuspend once.
 */
package asr;

import app.asr.VoiceSessionController;
import app.asr.VoiceStartTiming;
import app.coroutines.impl.SuspendLambdaBase;
import app.functions.Action2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * The start of a session the mic key's press reserved (VoiceSessionController.beginSession(long,
 * MicDownTiming)): unless it was cancelled or replaced meanwhile, the session starts recording under
 * the last settings, held until the press is released or turned into a tap; the press's timing gets
 * its stages.
 */
public final class SessionStartJob extends SuspendLambdaBase implements Action2 {
    public final VoiceSessionController controller;
    public final String sessionId;

    public SessionStartJob(VoiceSessionController controller, String sessionId, Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call runs on a new copy made by create, which ignores the scope value, so no
        // instance is run twice.
        return ((SessionStartJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SessionStartJob(this.controller, this.sessionId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        VoiceSessionController controller = this.controller;
        // A session cancelled or replaced before this job ran has another id, so the job does
        // nothing; sessionId must be non-null for equals.
        if (!sessionId.equals(controller.sessionId)) {
            return Unit.INSTANCE;
        }
        VoiceStartTiming timing = controller.startTiming;
        // Timing fields are written only when the timing belongs to this session.
        if (timing != null && sessionId.equals(timing.sessionId)) {
            timing.preflightStartedAtMs = (Long) controller.audioFormat.invoke();
        }
        controller.startSession(sessionId, null, true);
        if (timing != null && sessionId.equals(timing.sessionId)) {
            // One clock reading serves both preflight done and listening. For example, with the
            // mic down at 1000, the request at 1040 and now at 1300, this logs downToListeningMs
            // 300 and requestToListeningMs 260.
            long now = (Long) controller.audioFormat.invoke();
            timing.preflightDoneAtMs = now;
            timing.listeningAtMs = now;
            controller.logEvent("voice_start_timing", kotlin.collections.MapsKt.mapOf(
                    new kotlin.Pair("downToListeningMs", now - timing.micDown.downAtMs),
                    new kotlin.Pair("requestToListeningMs", now - timing.requestAtMs)));
        }
        return Unit.INSTANCE;
    }
}
