// Stand-in for androidx.compose.material3.ModalBottomSheetKt: the sheet node with its content (its value: the dismiss request), and rememberModalBottomSheetState.
package O;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScreenNode;

public final class p1_2 {
    private p1_2() {
    }

    /** ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content: ColumnScope.() -> Unit) */
    public static void a(Object onDismissRequest, Object modifier, d2_2 sheetState, float sheetMaxWidth, Object shape, long containerColor,
            long contentColor, float tonalElevation, long scrimColor, Object dragHandle, Object contentWindowInsets, Object properties, Object content,
            Object composer, int changed, int changed1, int mask) {
        ScreenNode n = C0.Nodes.open("sheet", C0.Nodes.mod(modifier));
        try {
            n.value = C0.Nodes.action(onDismissRequest);
            C0.Nodes.slot(dragHandle, composer, 0);
            C0.Nodes.slot(content, z.y_2.a, composer, 0);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /** rememberModalBottomSheetState(skipPartiallyExpanded): the sheet is shown as it enters the composition */
    public static d2_2 f(int changed, int mask, Object composer, boolean skipPartiallyExpanded) {
        Composer c = (Composer) composer;
        Object v = c.rememberedValue();
        if (!(v instanceof d2_2)) {
            v = new d2_2((mask & 1) == 0 && skipPartiallyExpanded);
            c.updateRememberedValue(v);
        }
        return (d2_2) v;
    }
}
