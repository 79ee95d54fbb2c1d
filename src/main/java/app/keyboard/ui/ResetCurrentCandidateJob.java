/*
 * Coroutine body with no suspension point that clears the CandidateState only if its current
 * candidate is still the InputMethod captured at creation. In that case it hides the capsule and
 * sets current to null. invoke creates a fresh copy and runs its invokeSuspend directly.
 */
package app.keyboard.ui;

import kotlinx.coroutines.CoroutineScope;
import app.callback.Action2;
import app.ime.InputMethod;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

/** 仅当当前候选仍是给定候选时隐藏并清空。 */
public final class ResetCurrentCandidateJob extends SuspendLambda implements Action2 {
    public final CandidateState state;
    public final InputMethod current;

    public ResetCurrentCandidateJob(CandidateState state, InputMethod current, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.current = current;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope asrScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        ((ResetCurrentCandidateJob) create(asrScope, completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object any, Continuation continuation) {
        return new ResetCurrentCandidateJob(state, current, continuation);
    }

    @Override
    public final Object invokeSuspend(Object any) {
        ResultKt.throwOnFailure(any);

        CandidateState $this$reset = state;
        InputMethod input = current;

        // current must not be null; the check throws before the state is touched.
        Intrinsics.checkNotNullParameter(input, "current");
        R.g0_2 currentState = $this$reset.current;
        // Identity comparison: if another candidate was set since this job was made, for example A
        // replaced by B, the job made for A leaves B visible and in place.
        if ((InputMethod) currentState.getValue() == input) {
            // Visibility is set false before current is cleared.
            $this$reset.visible.setValue(Boolean.FALSE);
            currentState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
