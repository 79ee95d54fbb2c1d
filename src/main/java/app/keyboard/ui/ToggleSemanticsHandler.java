/*
 * Holds two callbacks and, by mode, does one of two things. Mode 0 runs an operation and picks a
 * callback from its Boolean result. The other mode attaches both callbacks to a semantics
 * receiver, wrapping the first in DelegatingAction mode 1 and the second in mode 2.
 */
package app.keyboard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleSemanticsHandler implements Function1 {
    public final int mode;
    public final Function0 onTrue;
    public final Function0 onFalse;

    public ToggleSemanticsHandler(Function0 actionCallback, Function0 actionCallback2, int i) {
        this.mode = i;
        this.onTrue = actionCallback;
        this.onFalse = actionCallback2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Runs the operation, then the callback that matches its result.
                Function0 actionCallback = (Function0) obj;
                Intrinsics.checkNotNullParameter(actionCallback, "operation");
                // The result is unboxed, so an operation returning null fails here with
                // NullPointerException before any callback runs. The same Boolean is returned to
                // the caller.
                Boolean toggled = (Boolean) actionCallback.invoke();
                Function0 actionCallback2 = toggled.booleanValue() ? this.onTrue : this.onFalse;
                actionCallback2.invoke();
                return toggled;
            default:
                J0.j semantics = (J0.j) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // The bound references capture the callback objects held at this moment. The
                // second callback is set under J0.i_2.c inside a J0.a_2 whose first argument is
                // null.
                J0.u_2.e(semantics, new DelegatingAction(this.onTrue::invoke, 1));
                semantics.j(J0.i_2.c, new J0.a_2(null, new DelegatingAction(this.onFalse::invoke, 2)));
                return Unit.INSTANCE;
        }
    }
}
