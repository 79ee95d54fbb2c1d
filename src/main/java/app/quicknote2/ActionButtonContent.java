/*
 * Composes one button from its nine constructor values. compact picks the sizes, and selected
 * picks the container color. The title and subtitle go into a ButtonLabelContent, which k passes
 * to O.O0_2.b as the button's content along with onClick and enabled. k runs that body unless the
 * low two bits of its second argument equal 2 and composer.E() returns true; in that case it calls
 * composer.S() instead.
 */
package app.quicknote2;

public final class ActionButtonContent implements C3.d_2 {
    public final d0.q_2 modifier;
    public final boolean compact;
    public final boolean selected;
    public final O.Q_2 colors;
    public final long tint;
    public final C3.a_2 onClick;
    public final boolean enabled;
    public final String title;
    public final String subtitle;

    public ActionButtonContent(d0.q_2 modifier, boolean compact, boolean selected, O.Q_2 colors, long tint, C3.a_2 onClick, boolean enabled, String title, String subtitle) {
        this.modifier = modifier;
        this.compact = compact;
        this.selected = selected;
        this.colors = colors;
        this.tint = tint;
        this.onClick = onClick;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
            boolean z2 = this.compact;
            // With compact true, f is 42, the corner is 12 and the horizontal padding is 11; with
            // false they are 49, 15 and 20. The vertical padding is 8 either way and fills the
            // second and fourth slots of z.d0_2.
            float f = z2 ? 42 : 49;
            d0.q_2 f2 = androidx.compose.foundation.layout.c_2.g(this.modifier, f, 0.0F, 2);
            F.d_2 shape = F.e_2.a(z2 ? 12 : 15);
            float f4 = z2 ? 11 : 20;
            float f3 = 8;
            z.d0_2 padding = new z.d0_2(f4, f3, f4, f3);
            boolean z3 = this.selected;
            O.Q_2 color2 = this.colors;
            long j = z3 ? color2.h : color2.a;
            long j2 = k0.t_2.g;
            O.A_2 buttonColors = O.B_2.a((O.Q_2) composer.l(O.T_2.a)).a(j, this.tint, j2, j2);
            Z.a_2 label = Z.f_2.b(-1161445244, new ButtonLabelContent(this.title, this.subtitle, z2), composer);
            O.O0_2.b(this.onClick, f2, this.enabled, shape, buttonColors, null, null, padding, null, label, composer, 805306368, 352);
        } else {
            composer.S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
