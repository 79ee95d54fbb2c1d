// Stands in for BackHandler's restart lambda under its minified name: re-runs BackHandler (AppSupport.backHandler) with the
// arguments and masks of its last call.
package c;

public final class d_2 implements C3.d_2 {
    private final boolean enabled;
    private final C3.a_2 onBack;
    private final int changed;
    private final int defaults;

    public d_2(boolean enabled, C3.a_2 onBack, int changed, int defaults) {
        this.enabled = enabled;
        this.onBack = onBack;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object k(Object composer, Object changedArg) {
        app.ui2.AppSupport.backHandler(enabled, onBack, (R.p_2) composer, R.d_2.e0(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
