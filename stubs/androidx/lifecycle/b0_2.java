// Stands in for androidx.lifecycle.ViewModel under its minified name (d = onCleared).
package androidx.lifecycle;

public abstract class b0_2 extends ViewModel {
    /** onCleared() under its minified name: what a view model does when its store clears it. */
    protected void d() {
    }

    @Override
    protected void onCleared() {
        d();
    }
}
