/*
 * Passes the opposite of the captured $label to $enabled when $onToggle is false, and does nothing
 * otherwise.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

public final class ToggleInvoker implements C3.a_2 {
    public final boolean $onToggle;
    public final Function1 $enabled;
    public final boolean $label;

    public ToggleInvoker(Function1 enabled, boolean onToggle, boolean label) {
        this.$onToggle = onToggle;
        this.$enabled = enabled;
        this.$label = label;
    }

    @Override
    public final Object b() {
        // With $onToggle false and $label true, $enabled receives false.
        if (!this.$onToggle) {
            this.$enabled.invoke(Boolean.valueOf(!this.$label));
        }
        return kotlin.Unit.INSTANCE;
    }
}
