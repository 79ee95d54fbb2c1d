// Stand-in for androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller: holds a screen's remembered coroutine scope (d).
package R;

public final class x_2 {
    public final T3.c_2 d;

    public x_2(Object scope) {
        this.d = scope instanceof T3.c_2 ? (T3.c_2) scope : new T3.c_2(((kotlinx.coroutines.CoroutineScope) scope).getCoroutineContext());
    }
}
