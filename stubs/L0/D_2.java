// Stand-in for androidx.compose.ui.text.SpanStyleKt's defaults: font size 14 sp (a), letter spacing 0 sp (b), background transparent (c), foreground black (d).
package L0;

public final class D_2 {
    public static final long a = X0.TextUnitBits.f(14f);
    public static final long b = X0.TextUnitBits.f(0f);
    public static final long c = k0.t_2.f;
    public static final W0.m_2 d = new W0.l_2(k0.t_2.b);

    private D_2() {
    }
}
