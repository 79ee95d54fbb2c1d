/*
 * Suspension frame for QuickNoteStore.findNote: each resume keeps the incoming value in input,
 * sets the sign bit of labelBits without touching its lower bits, and returns what findNote gives
 * when called with null and this frame.
 */
package app.quicknote2;

import app.coroutines.SuspendFrame;
import app.sync.SuspendLock;

public final class StepContinuation2 extends SuspendFrame {
    public final QuickNoteStore stateMachine;
    public SuspendLock nextStep;
    public Object input;
    public QuickNoteStore owner;
    public Object saved;
    public int labelBits;

    public StepContinuation2(QuickNoteStore quickNoteStore, SuspendFrame continuation) {
        super(continuation);
        this.stateMachine = quickNoteStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.stateMachine.findNote(null, this);
    }
}
