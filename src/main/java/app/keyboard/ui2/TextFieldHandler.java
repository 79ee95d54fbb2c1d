/*
 * Replays one letter key's stored text, lock state, gesture spec, tap and long-press handlers,
 * width and modifier into KeyboardLayout.LetterKey when k is given a composer.
 */
package app.keyboard.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldHandler implements C3.d_2 {
    public final String text;
    public final LockState state;
    public final KeyboardGestureSpec gestures;
    public final Function1 onClick;
    public final Function1 onLongPress;
    public final float width;
    public final d0.q_2 modifier;
    public final int changed;

    public TextFieldHandler(String text, LockState state, KeyboardGestureSpec keyboardGestureSpec, Function1 onClick, Function1 onLongPress, float width, d0.q_2 modifier, int changed) {
        this.text = text;
        this.state = state;
        this.gestures = keyboardGestureSpec;
        this.onClick = onClick;
        this.onLongPress = onLongPress;
        this.width = width;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object k(Object p0, Object p1) {
        ((Number) p1).intValue();
        // p1 must be a Number or the cast above throws. changed gets its lowest bit set before
        // R.d_2.e0, so 8 is sent as e0(9).
        int changedFlags = R.d_2.e0(this.changed | 1);
        String str = this.text;
        LockState lockState = this.state;
        KeyboardGestureSpec keyboardGestureSpec = this.gestures;
        Function1 onClick = this.onClick;
        Function1 onLongPress = this.onLongPress;
        float width = this.width;
        d0.q_2 modifier = this.modifier;
        // The arguments go to LetterKey in constructor order, followed by the composer p0.
        KeyboardLayout.LetterKey(str, lockState, keyboardGestureSpec, onClick, onLongPress, width, modifier, (R.p_2) p0, changedFlags);
        return Unit.INSTANCE;
    }
}
