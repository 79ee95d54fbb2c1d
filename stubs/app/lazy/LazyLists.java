// Stand-in for androidx.compose.foundation.lazy.LazyDslKt (LazyColumn) under the invented name app.lazy.LazyLists (the list node of A.LazyLists).
package app.lazy;

public final class LazyLists {
    private LazyLists() {
    }

    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content) */
    public static void lazyColumn(Object modifier, Object state, Object contentPadding, boolean reverseLayout, Object verticalArrangement, Object horizontalAlignment,
            Object flingBehavior, boolean userScrollEnabled, Object content, Object composer, int changed, int mask) {
        A.LazyLists.list("column", modifier, state instanceof A.E_2 ? (A.E_2) state : null, content, composer);
    }
}
