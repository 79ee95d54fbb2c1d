/*
 * Coroutine frame for SelectionFlows.awaitSelection. It keeps the scope, last result and label
 * between suspensions, and on resume re-enters awaitSelection with a null argument and this frame.
 */
package app.asr.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationDispatch extends ContinuationImpl {
    public w0.y_2 scope;
    public Object result;
    public int label;

    public ContinuationDispatch(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SelectionFlows.awaitSelection(null, this);
    }
}
