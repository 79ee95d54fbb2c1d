// Stand-in for androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller: holds a screen's remembered coroutine scope (a).
package R;

public final class x_2 {
    public final kotlinx.coroutines.CoroutineScope a;

    public x_2(kotlinx.coroutines.CoroutineScope scope) {
        this.a = scope;
    }
}
