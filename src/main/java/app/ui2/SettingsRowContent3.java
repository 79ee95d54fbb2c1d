/*
 * Draws the row's icon through O.D0_2.a with a tint computed from color, using alpha 0.75f when
 * enabled and 0.45f when not, and a modifier from c_2.k with 20.
 */
package app.ui2;

import kotlin.jvm.functions.Function3;

/** Leading icon of a settings row, dimmed when the row is disabled. */
public final class SettingsRowContent3 implements Function3 {
    public final long color;
    public final boolean enabled;
    public final q0.f_2 icon;

    public SettingsRowContent3(long color, boolean enabled, q0.f_2 icon) {
        this.color = color;
        this.enabled = enabled;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object $this$SettingsRow, Object p2, Object p3) {
        z.k0_2 SettingsRow = (z.k0_2) $this$SettingsRow;
        R.p_2 composer = (R.p_2) p2;
        int flags = ((Number) p3).intValue();
        D3.l_2.f(SettingsRow, "$this$SettingsListRow");
        // Mask 17 checks bits 0 and 4 together. Only the result 16, combined with composer.E(),
        // skips drawing.
        if ((flags & 17) == 16 && composer.E()) {
            composer.S();
        } else {
            // For example, enabled false gives k0.t_2.b(0.45f, color), and enabled true gives
            // 0.75f.
            long tint = k0.t_2.b(this.enabled ? 0.75f : 0.45f, this.color);
            d0.q_2 modifier = androidx.compose.foundation.layout.c_2.k(d0.n_2.a, 20);
            O.D0_2.a(this.icon, null, modifier, tint, composer, 432, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
