// Stands in for androidx.lifecycle.compose.LocalLifecycleOwner under an invented name (the same local).
package lifecyclecompose;

public final class LifecycleLocal {
    public static final R.R0_2 localOwner = J1.l_2.a;

    private LifecycleLocal() {
    }
}
