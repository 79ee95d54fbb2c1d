/*
 * Continuation object for a suspending computePair call on a Span, with one Span slot and two long
 * slots. Resuming it stores the result, sets the sign bit of label and calls computePair with
 * zeros and itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeThreeState extends ContinuationImpl {
    public Span L$0;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final Span this$0;

    public ResumeThreeState(Span span, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = span;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.computePair(0L, 0L, this);
    }
}
