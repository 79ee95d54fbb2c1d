package asr;

import app.asr.SessionPhase;
import app.asr.SessionSnapshot;
import app.asr.VoiceSessionController;
import app.coroutines.impl.SuspendLambdaBase;
import app.functions.Action2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A tap on the mic key (at tapAtMs on the controller's audioFormat clock) while a session runs: the
 * session its own press started goes on as a tap session (it stops on silence or the next tap); a tap
 * on a tap session stops it and recognizes what was recorded.
 */
public final class SessionFollowUpJob extends SuspendLambdaBase implements Action2 {
    public final long tapAtMs;
    public final VoiceSessionController controller;
    public final String sessionId;

    public SessionFollowUpJob(long tapAtMs, VoiceSessionController controller, String sessionId, Continuation completion) {
        super(2, completion);
        this.tapAtMs = tapAtMs;
        this.controller = controller;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SessionFollowUpJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SessionFollowUpJob(this.tapAtMs, this.controller, this.sessionId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        VoiceSessionController controller = this.controller;
        synchronized (controller.lock) {
            if (!sessionId.equals(controller.sessionId)) {
                return Unit.INSTANCE;
            }
            SessionSnapshot snapshot = controller.getSnapshot();
            controller.logEvent("voice_tap", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("tapAtMs", tapAtMs),
                    new kotlin.Pair("state", snapshot.phase.name())));
            if (controller.bufferingEnabled) {
                controller.bufferingEnabled = false;
                controller.finalized = false;
                controller.finalizedPending = false;
                controller.setHoldMode(false);
                controller.scheduleAutoStop();
                return Unit.INSTANCE;
            }
            if (snapshot.phase == SessionPhase.Listening) {
                controller.stopSession();
            }
        }
        return Unit.INSTANCE;
    }
}
