package app.keyboard.ui;

import kotlin.jvm.functions.Function1;

/**
 * The properties block of Modifier.clearAndSetSemantics that a settings row's trailing switch takes
 * (kinds 22 to 24 in SettingsRowContent2 and ExpandableRowContent, 27 in CheckedSwitchRow, which
 * named it app.ui.ChangeHandler; SettingsButtonContent2's app.quicknote2.InputValidation(18) is
 * it too, as are the note settings rows' CombinedFlow(19, 20) in SettingsContentSlots): it sets no property, so the switch's own semantics are cleared
 * and the clickable row is what accessibility reads and clicks.
 */
public final class JoinTransform implements Function1 {
    public final int kind;

    public JoinTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        D3.l_2.f(receiver, "$this$clearAndSetSemantics");
        return kotlin.Unit.INSTANCE;
    }
}
