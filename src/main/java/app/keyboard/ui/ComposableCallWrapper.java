/*
 * Holds every argument of one NineGridKt.ActionBar call and replays it in the stored order each
 * time k runs with a composer and an Integer. No field changes after construction, so repeated
 * calls pass identical values and only the composer differs.
 */
package app.keyboard.ui;

import app.actions.Action;

import kotlin.jvm.functions.Function1;

public final class ComposableCallWrapper implements C3.d_2 {
    public final boolean enabled;
    public final boolean selected;
    public final Action color;
    public final float width;
    public final float height;
    public final float radius;
    public final SurfaceActions state;
    public final Function1 onClick;
    public final d0.q_2 shape;
    public final int flags;

    /**
     * Parameter names differ from the fields: action becomes color, nullStateObserver becomes
     * state and modifier becomes shape.
     */
    public ComposableCallWrapper(boolean z, boolean z2, Action action, float f, float f2, float f3, SurfaceActions nullStateObserver, Function1 function1, d0.q_2 modifier, int i) {
        this.enabled = z;
        this.selected = z2;
        this.color = action;
        this.width = f;
        this.height = f2;
        this.radius = f3;
        this.state = nullStateObserver;
        this.onClick = function1;
        this.shape = modifier;
        this.flags = i;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).getClass();
        // A null second argument throws on the line above, before ActionBar runs; here the stored
        // flags get bit 0 set before R.d_2.e0.
        int i = R.d_2.e0(this.flags | 1);
        boolean z = this.enabled;
        boolean z2 = this.selected;
        Action action = this.color;
        float f = this.width;
        float f2 = this.height;
        float f3 = this.radius;
        SurfaceActions nullStateObserver = this.state;
        Function1 function1 = this.onClick;
        d0.q_2 modifier = this.shape;
        NineGridKt.ActionBar(z, z2, action, f, f2, f3, nullStateObserver, function1, modifier, composer, i);
        return kotlin.Unit.INSTANCE;
    }
}
