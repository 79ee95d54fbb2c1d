package app.keyboard.ui2;

import kotlin.jvm.functions.Function1;

/**
 * The hint popup's content: the shown text on one chip at most maxWidth wide, offset down by offset;
 * a tap runs onClick, or with none hands the hint's whole text to action; with onClick, its retry button beside it.
 */
public final class RewriteResult implements C3.d_2 {
    public final X0.e_2 maxWidth;
    public final float offset;
    public final Function1 action;
    public final String shownText;
    public final C3.a_2 onClick;
    public final String text;

    public RewriteResult(X0.e_2 maxWidth, float offset, Function1 action, String shownText, C3.a_2 onClick, String text) {
        this.maxWidth = maxWidth;
        this.offset = offset;
        this.action = action;
        this.shownText = shownText;
        this.onClick = onClick;
        this.text = text;
    }

    @Override
    public final Object k(Object composer, Object changed) {
        androidx.compose.runtime.ScreenNode chip = androidx.compose.runtime.ScreenTree.add("button", this.shownText);
        chip.onClick = this.onClick != null ? C0.Nodes.action(this.onClick) : () -> this.action.invoke(this.text);
        // A notice that offers a retry (the engine's, KeyboardUiState.processRetryAvailable) has its retry button
        // beside it, described 重试输入引擎 (CallbackDispatcher kind 23).
        if (this.onClick != null) {
            O.O0_2.e(this.onClick, J0.l_2.b(d0.n_2.a, false, new app.asr.CallbackDispatcher(23)), true, null, null,
                    (kotlin.jvm.functions.Function2) (c, flags) -> {
                        O.D0_2.a(icons.MaterialIcons.get("Filled.Refresh"), null, null, 0L, c, 48, 12);
                        return kotlin.Unit.INSTANCE;
                    }, composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
