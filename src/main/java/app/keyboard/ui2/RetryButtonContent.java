package app.keyboard.ui2;

/**
 * The content of the full keyboard's pending surface (MicBanner, StatsScreenContent kind 1), a tap on which
 * shows the keyboard again: while enabled it says so, else that the keyboard is still getting ready.
 */
public final class RetryButtonContent implements C3.d_2 {
    public final boolean enabled;

    public RetryButtonContent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object k(Object composer, Object changed) {
        androidx.compose.runtime.ScreenTree.add("text", this.enabled ? "轻触重新显示键盘" : "键盘准备中…");
        return kotlin.Unit.INSTANCE;
    }
}
