// Stands in for androidx.lifecycle.ViewModelStoreOwner under its minified name (g = getViewModelStore).
package androidx.lifecycle;

public interface h0_2 extends ViewModelStoreOwner {
    g0_2 g();

    @Override
    default ViewModelStore getViewModelStore() {
        return g();
    }
}
