package app.quicknote2;

import androidx.compose.runtime.ScreenNode;
import androidx.compose.runtime.ScreenTree;
import java.util.List;

/**
 * The composable that RecomposeLambda's first kind re-runs (S): a block under the modifier with the
 * title, the value and each of the source's items; enabled and active stay on the block. No other
 * file shows what it draws.
 */
public final class H5 {
    private H5() {
    }

    public static void S(List source, d0.q_2 modifier, boolean enabled, boolean active, String title, String value, R.p_2 composer,
            int changed, int defaults) {
        ScreenNode block = C0.Nodes.open("column", C0.Nodes.mod(modifier));
        try {
            block.enabled = enabled;
            block.value = active;
            ScreenTree.add("text", title);
            ScreenTree.add("text", value);
            for (Object item : source) {
                ScreenTree.add("text", String.valueOf(item));
            }
        } finally {
            ScreenTree.close();
        }
    }
}
