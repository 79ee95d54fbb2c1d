package app.keyboard.ui2;

/**
 * The press handler of a revealed, enabled voice action button (VoiceInputComposables.VoiceActionButton
 * keys it on the button's command): a press that lifts on the button while it is selectable hands
 * the command to the current select handler, as the button's accessibility click does.
 */
public final class RefreshRequest implements C3.d_2 {
    public final String command;
    public final T3.c_2 scope;
    public final R.Z_2 pressJob;
    public final t.b_2 pressScale;
    public final R.Z_2 selectable;
    public final R.Z_2 onSelect;

    public RefreshRequest(String command, T3.c_2 scope, R.Z_2 pressJob, t.b_2 pressScale, R.Z_2 selectable, R.Z_2 onSelect,
            Object completion) {
        this.command = command;
        this.scope = scope;
        this.pressJob = pressJob;
        this.pressScale = pressScale;
        this.selectable = selectable;
        this.onSelect = onSelect;
    }

    @Override
    public final Object k(Object pointerScope, Object continuation) {
        return app.gesture.PressGesturesKt.selectOnRelease((androidx.compose.ui.input.pointer.PointerInputScope) pointerScope,
                this.command, this.selectable, this.onSelect, (kotlin.coroutines.Continuation) continuation);
    }
}
