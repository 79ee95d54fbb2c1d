/*
 * Holds the saved state of a suspended ChunkStore.removeEntry call. When o resumes it, it stores
 * the incoming value in result, sets the sign bit of labelBits and calls removeEntry again with
 * null, 0L and this object.
 */
package app.quicknote2;

public final class FlowContinuation extends u3.c_2 {
    public ChunkStore stepOwner;
    public Slice stepState;

    public W3.c_2 stepResult;
    public long savedLong;
    public Object result;
    public int labelBits;


    public final ChunkStore owner;

    public FlowContinuation(ChunkStore chunkStore, u3.c_2 continuation) {
        super(continuation);
        this.owner = chunkStore;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.removeEntry(null, 0L, this);
    }
}
