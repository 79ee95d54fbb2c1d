// Stands in for androidx.lifecycle.LifecycleRegistry under its minified name: d = the current state,
// j = its flow, a/f = add/removeObserver, d(event) = handleLifecycleEvent, g = setCurrentState.
package androidx.lifecycle;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class x_2 extends LifecycleRegistry {
    public o_2 d = o_2.INITIALIZED;
    public final MutableStateFlow<o_2> j = StateFlowKt.MutableStateFlow(o_2.INITIALIZED);

    public x_2(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected void stateChanged(Lifecycle.State next) {
        this.d = o_2.of(next);
        this.j.setValue(this.d);
    }

    public final void a(LifecycleObserver observer) {
        addObserver(observer);
    }

    public final void f(LifecycleObserver observer) {
        removeObserver(observer);
    }

    public final void d(n_2 event) {
        handleLifecycleEvent(event.real());
    }

    public final void g(o_2 state) {
        setCurrentState(state.real());
    }
}
