// Stand-in for androidx.compose.foundation.lazy.LazyListStateKt (rememberLazyListState).
package A;

import androidx.compose.runtime.Composer;

public final class H_2 {
    private H_2() {
    }

    /** rememberLazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset); mask 1/2: 0 */
    public static E_2 a(int initialIndex, int initialOffset, Object composer, int mask) {
        Composer c = (Composer) composer;
        // Only remembered here; the library uses rememberSaveable, restoring position after
        // recreation.
        Object v = c.rememberedValue();
        if (!(v instanceof E_2)) {
            v = new E_2((mask & 1) != 0 ? 0 : initialIndex, (mask & 2) != 0 ? 0 : initialOffset);
            c.updateRememberedValue(v);
        }
        return (E_2) v;
    }
}
