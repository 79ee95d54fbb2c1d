/*
 * Coroutine frame for SelectionFlows.observeSelection. It holds the scope, observer, last result
 * and label between suspensions, and on resume calls that method again with null arguments and
 * this frame.
 */
package app.asr.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationBinding extends ContinuationImpl {
    public w0.y_2 scope;
    public DragObserver observer;
    public Object result;
    public int label;

    public ContinuationBinding(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label is how the re-entered method can tell a resume from a first
        // call.
        this.label |= Integer.MIN_VALUE;
        return SelectionFlows.observeSelection(null, null, null, null, this);
    }
}
