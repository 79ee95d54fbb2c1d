package app.keyboard.ui2;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * VoiceActionSlot's semantics block (rebuilt when the mode, enabled state, toggle, context or label change): a
 * button described by its label; while enabled its click toggles the mode as a tap on the pill does, else it is
 * marked disabled.
 */
public final class RewriteMessageContinuation implements Function1 {
    public final boolean quickNoteMode;
    public final boolean disabled;
    public final boolean enabled;
    public final R.Z_2 onToggle;
    public final Context context;
    public final String label;

    public RewriteMessageContinuation(boolean quickNoteMode, boolean disabled, boolean enabled, R.Z_2 onToggle,
            Context context, String label) {
        this.quickNoteMode = quickNoteMode;
        this.disabled = disabled;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.context = context;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj) {
        J0.j semantics = (J0.j) obj;
        D3.l_2.f(semantics, "$this$semantics");
        J0.u_2.h(semantics, 0);
        J0.u_2.f(semantics, this.label);
        if (this.enabled) {
            J0.u_2.e(semantics, (Function0) () -> {
                ((Function0) this.onToggle.getValue()).invoke();
                return Boolean.TRUE;
            });
        } else {
            J0.u_2.g(semantics);
        }
        return kotlin.Unit.INSTANCE;
    }
}
