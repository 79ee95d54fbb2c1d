// Stands in for the context menu's restart lambda under its minified name (both kinds redraw
// StoreUpdate.ActiveContent, the app bag's copy of ContextMenu, with the same arguments).
package v;

public final class a_2 implements C3.d_2 {
    public final m_2 state;
    public final C3.a_2 onDismiss;
    public final d0.q_2 modifier;
    public final kotlin.jvm.functions.Function1 content;
    public final int changed;
    public final int kind;

    public a_2(m_2 state, C3.a_2 onDismiss, d0.q_2 modifier, kotlin.jvm.functions.Function1 content, int changed, int kind) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object k(Object composer, Object changedFlags) {
        app.ui2.StoreUpdate.ActiveContent(state, onDismiss, modifier, content, (R.p_2) composer, R.d_2.e0(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
