package app.keyboard.ui2;

/**
 * Restart block of KeyColors.KeyboardTheme: repeats the call with the captured content and the
 * original changed flags (bit 0 set, as a restart does).
 */
public final class InputContext implements C3.d_2 {
    public final app.state2.ComposableLambda content;
    public final int changed;
    public final int kind;

    public InputContext(app.state2.ComposableLambda content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object k(Object composerArg, Object changedArg) {
        KeyColors.KeyboardTheme(content, (androidx.compose.runtime.Composer) composerArg, R.d_2.e0(changed | 1));
        return o3.y_2.a;
    }
}
