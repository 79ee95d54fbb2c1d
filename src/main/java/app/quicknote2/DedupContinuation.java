/*
 * Suspension frame for QuickNoteStore.importNotes: each resume stores the incoming value, sets the
 * sign bit of labelBits while keeping its lower bits, and returns whatever importNotes yields when
 * called with null and this frame; the other fields are not touched here.
 */
package app.quicknote2;

import app.coroutines.SuspendFrame;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Iterator;

public final class DedupContinuation extends SuspendFrame {
    public final QuickNoteStore stateMachine;
    public Object current;
    public Object entry;
    public HashSet seen;
    public QuickNoteStore owner;
    public Iterator pending;
    public Object value;
    public int labelBits;

    public DedupContinuation(QuickNoteStore quickNoteStore, SuspendFrame continuation) {
        super(continuation);
        this.stateMachine = quickNoteStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.stateMachine.importNotes(null, this);
    }
}
