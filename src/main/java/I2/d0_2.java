/*
 * Calls StoreUpdate.ColorSchemeOption again, on whatever composer k is given, with the option,
 * label, selected state, click handler and modifier captured at construction.
 */
package I2;

/**
 * StoreUpdate.ColorSchemeOption's restart lambda (R8-merged, kind 4): redraws the same colour
 * option.
 */
public final class d0_2 implements C3.d_2 {
    public final E_2 option;
    public final String label;
    public final boolean selected;
    public final C3.a_2 onClick;
    public final d0.q_2 modifier;
    public final int changed;
    public final int kind;

    public d0_2(E_2 option, String label, boolean selected, C3.a_2 onClick, d0.q_2 modifier, int changed, int kind) {
        this.option = option;
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object k(Object composer, Object changedFlags) {
        // The flags passed on come from the captured changed value with bit 0 set (4 becomes 5, 5
        // stays 5), sent through R.d_2.e0; k's own changedFlags argument is not read.
        app.ui2.StoreUpdate.ColorSchemeOption(option, label, selected, onClick, modifier, (R.p_2) composer, R.d_2.e0(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
