// Stand-in for androidx.compose.material3's SnackbarHost under the invented name app.ui.SlotHost: a snackbar host node
// that shows its state's snackbar, through the given snackbar content or as its message with its action as a button.
package app.ui;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.ScreenNode;
import androidx.compose.runtime.ScreenTree;

public final class SlotHost {
    private SlotHost() {
    }

    /** SnackbarHost(hostState, modifier, snackbar); defaults bit 4: the default snackbar. */
    public static void available(SlotContent hostState, Object modifier, Object snackbar, Object composer, int changed, int defaults) {
        C0.Nodes.open("snackbarHost", C0.Nodes.mod(modifier));
        try {
            SnackbarData data = hostState.getCurrentSnackbarData();
            if (data == null) {
                return;
            }
            if ((defaults & 4) == 0 && snackbar != null) {
                C0.Nodes.call(snackbar, data, composer, 0);
                return;
            }
            ScreenTree.add("text", data.getVisuals().getMessage());
            String action = data.getVisuals().getActionLabel();
            if (action != null) {
                ScreenNode button = ScreenTree.add("button", action);
                button.onClick = () -> {
                    data.performAction();
                    return kotlin.Unit.INSTANCE;
                };
            }
        } finally {
            ScreenTree.close();
        }
    }
}
