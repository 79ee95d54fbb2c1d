package I2;

/**
 * StoreUpdate.AppTheme's restart lambda (R8-merged, kind 2): redraws the theme over the same content.
 */
public final class Y0_2 implements C3.d_2 {
    public final Z.a_2 content;
    public final int changed;
    public final int kind;

    public Y0_2(Z.a_2 content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object k(Object composer, Object changedFlags) {
        app.ui2.StoreUpdate.AppTheme(content, (R.p_2) composer, R.d_2.e0(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
