/*
 * Keeps the state of ChunkFailedEvent.write across suspension, holding a target path, an input, a
 * result and a value alongside the owner. Resuming stores the resumed value in input and re-enters
 * write with this object.
 */
package app.storage;

import app.fs.Candidate2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageWriteContinuation extends ContinuationImpl {
    public Candidate2 path;
    public Object input;
    public ChunkFailedEvent owner;
    public Object result;
    public Object value;
    public final ChunkFailedEvent storage;
    public int state;

    public StorageWriteContinuation(ChunkFailedEvent chunkFailedEvent, ContinuationImpl continuation) {
        super(continuation);
        this.storage = chunkFailedEvent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // High bit marks this call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.storage.write(null, this);
    }
}
