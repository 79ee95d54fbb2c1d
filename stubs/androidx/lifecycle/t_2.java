// Stands in for androidx.lifecycle.LifecycleEventObserver under its minified name (b = onStateChanged).
package androidx.lifecycle;

public interface t_2 extends LifecycleEventObserver {
    void b(v_2 source, n_2 event);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        b(source instanceof v_2 ? (v_2) source : null, n_2.of(event));
    }
}
