// Stand-in for androidx.compose.foundation.lazy.grid.LazyGridScope (LazyGridIntervalContent): collects the items a lazy grid's content declares.
package B;

import java.util.ArrayList;
import java.util.List;

public class j {
    final List<Object[]> items = new ArrayList<>();

    /** item(key, span, contentType = null, content: LazyGridItemScope.() -> Unit), the defaults' static form */
    public static void W(j scope, Object key, Object span, Object content) {
        scope.items.add(new Object[] {key, span, content});
    }

    /** Runs every item's content under the open node and returns the keys in order. */
    List<Object> emit(Object composer) {
        List<Object> keys = new ArrayList<>();
        for (Object[] item : items) {
            keys.add(item[0] != null ? item[0] : keys.size());
            androidx.compose.runtime.ScreenTree.open("item");
            try {
                C0.Nodes.call(item[2], ItemScope.INSTANCE, composer, 0);
            } finally {
                androidx.compose.runtime.ScreenTree.close();
            }
        }
        return keys;
    }

    /** LazyVerticalGrid's body: the content declares its items into a new scope, each is shown under one grid node. */
    public static androidx.compose.runtime.ScreenNode grid(b_2 columns, Object modifier, F_2 state, Object content, Object composer) {
        j scope = new j();
        C0.Nodes.call(content, scope);
        androidx.compose.runtime.ScreenNode node = show(scope, modifier, state, composer);
        node.value = columns == null ? null : columns.count;
        return node;
    }

    /** A lazy grid's LazyLayout: the items of a scope already filled (the grid's item provider) under one grid node. */
    public static androidx.compose.runtime.ScreenNode show(j scope, Object modifier, F_2 state, Object composer) {
        androidx.compose.runtime.ScreenNode node = C0.Nodes.open("grid", C0.Nodes.mod(modifier));
        try {
            List<Object> keys = scope.emit(composer);
            if (state != null) {
                state.c.setValue(new t_2(R.d_2.C((androidx.compose.runtime.Composer) composer), keys));
            }
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
        return node;
    }
}
