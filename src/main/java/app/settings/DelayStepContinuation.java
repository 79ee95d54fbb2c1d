/*
 * Resumption frame for StepRunner.runStep. It keeps the value that a suspended call resumed with,
 * and the state label. It then re-enters runStep with itself, so execution continues from that
 * label.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.keyboard.ui.StepRunner;

public final class DelayStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StepRunner runner;

    public DelayStepContinuation(StepRunner stepRunner, Continuation continuation) {
        super(continuation);
        this.runner = stepRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.runner.runStep(null, this);
    }
}
