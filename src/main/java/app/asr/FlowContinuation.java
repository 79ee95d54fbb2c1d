/*
 * Holds the state of a suspended AsrChunker.stitchChunks call. The node, collections and iterator
 * fields keep the loop position between suspensions. On resume, o stores the result and re-enters
 * stitchChunks on the owner.
 */
package app.asr;

import java.util.Collection;
import java.util.Iterator;

public final class FlowContinuation extends u3.c_2 {

    public AsrChunker node;
    public Collection items;
    public Iterator iterator;
    public Collection remaining;
    public int stateBits;
    public Object result;
    /**
     * o sets the resume flag in this field, not in stateBits.
     */
    public int stateBits2;
    public final AsrChunker owner;

    public FlowContinuation(AsrChunker owner, u3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.stateBits2 |= -2147483648;
        return this.owner.stitchChunks(this);
    }
}
