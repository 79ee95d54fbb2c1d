package L2;

/**
 * A lambda bag under its minified name: a bar's icon button that runs the screen's action. Kind 4
 * is the result sheet's close control (ResultSheetContent: the same onDiscard as its discard
 * button), kind 13 a top bar's back button (ContentLambda).
 */
public final class j implements C3.d_2 {
    public final C3.a_2 action;
    public final int kind;

    public j(C3.a_2 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object k(Object composer, Object changed) {
        androidx.compose.runtime.ScreenNode button = androidx.compose.runtime.ScreenTree.add("button", kind == 4 ? "关闭" : "返回");
        button.onClick = C0.Nodes.action(action);
        return kotlin.Unit.INSTANCE;
    }
}
