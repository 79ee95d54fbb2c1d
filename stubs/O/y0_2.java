// Stand-in for androidx.compose.material3.FloatingActionButtonKt: a button node that runs onClick.
package O;

import androidx.compose.runtime.ScreenNode;

public final class y0_2 {
    private y0_2() {
    }

    /** FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, content) */
    public static void a(Object onClick, Object modifier, Object shape, long containerColor, long contentColor, Object elevation, Object content,
            Object composer, int changed) {
        ScreenNode n = C0.Nodes.open("button", C0.Nodes.mod(modifier));
        try {
            n.onClick = C0.Nodes.action(onClick);
            C0.Nodes.slot(content, composer, 0);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }
}
