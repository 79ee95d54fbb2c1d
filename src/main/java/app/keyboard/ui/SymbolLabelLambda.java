/*
 * Acts as a one-argument lambda in three modes. Modes 0 and 1 name a symbol in a semantics
 * receiver, prefixing the label with one of two fixed words. Any other mode writes a Boolean into
 * a ToggleHolder kept in the same field.
 */
package app.keyboard.ui;

import app.state.ToggleHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SymbolLabelLambda implements Function1 {
    /**
     * Holds a String in modes 0 and 1 and a ToggleHolder otherwise. It is not final, so the
     * no-argument form starts at null and can be set after construction.
     */
    public Object label;
    public final int mode;

    public SymbolLabelLambda() {
        this.mode = 2;
    }

    public SymbolLabelLambda(String str, int i) {
        this.mode = i;
        this.label = str;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.mode) {
            case 0:
                J0.j semantics = (J0.j) p0;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                J0.u_2.f(semantics, "快捷符号 " + ((String) this.label));
                return Unit.INSTANCE;
            case 1:
                J0.j semantics2 = (J0.j) p0;
                Intrinsics.checkNotNullParameter(semantics2, "$this$semantics");
                J0.u_2.f(semantics2, "符号 " + ((String) this.label));
                return Unit.INSTANCE;
            default:
                boolean booleanValue = (Boolean) p0;
                ToggleHolder toggleHolder = (ToggleHolder) this.label;
                // While the holder is still null, the value is dropped without error.
                if (toggleHolder != null) {
                    toggleHolder.checked = booleanValue;
                }
                return Unit.INSTANCE;
        }
    }
}
