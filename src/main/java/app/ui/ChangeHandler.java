package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * The properties block of Modifier.clearAndSetSemantics that a settings row's trailing switch takes
 * (kind 27, CheckedSwitchRow): it sets no property, so the switch's own semantics are cleared and
 * the clickable row is what accessibility reads and clicks.
 */
public final class ChangeHandler implements Function1 {
    public final int kind;

    public ChangeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        D3.l_2.f(receiver, "$this$clearAndSetSemantics");
        return kotlin.Unit.INSTANCE;
    }
}
