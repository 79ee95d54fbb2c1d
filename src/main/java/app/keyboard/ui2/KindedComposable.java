/*
 * Re-runs one of three composables around the captured content lambda, chosen by kind, using the
 * Composer from the first argument; the Integer second argument is unboxed but never read.
 */
package app.keyboard.ui2;

import app.state2.ComposableLambda;
import app.ui.actions.Action2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui2.SharedHelpersKt;
import app.ui2.ComposeUtils;
import kotlin.Unit;

public final class KindedComposable implements Action2 {

    public final ComposableLambda target;
    public final int changedFlags;
    public final int kind;

    public KindedComposable(ComposableLambda target, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        int kind = this.kind;
        ComposableLambda composableLambda = this.target;
        int i = this.changedFlags;
        // Kind 0 runs KeyboardTheme, kind 1 runs SurfaceWrapper, and every other value runs
        // StatusBarStyle; all three get the stored flags with the lowest bit set, passed through
        // updateChangedFlags.
        switch (kind) {
            case 0:
                KeyColors.KeyboardTheme(composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                SharedHelpersKt.SurfaceWrapper(composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                ComposeUtils.StatusBarStyle(composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }
}
