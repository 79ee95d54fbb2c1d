/*
 * Supplies the trailing content for a settings row: each invocation either calls composer.S() or
 * draws a switch showing the stored checked and enabled flags, with a modifier built from a
 * JoinTransform kept in the composer between calls.
 */
package app.ui2;

import app.keyboard.ui.JoinTransform;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CheckedSwitchRow implements Function3 {
    public final boolean checked;
    public final boolean enabled;

    public CheckedSwitchRow(boolean checked, boolean enabled) {
        this.checked = checked;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        z.k0_2 scope = (z.k0_2)p0;
        R.p_2 composer = (R.p_2)p1;
        int $changed = ((Number)p2).intValue();
        D3.l_2.f(scope, "$this$SettingsListRow");
        // Bits 16 and 1 are tested together: with $changed of 16 and composer.E() true the switch
        // is not drawn, while 17 or 0 always draws it.
        if (($changed & 17) == 16 && composer.E()) {
            composer.S();
        } else {
            d0.n_2 companion = d0.n_2.a;
            composer.Y(899117807);
            Object remembered = composer.O();
            if (remembered == R.l_2.a) {
                remembered = new JoinTransform(27);
                composer.i0(remembered);
            }

            Function1 semanticsBlock = (Function1)remembered;
            composer.q(false);
            d0.q_2 switchModifier = J0.l_2.a(companion, semanticsBlock);
            androidx.compose.material3.a_2.a(this.checked, null, switchModifier, null, this.enabled, null, null, composer, 48, 104);
        }

        return kotlin.Unit.INSTANCE;
    }
}
