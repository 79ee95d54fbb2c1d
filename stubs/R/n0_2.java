// Stand-in for androidx.compose.runtime.RecomposeScopeImpl: d is the restart block; invalidate() recomposes the screen (which always recomposes from its root).
package R;

import androidx.compose.runtime.ScreenComposition;

public class n0_2 extends runtime.RestartScope {
    public Object d;
    final ScreenComposition composition;

    public n0_2(ScreenComposition composition) {
        this.composition = composition;
    }

    public void invalidate() {
        if (composition != null) {
            composition.invalidate();
        }
    }

    public void c() {
        invalidate();
    }
}
