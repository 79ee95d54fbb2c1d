/*
 * o records the value it is resumed with in result, sets the top bit of stateBits, then calls
 * NoteUiUtils.delayFiveSeconds again, passing null and this object.
 */
package app.keyboard.ui2;

import app.navigation.NoteUiUtils;

// Continuation state for NoteUiUtils.delayFiveSeconds
public final class InputBarContinuation extends u3.c_2 {
    public C3.a_2 action;
    public Object result;
    public int stateBits;

    public InputBarContinuation(s3.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return NoteUiUtils.delayFiveSeconds(null, this);
    }
}
