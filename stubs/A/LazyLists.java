// Stand-in for androidx.compose.foundation.lazy.LazyDslKt (LazyColumn, LazyRow): every item the content declares goes into a list node (nothing is measured, so all are shown).
package A;

import androidx.compose.runtime.ScreenNode;

public final class LazyLists {
    private LazyLists() {
    }

    /** LazyColumn / LazyRow body: kind is "column" or "row"; content is LazyListScope.() -> Unit */
    public static ScreenNode list(String kind, Object modifier, E_2 state, Object content, Object composer) {
        g_2 scope = new g_2();
        C0.Nodes.call(content, scope);
        ScreenNode n = C0.Nodes.open("list", C0.Nodes.mod(modifier));
        n.value = kind;
        try {
            java.util.List<Object> keys = scope.emit(composer);
            if (state != null) {
                state.shown(keys.size(), keys);
            }
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
        return n;
    }
}
