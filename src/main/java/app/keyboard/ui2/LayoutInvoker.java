/*
 * Captures a fixed set of layout arguments and, when invoked with a composer and an integer,
 * passes them all to n4.l_2.n and returns Unit.
 */
package app.keyboard.ui2;

import java.util.List;

public final class LayoutInvoker implements C3.d_2 {

    public final List items;

    public final float width;

    public final float height;

    public final d0.q_2 style;

    public final float spacing;

    public final Z.a_2 alignment;

    public final int flags;

    public final int count;

    public LayoutInvoker(List items, float width, float height, d0.q_2 style, float spacing, Z.a_2 alignment, int flags, int count) {
        this.items = items;
        this.width = width;
        this.height = height;
        this.style = style;
        this.spacing = spacing;
        this.alignment = alignment;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object k(Object instance, Object source) {
        R.p_2 composer = (R.p_2) instance;
        ((Integer) source).getClass();
        // The lowest bit of the stored flags is set before R.d_2.e0 processes them; for example,
        // flags 4 become 5.
        int updateChangedFlags = R.d_2.e0(this.flags | 1);
        Z.a_2 alignment = this.alignment;
        int count = this.count;
        n4.l_2.n(this.items, this.width, this.height, this.style, this.spacing, alignment, composer, updateChangedFlags, count);
        return kotlin.Unit.INSTANCE;
    }
}
