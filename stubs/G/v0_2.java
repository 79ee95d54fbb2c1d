// Stand-in for the pointer-input block of Compose's tapPressTextFieldModifier under its minified name (a suspend
// lambda over the pointer input scope, given the composition scope, the pressed-interaction state, the interaction
// source and the tap callback's state): it waits for pointer events, which the Compose stand-in never delivers (no
// device), until its gesture scope is cancelled.
package G;

import kotlin.coroutines.Continuation;

public final class v0_2 implements C3.d_2 {
    public final Object scope;
    public final Object pressedInteraction;
    public final Object interactionSource;
    public final Object onTap;

    public v0_2(Object scope, Object pressedInteraction, Object interactionSource, Object onTap, Continuation completion) {
        this.scope = scope;
        this.pressedInteraction = pressedInteraction;
        this.interactionSource = interactionSource;
        this.onTap = onTap;
    }

    @Override
    public Object k(Object pointerScope, Object continuation) {
        return kotlinx.coroutines.DelayKt.awaitCancellation((Continuation) continuation);
    }
}
