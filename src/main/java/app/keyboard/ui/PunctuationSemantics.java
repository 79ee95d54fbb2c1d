package app.keyboard.ui;

import kotlin.jvm.functions.Function1;

/** A two-symbol key's semantics: the tapped symbol as its description, the swiped one as its state. */
public final class PunctuationSemantics implements Function1 {
    public final int kind;
    public final String primary;
    public final String secondary;

    public PunctuationSemantics(int kind, String primary, String secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object obj) {
        J0.j semantics = (J0.j) obj;
        D3.l_2.f(semantics, "$this$semantics");
        J0.u_2.f(semantics, this.primary);
        J0.u_2.j(semantics, this.secondary);
        return kotlin.Unit.INSTANCE;
    }
}
