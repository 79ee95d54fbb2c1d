// Stand-in for an R8 lambda class of compose-foundation under its minified name; kind 12 (the only one the files
// build) is tapPressTextFieldModifier's DisposableEffect: on dispose, a press still held is cancelled on the
// interaction source and the pressed state cleared.
package B;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class q_2 implements Function1<Object, Object> {
    public final Object state;
    public final int kind;
    public final Object interactionSource;

    public q_2(Object state, int kind, Object interactionSource) {
        this.state = state;
        this.kind = kind;
        this.interactionSource = interactionSource;
    }

    @Override
    public Object invoke(Object disposableScope) {
        R.Z_2 pressed = (R.Z_2) state;
        return ((R.G_2) disposableScope).onDispose(() -> {
            Object press = pressed.getValue();
            if (press != null) {
                if (interactionSource != null) {
                    ((y.k_2) interactionSource).c(new app.events.ActionKind2((app.events.ExpectationCategory) press));
                }
                pressed.setValue(null);
            }
            return Unit.INSTANCE;
        });
    }
}
