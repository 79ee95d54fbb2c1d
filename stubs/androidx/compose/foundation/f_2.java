// Stand-in for the composed factory of verticalScroll / horizontalScroll (ScrollState, reverseScrolling, flingBehavior, isScrollable, isVertical): records the scroll (nothing is measured).
package androidx.compose.foundation;

import kotlin.jvm.functions.Function3;

public final class f_2 implements Function3<Object, Object, Object, Object> {
    public final Object a;
    public final boolean b;
    public final Object c;
    public final boolean d;
    public final boolean e;

    public f_2(Object scrollState, boolean reverseScrolling, Object flingBehavior, boolean isScrollable, boolean isVertical) {
        this.a = scrollState;
        this.b = reverseScrolling;
        this.c = flingBehavior;
        this.d = isScrollable;
        this.e = isVertical;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return C0.Nodes.mod(modifier).h(new androidx.compose.foundation.layout.LayoutElement(e ? "verticalScroll" : "horizontalScroll", a, d));
    }
}
