/*
 * Captures every argument of AsrSettingsUi.labeledTextField and, when called with a composer,
 * passes them on unchanged apart from the flags.
 */
package app.ui2;

public final class ProperNounContentLambda implements C3.d_2 {
    public final String label;
    public final String value;
    public final q0.f_2 icon;
    public final d0.q_2 modifier;
    public final C3.a_2 onClick;
    public final C3.d_2 trailing;
    public final int flags;
    public final int defaults;

    public ProperNounContentLambda(String label, String value, q0.f_2 icon, d0.q_2 modifier, C3.a_2 onClick, C3.d_2 trailing, int i, int i2) {
        this.label = label;
        this.value = value;
        this.icon = icon;
        this.modifier = modifier;
        this.onClick = onClick;
        this.trailing = trailing;
        this.flags = i;
        this.defaults = i2;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // flags gets its lowest bit set before R.d_2.e0, so 0 becomes 1, while defaults passes
        // through as given; the second argument of k is not used.
        AsrSettingsUi.labeledTextField(this.label, this.value, this.icon, this.modifier, this.onClick, this.trailing, (R.p_2) obj, R.d_2.e0(this.flags | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
