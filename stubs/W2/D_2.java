// Stands in for an R8 outline holder: kotlin.collections.setOf(element), foundation's Canvas, rememberSaveableStateHolder, Icons getters;
// also androidx.activity.result.contract.ActivityResultContract under this minified name (the contract the import screen's launcher takes).
package W2;

import java.util.Set;

public abstract class D_2 extends androidx.activity.result.contract.ActivityResultContract<Object, Object> {
    protected D_2() {
    }

    public static Set q0(Object element) {
        return kotlin.collections.SetsKt.setOf(element);
    }

    /** Canvas(modifier, onDraw): a node that takes the modifier; nothing is drawn, so onDraw is kept, not run. */
    public static void g(d0.q_2 modifier, Object onDraw, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.ScreenNode node = C0.Nodes.leaf("canvas", null, modifier);
        node.value = onDraw;
    }

    /** rememberSaveableStateHolder(): one holder kept in this place of the composition. */
    public static a0.g_2 m0(androidx.compose.runtime.Composer composer) {
        return (a0.g_2) composer.cache(false, a0.g_2::new);
    }

    public static q0.f_2 Z() {
        return icons.MaterialIcons.get("Filled.TouchApp");
    }
}
