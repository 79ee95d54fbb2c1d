// Stands in for androidx.activity.compose.LocalActivityResultRegistryOwner under its minified name (a = the local;
// nothing provides it by default, so the launcher looks for the owner among the context's wrappers).
package c;

public final class g_2 {
    public static final R.R0_2 a = new R.R0_2(() -> null);

    private g_2() {
    }
}
