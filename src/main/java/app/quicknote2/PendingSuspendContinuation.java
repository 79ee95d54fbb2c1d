/*
 * A continuation object for QuickNoteStore.withLock. Across suspensions it keeps block, lock and
 * label. On resume it saves the incoming result, flags label and calls withLock again, passing
 * itself and a null first argument.
 */
package app.quicknote2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PendingSuspendContinuation extends ContinuationImpl {
    public C3.a_2 block;
    public W3.c_2 lock;
    public int label;
    public final QuickNoteStore store;
    public Object savedResult;

    public PendingSuspendContinuation(QuickNoteStore quickNoteStore, Continuation continuation) {
        super(continuation);
        this.store = quickNoteStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.store.withLock(null, this);
    }
}
