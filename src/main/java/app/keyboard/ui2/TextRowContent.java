/*
 * Draws one row of an icon followed by its text, both in textColor. The node's modifier comes from
 * c_2.e with 32, c_2.p with 56, and a_2.k with 16. Placement comes from z.k_2 built with 6, true
 * and z.m_2(2, 1), and alignment d0.b_2.n. text is both the icon's second argument and the string
 * given to O.e3_2.b with fontSize.
 */
package app.keyboard.ui2;

public final class TextRowContent implements C3.d_2 {
    public final q0.f_2 icon;
    public final String text;
    public final long textColor;
    public final long fontSize;
    public final boolean centered;

    public TextRowContent(q0.f_2 icon, String text, long textColor, long fontSize, boolean centered) {
        this.icon = icon;
        this.text = text;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.centered = centered;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            d0.n_2 companion = d0.n_2.a;
            d0.q_2 p = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.e(companion, 32), 56, 0.0f, 2);
            // 16 serves twice, as the a_2.k padding and as the value c_2.k gets for the icon's
            // modifier.
            float pad = 16;
            d0.q_2 k = androidx.compose.foundation.layout.a_2.k(p, pad, 0.0f, 2);
            z.e_2 column = z.n_2.a;
            z.j0_2 column2 = z.i0_2.b(new z.k_2(6, true, new z.m_2(2, 1)), d0.b_2.n, composer, 54);
            int rem2 = composer.P;
            R.j0_2 location = composer.n();
            d0.q_2 propagateMinConstraints = d0.a_2.d(composer, k);
            C0.k_2.a.getClass();
            C0.i_2 composeUiNode = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(composeUiNode);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, column2);
            R.d_2.a0(C0.j.e, composer, location);
            C0.h_2 composeUiNodeSetter = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), rem2)) {
                c1.a_2.s(rem2, composer, rem2, composeUiNodeSetter);
            }
            R.d_2.a0(C0.j.d, composer, propagateMinConstraints);
            d0.q_2 k2 = androidx.compose.foundation.layout.c_2.k(companion, pad);
            q0.f_2 imageVector = icon;
            String str = text;
            long j = textColor;
            O.D0_2.a(imageVector, str, k2, j, composer, 384, 0);
            // centered only picks the font weight, Q0.k_2.h when true and Q0.k_2.g when false.
            // Nothing in this method changes alignment from it.
            Q0.k_2 fontWeight = centered ? Q0.k_2.h : Q0.k_2.g;
            O.e3_2.b(str, null, j, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131026);
            composer.q(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
