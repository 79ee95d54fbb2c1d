// Stand-in for androidx.compose.material3.ScaffoldKt: a scaffold node with its top bar, content (given zero padding), bottom bar, snackbar host and button.
package O;

public final class V1_2 {
    private V1_2() {
    }

    /** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content) */
    public static void a(Object modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton, int fabPosition,
            long containerColor, long contentColor, Object contentWindowInsets, Object content, Object composer, int changed, int mask) {
        C0.Nodes.open("scaffold", C0.Nodes.mod(modifier));
        try {
            C0.Nodes.slot(topBar, composer, 0);
            C0.Nodes.slot(content, new z.d0_2(0f, 0f, 0f, 0f), composer, 0);
            C0.Nodes.slot(bottomBar, composer, 0);
            C0.Nodes.slot(floatingActionButton, composer, 0);
            C0.Nodes.slot(snackbarHost, composer, 0);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }
}
