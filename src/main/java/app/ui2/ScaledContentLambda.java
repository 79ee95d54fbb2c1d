/*
 * Re-runs AppSupport.verticalDivider2 with the captured strength and the composer it receives. The
 * incoming changed value is dropped, index ORed with 1 goes through updateChangedFlags as the
 * changed argument, and count is passed as the last int, so index 2 becomes 3 first.
 */
package app.ui2;

import C3.Action2;
import R.ComposeHelpers;
import R.Composer;
import kotlin.Unit;

public final class ScaledContentLambda implements Action2 {
    public final float strength;
    public final int index;
    public final int count;

    public ScaledContentLambda(int index, int count, float strength) {
        this.strength = strength;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer mainContainerBackground = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AppSupport.verticalDivider2(this.strength, mainContainerBackground, ComposeHelpers.updateChangedFlags(this.index | 1), this.count);
        return Unit.INSTANCE;
    }
}
