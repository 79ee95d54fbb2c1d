// Stands in for androidx.compose.foundation.contextmenu's ContextMenuPopup under its minified name (c): a
// "popup" node whose click dismisses it; the menu's builder block is kept on the node, not run.
package v;

public final class n_2 {
    private n_2() {
    }

    public static void c(g_2 positionProvider, C3.a_2 onDismiss, d0.q_2 modifier, kotlin.jvm.functions.Function1 content,
            R.p_2 composer, int changed) {
        androidx.compose.runtime.ScreenNode node = androidx.compose.runtime.ScreenTree.add("popup");
        node.onClick = onDismiss;
        node.value = content;
    }
}
