/*
 * Draws one text with a modifier built from a_2.j(d0.n_2.a, 12, 6), tinted with color, and takes
 * Q0.k_2.h when highlighted or Q0.k_2.f otherwise. Variant 0 passes 12 to packIntBits. Every other
 * variant passes 13 and adds 2 and 1 in later integer arguments, with different mask values.
 */
package app.ui2;

import O.e3_2;

/** Padded label text, bold when highlighted. */
public final class LabelTextLambda implements C3.d_2 {
    public final int variant;
    public final long color;
    public final boolean highlighted;
    public final String text;

    /**
     * The parameter order differs from the field order: color comes second, before text and
     * highlighted.
     */
    public LabelTextLambda(int variant, long color, String text, boolean highlighted) {
        this.variant = variant;
        this.highlighted = highlighted;
        this.text = text;
        this.color = color;
    }

    @Override
    public final Object k(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                R.p_2 composer = (R.p_2) p1;
                // Low two flag bits equal to 2, together with composer.E(), skip drawing and call
                // only S().
                if ((((Number) p2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    long width = AppSupport.packIntBits(12);
                    Q0.k_2 height = this.highlighted ? Q0.k_2.h : Q0.k_2.f;
                    d0.q_2 modifier = androidx.compose.foundation.layout.a_2.j(d0.n_2.a, 12, 6);
                    e3_2.b(this.text, modifier, this.color, width, null, height, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131024);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                R.p_2 composer = (R.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    long width2 = AppSupport.packIntBits(13);
                    Q0.k_2 height2 = this.highlighted ? Q0.k_2.h : Q0.k_2.f;
                    d0.q_2 modifier = androidx.compose.foundation.layout.a_2.j(d0.n_2.a, 12, 6);
                    // Besides the 13, this call fills the 12th and 14th integer arguments with 2
                    // and 1 and changes both masks, so the variants are not interchangeable.
                    e3_2.b(this.text, modifier, this.color, width2, null, height2, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3120, 3120, 120784);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
