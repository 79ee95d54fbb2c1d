/*
 * Holds the saved state of a suspended ChunkStore.snapshot call; o stores the resume value in
 * result, sets the sign bit of labelBits and calls snapshot again with this object.
 */
package app.quicknote2;

public final class SecondFlowContinuation extends u3.c_2 {
    public ChunkStore stepOwner;
    public W3.c_2 stepResult;
    public Object result;
    public int labelBits;

    public final ChunkStore owner;

    public SecondFlowContinuation(ChunkStore chunkStore, u3.c_2 continuation) {
        super(continuation);
        this.owner = chunkStore;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.snapshot(this);
    }
}
