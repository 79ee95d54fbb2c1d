/*
 * Captures the arguments of one NineGridKt.SymbolPanel call and replays them in order whenever k
 * runs with a composer and an Integer. Fields are final, so every replay passes the same items,
 * title, sizes and handlers; only the composer and the flags derived from the stored ones come
 * from the call.
 */
package app.keyboard.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RailPanelComposable implements C3.d_2 {
    public final boolean enabled;
    public final List items;
    public final String title;
    public final A.E_2 style;
    public final float width;
    public final float height;
    public final float padding;
    public final SurfaceActions state;
    public final Function1 onClick;
    public final d0.q_2 shape;
    public final int flags;

    /**
     * The three float parameters become width, height and padding in this order and reach
     * SymbolPanel in the same order.
     */
    public RailPanelComposable(boolean z, List list, String str, A.E_2 style, float f, float f2, float f3, SurfaceActions nullStateObserver, Function1 function1, d0.q_2 modifier, int i) {
        this.enabled = z;
        this.items = list;
        this.title = str;
        this.style = style;
        this.width = f;
        this.height = f2;
        this.padding = f3;
        this.state = nullStateObserver;
        this.onClick = function1;
        this.shape = modifier;
        this.flags = i;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).getClass();
        // A null second argument throws on the line above, so SymbolPanel is never reached; bit 0
        // is set on the stored flags before R.d_2.e0 derives the value passed last.
        int i = R.d_2.e0(this.flags | 1);
        boolean z = this.enabled;
        List list = this.items;
        String str = this.title;
        A.E_2 style = this.style;
        float f = this.width;
        float f2 = this.height;
        float f3 = this.padding;
        SurfaceActions nullStateObserver = this.state;
        Function1 function1 = this.onClick;
        d0.q_2 modifier = this.shape;
        NineGridKt.SymbolPanel(z, list, str, style, f, f2, f3, nullStateObserver, function1, modifier, composer, i);
        return kotlin.Unit.INSTANCE;
    }
}
