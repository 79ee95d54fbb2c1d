/*
 * Keeps the state of Action.read across suspension: the owner, a path result and the latest
 * resumed value. Resuming calls the static read with the owning action and this object.
 */
package app.storage;

import app.fs.NoteForm;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageReadContinuation extends ContinuationImpl {
    public Action owner;
    public NoteForm pathResult;
    public final Action factoryOwner;
    public Object result;
    public int state;

    public StorageReadContinuation(Action action, ContinuationImpl continuation) {
        super(continuation);
        this.factoryOwner = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks this call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return Action.read(this.factoryOwner, this);
    }
}
