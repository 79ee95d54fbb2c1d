// Stands in for the DisposableEffect bodies of androidx.lifecycle.compose under an invented name: kind 4
// (LifecycleEventEffect) runs the current callback on its event; kind 5 (LifecycleStartEffect) runs the
// effects on ON_START and their stop result on ON_STOP or disposal.
package lazylist;

import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ObserverLambda implements Function1 {
    public final LifecycleOwner owner;
    public final Object target;
    public final Object action;
    public final int kind;

    public ObserverLambda(LifecycleOwner owner, Object target, Object action, int kind) {
        this.owner = owner;
        this.target = target;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object disposableEffectScope) {
        R.G_2 scope = (R.G_2) disposableEffectScope;
        Lifecycle lifecycle = owner.getLifecycle();
        if (kind == 4) {
            Lifecycle.Event event = (Lifecycle.Event) target;
            State currentOnEvent = (State) action;
            LifecycleEventObserver observer = (source, e) -> {
                if (e == event) {
                    ((Function0) currentOnEvent.getValue()).invoke();
                }
            };
            lifecycle.addObserver(observer);
            return scope.onDispose(() -> {
                lifecycle.removeObserver(observer);
                return Unit.INSTANCE;
            });
        }
        J1.i_2 effectScope = (J1.i_2) target;
        Function1 effects = (Function1) action;
        J1.j[] result = new J1.j[1];
        LifecycleEventObserver observer = (source, e) -> {
            if (e == Lifecycle.Event.ON_START) {
                result[0] = (J1.j) effects.invoke(effectScope);
            } else if (e == Lifecycle.Event.ON_STOP && result[0] != null) {
                result[0].a();
                result[0] = null;
            }
        };
        lifecycle.addObserver(observer);
        return scope.onDispose(() -> {
            lifecycle.removeObserver(observer);
            if (result[0] != null) {
                result[0].a();
                result[0] = null;
            }
            return Unit.INSTANCE;
        });
    }
}
