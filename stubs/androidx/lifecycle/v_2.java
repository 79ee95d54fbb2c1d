// Stands in for androidx.lifecycle.LifecycleOwner under its minified name (h = getLifecycle).
package androidx.lifecycle;

public interface v_2 extends LifecycleOwner {
    x_2 h();

    @Override
    default Lifecycle getLifecycle() {
        return h();
    }
}
