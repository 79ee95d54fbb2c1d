// Stand-in for androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState under an invented name (A.H_2.a).
package lazylist;

public final class ColorSourceDefaults {
    private ColorSourceDefaults() {
    }

    public static ColorSource remember(int initialIndex, int initialOffset, Object composer, int mask) {
        return new ColorSource(A.H_2.a(initialIndex, initialOffset, composer, mask));
    }
}
