/*
 * Turns a boolean into a two-argument suspend function that yields that same boolean. invoke
 * unboxes the first argument and calls create, which builds a fresh instance holding it in value.
 * invokeSuspend then rethrows a failed result and returns value boxed, so the value of the
 * instance invoke was called on is never read.
 */
package app.quicknote2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanSuspendLambda extends SuspendLambda implements Function2 {
    public boolean value;

    public BooleanSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    private final Object invoke(boolean z, Continuation continuation) {
        return ((BooleanSuspendLambda) create(Boolean.valueOf(z), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return invoke(((Boolean) obj).booleanValue(), (Continuation) obj2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches invoke's argument pair of value and continuation.
        BooleanSuspendLambda booleanSuspendLambda = new BooleanSuspendLambda(2, continuation);
        booleanSuspendLambda.value = ((Boolean) obj).booleanValue();
        return booleanSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(this.value);
    }
}
