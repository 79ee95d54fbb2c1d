/*
 * Defers a call to one of two symbol-rail composables with three padding values, a change callback
 * and bits, run when a composer invokes it with itself and an Integer. Mode 0 calls
 * NineGridRailKt.QuickSymbolRail; any other mode calls KeyboardUtils.NumericSymbolRail with the
 * same arguments.
 */
package app.keyboard.ui;

import app.quicknote2.KeyboardUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelRenderer implements Function2 {
    public final float startPadding;
    public final int mode;
    public final float endPadding;
    public final float bottomPadding;
    public final Function1 onChange;
    /**
     * Passed on with the lowest bit set, through R.d_2.e0. The Integer given to invoke is not
     * used.
     */
    public final int flags;

    /**
     * The bits come before the mode here, the reverse of the order the two are assigned.
     */
    public PanelRenderer(float f, float f2, float f3, Function1 function1, int i, int i2) {
        this.mode = i2;
        this.startPadding = f;
        this.endPadding = f2;
        this.bottomPadding = f3;
        this.onChange = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0:
                R.p_2 composer = (R.p_2) p0;
                ((Integer) p1).intValue();
                NineGridRailKt.QuickSymbolRail(this.startPadding, this.endPadding, this.bottomPadding, this.onChange, composer, R.d_2.e0(this.flags | 1));
                return Unit.INSTANCE;
            default:
                R.p_2 composer2 = (R.p_2) p0;
                ((Integer) p1).intValue();
                KeyboardUtils.NumericSymbolRail(this.startPadding, this.endPadding, this.bottomPadding, this.onChange, composer2, R.d_2.e0(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
