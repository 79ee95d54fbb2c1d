// Stand-in for androidx.compose.foundation.contextmenu.ContextMenuScope under its minified name: a = the menu's item
// composables (each takes the colors), a(colors, composer, changed) = Content, which composes each item in turn.
package v;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public final List<Object> a = new ArrayList<>();

    public void a(b_2 colors, R.p_2 composer, int changed) {
        for (Object item : new ArrayList<>(a)) {
            C0.Nodes.call(item, colors, composer, 0);
        }
    }
}
