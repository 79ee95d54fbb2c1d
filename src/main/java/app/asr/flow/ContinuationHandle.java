/*
 * Coroutine frame for SelectionFlows.dispatchSelection. It keeps the scope, target, event, last
 * result and label between suspensions, and resumes by re-entering that method with null arguments
 * plus this frame.
 */
package app.asr.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationHandle extends ContinuationImpl {
    public w0.y_2 scope;
    public G.j0_2 target;
    public w0.p_2 event;
    public Object result;
    public int label;

    public ContinuationHandle(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SelectionFlows.dispatchSelection(null, null, null, this);
    }
}
