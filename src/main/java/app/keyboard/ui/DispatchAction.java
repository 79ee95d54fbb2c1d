package app.keyboard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the captured string to the callback.
public final class DispatchAction implements Function0, C3.a_2 {
    public final int mode;
    public final Function1 callback;
    public final String value;

    public DispatchAction(Function1 function1, String str, int i) {
        this.mode = i;
        this.callback = function1;
        this.value = str;
    }

    /** The minified name its callers run it by (C3.a_2's invoke hands on to it). */
    @Override
    public final Object b() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        // Both modes pass the same value, so the mode has no effect here. A null value is handed
        // over unchanged.
        switch (this.mode) {
            case 0:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}
