/*
 * Adapts a Function0 returning a j0.c_2 to ValueProvider, unwrapping field a as a long on every
 * value call.
 */
package app.asr.flow;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionObserver implements ValueProvider, FunctionAdapter {
    public final Function0 callback;

    public SelectionObserver(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final long value() {
        return ((j0.c_2) this.callback.invoke()).a;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.callback;
    }

    public final boolean equals(Object obj) {
        // Any adapter that is both a ValueProvider and a FunctionAdapter over an equal callback
        // counts as equal. hashCode uses the callback too, keeping the two consistent.
        return (obj instanceof ValueProvider) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    public final int hashCode() {
        return this.callback.hashCode();
    }
}
