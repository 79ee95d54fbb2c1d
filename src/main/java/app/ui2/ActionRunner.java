/*
 * Holds a callback and a ProviderId; when b() runs, it calls the callback with that id and returns
 * Unit.
 */
package app.ui2;

import app.settings.ProviderId;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements C3.a_2 {
    public final int kind;
    public final Function1 action;
    public final ProviderId argument;

    public ActionRunner(Function1 function1, ProviderId providerId, int i) {
        this.kind = i;
        this.action = function1;
        this.argument = providerId;
    }

    @Override
    public final Object b() {
        // Both kind branches make the same call, so kind does not change what happens.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
