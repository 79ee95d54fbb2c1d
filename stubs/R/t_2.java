// Stand-in for androidx.compose.runtime.CompositionImpl as a recompose scope's owner: p(scope, instance) invalidates the screen.
package R;

import androidx.compose.runtime.ScreenComposition;

public class t_2 {
    public final ScreenComposition composition;

    public t_2(ScreenComposition composition) {
        this.composition = composition;
    }

    public void p(n0_2 scope, Object instance) {
        composition.invalidate();
    }
}
