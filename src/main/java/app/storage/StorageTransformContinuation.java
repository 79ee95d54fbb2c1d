/*
 * Keeps the state of ChunkFailedEvent.transform across suspension, including the current Action, a
 * done flag and the resumed data. Resuming re-enters transform with a null first argument and this
 * object.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageTransformContinuation extends ContinuationImpl {
    public Object data;
    public boolean done;
    public Action current;
    public ChunkFailedEvent owner;
    public final ChunkFailedEvent storage;
    public int state;

    public StorageTransformContinuation(ChunkFailedEvent chunkFailedEvent, ContinuationImpl continuation) {
        super(continuation);
        this.storage = chunkFailedEvent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // High bit marks this call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.storage.transform(null, this);
    }
}
