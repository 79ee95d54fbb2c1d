// Stand-in for androidx.compose.material3.ProgressIndicatorKt: linear and circular progress indicators as progress nodes (value: the progress, or null while indeterminate).
package O;

import androidx.compose.runtime.ScreenNode;

public final class L1_2 {
    private L1_2() {
    }

    /** LinearProgressIndicator(progress: () -> Float, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator) */
    public static void b(Object progress, Object modifier, long color, long trackColor, int strokeCap, float gapSize, Object drawStopIndicator,
            Object composer, int changed) {
        ScreenNode n = C0.Nodes.leaf("progress", null, C0.Nodes.mod(modifier));
        n.value = C0.Nodes.call(progress);
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap), indeterminate */
    public static void c(float strokeWidth, int strokeCap, int changed, int mask, long color, long trackColor, Object composer, Object modifier) {
        C0.Nodes.leaf("progress", null, C0.Nodes.mod(modifier));
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap), indeterminate */
    public static void a(float strokeWidth, int strokeCap, int changed, int mask, long color, long trackColor, Object composer, Object modifier) {
        C0.Nodes.leaf("progress", null, C0.Nodes.mod(modifier));
    }
}
