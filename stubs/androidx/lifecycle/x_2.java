// Stands in for androidx.lifecycle.LifecycleRegistry under its minified name: d = the current state,
// j = its flow, a/f = add/removeObserver, d(event) = handleLifecycleEvent, g = setCurrentState.
package androidx.lifecycle;

public class x_2 extends LifecycleRegistry {
    public o_2 d = o_2.INITIALIZED;
    public final R3.e0_2 j = new R3.e0_2(o_2.INITIALIZED);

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
