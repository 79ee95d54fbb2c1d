/*
 * Continuation object for a suspending computePair call on a CatalogBaselineException. Resuming it
 * stores the incoming result, sets the sign bit of label, then calls computePair on that owner
 * with two zero arguments and itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeOneState extends ContinuationImpl {
    public Object result;
    public int label;
    public final CatalogBaselineException this$0;

    public ResumeOneState(CatalogBaselineException catalogBaselineException, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = catalogBaselineException;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.computePair(0L, 0L, this);
    }
}
