package app.ui2;

import kotlin.jvm.functions.Function1;

/**
 * A choice row's click in an expandable settings row (kind 1, the one kind a file builds: the
 * speech provider rows of SettingsContentLambda): hands the row's value to the choice handler,
 * then collapses the row, as the layout rows' DeferredAction kind 17 does.
 */
public final class DismissAction implements C3.a_2 {
    public final Function1 onSelect;
    public final Object value;
    public final C3.a_2 collapse;
    public final int kind;

    public DismissAction(Function1 onSelect, Object value, C3.a_2 collapse, int kind) {
        this.onSelect = onSelect;
        this.value = value;
        this.collapse = collapse;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        this.onSelect.invoke(this.value);
        this.collapse.b();
        return kotlin.Unit.INSTANCE;
    }
}
