/*
 * o records the resume value in result, sets the top bit of label and calls runOrganize again. The
 * call passes the captured NoteSessionManager, two nulls and this object as the continuation.
 */
package app.quicknote2;

import u3.c_2;

// Continuation for NoteSessionManager.runOrganize
public final class SuspendContinuation2 extends c_2 {
    public Object result;
    public int label;
    public final NoteSessionManager coroutine;
    public NoteSessionManager owner;
    public Object savedState;
    public String name;
    public String key;
    public Object savedItem;
    public Object savedList;
    public Object savedValue;

    public SuspendContinuation2(NoteSessionManager ownerCoroutine, c_2 completion) {
        super(completion);
        this.coroutine = ownerCoroutine;
    }

    @Override
    public Object o(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets bit 31 and leaves the low 31 bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return NoteSessionManager.runOrganize(coroutine, null, null, this);
    }
}
