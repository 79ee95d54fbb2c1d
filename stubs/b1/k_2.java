// Stand-in for androidx.compose.ui.window.AndroidPopup_androidKt: a = Popup(popupPositionProvider,
// onDismissRequest, properties, content). No window is made: the content is recorded in a "popup" node of the
// screen tree, whose value dismisses it (onDismissRequest).
package b1;

import androidx.compose.runtime.ScreenNode;

public final class k_2 {
    private k_2() {
    }

    public static void a(w_2 positionProvider, Object onDismissRequest, x_2 properties, Object content, Object composer,
            int changed, int defaults) {
        ScreenNode popup = C0.Nodes.open("popup", null);
        try {
            if (onDismissRequest != null) {
                popup.value = C0.Nodes.action(onDismissRequest);
            }
            C0.Nodes.slot(content, composer, 0);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }
}
