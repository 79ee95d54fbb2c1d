/*
 * Re-invokes UiHelpers.SettingsRow with the captured row arguments and the composer it receives,
 * so the same row can be drawn again later from the stored values.
 */
package app.ui2;

import kotlin.jvm.functions.Function3;

public final class SettingsRowContent4 implements C3.d_2 {
    public final String title;
    public final String description;
    public final q0.f_2 icon;

    public final d0.q_2 modifier;
    public final boolean selected;
    public final C3.a_2 onToggle;
    public final Function3 trailing;

    public final int changedBits;

    public SettingsRowContent4(String title, String description, q0.f_2 icon, d0.q_2 modifier, boolean selected, C3.a_2 onToggle, Function3 trailing, int changedBits) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.modifier = modifier;
        this.selected = selected;
        this.onToggle = onToggle;
        this.trailing = trailing;
        this.changedBits = changedBits;
    }

    @Override
    public final Object k(Object p0, Object p1) {
        R.p_2 composer = (R.p_2)p0;
        ((Integer)p1).getClass();
        // Bit 1 is forced on before R.d_2.e0: a stored changedBits of 6 becomes 7, while 7 stays
        // 7.
        int updatedChanged = R.d_2.e0(this.changedBits | 1);
        C3.a_2 onToggle = this.onToggle;
        Function3 trailing = this.trailing;
        UiHelpers.SettingsRow(this.title, this.description, this.icon, this.modifier, this.selected, onToggle, trailing, composer, updatedChanged);
        return kotlin.Unit.INSTANCE;
    }
}
