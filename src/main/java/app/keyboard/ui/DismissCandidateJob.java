/*
 * Coroutine body with no suspension point. When run, it passes the stored LetterKeyGeometry to the
 * controller's observeTouchGeometry and skips the call when the geometry is null. invoke builds a
 * fresh copy with create and runs its invokeSuspend directly.
 */
package app.keyboard.ui;

import kotlinx.coroutines.CoroutineScope;
import app.callback.Action2;
import app.keyboard.ui2.LetterKeyGeometry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;

/** 将触摸几何交给控制器观察（非空时）。 */
public final class DismissCandidateJob extends SuspendLambda implements Action2 {
    public final LetterKeyGeometry candidate;
    public final SurfaceActions controller;

    public DismissCandidateJob(LetterKeyGeometry candidate, SurfaceActions controller, Continuation continuation) {
        super(2, continuation);
        this.candidate = candidate;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope asrScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        ((DismissCandidateJob) create(asrScope, completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object any, Continuation continuation) {
        // Copies both fields into a new instance bound to the given continuation; the first
        // argument is ignored.
        return new DismissCandidateJob(candidate, controller, continuation);
    }

    @Override
    public final Object invokeSuspend(Object any) {
        // Rethrows if the resumed value is a failure result, before any work is done.
        ResultKt.throwOnFailure(any);
        // A null geometry makes the job do nothing, and Unit is still returned.
        if (candidate != null) {
            controller.observeTouchGeometry.invoke(candidate);
        }
        return Unit.INSTANCE;
    }
}
