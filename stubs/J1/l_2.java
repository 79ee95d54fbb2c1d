// Stands in for androidx.lifecycle.compose.LocalLifecycleOwnerKt under its minified name (a =
// LocalLifecycleOwner, which the host provides; absent, reading it fails as in the library).
package J1;

public final class l_2 {
    public static final R.R0_2 a = new R.R0_2(() -> {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    });

    private l_2() {
    }
}
