// Stands in for compose-material3's internal restart lambda of ProvideContentColorTextStyle under its minified
// name (kind 0, the one the files make): recomposing runs KeyboardUtils.ProvideTextStyle, the R8 bag's copy,
// again with the same colour, style and content.
package P;

public final class H_2 implements C3.d_2 {
    public final long color;
    public final L0.K_2 style;
    public final C3.d_2 content;
    public final int changed;
    public final int kind;

    public H_2(long color, L0.K_2 style, C3.d_2 content, int changed, int kind) {
        this.color = color;
        this.style = style;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object k(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        app.quicknote2.KeyboardUtils.ProvideTextStyle(color, style, content, (R.p_2) composer, R.d_2.e0(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
