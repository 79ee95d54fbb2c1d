/*
 * Suspension frame for QuickNoteStore.saveIfChanged: each resume stores the incoming value, sets
 * the sign bit of labelBits and calls saveIfChanged again with two null arguments and itself.
 */
package app.quicknote2;

import app.coroutines.SuspendFrame;

public final class NoteContinuation2 extends SuspendFrame {
    public final QuickNoteStore owner;
    public QuickNote note;
    public Object result;
    public int labelBits;

    public NoteContinuation2(QuickNoteStore quickNoteStore, SuspendFrame continuation) {
        super(continuation);
        this.owner = quickNoteStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.saveIfChanged(null, null, this);
    }
}
