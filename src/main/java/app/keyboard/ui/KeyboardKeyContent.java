/*
 * Stores every argument of one CandidateLayouts.functionKey call and replays that call each time k
 * runs, passing the stored values unchanged except changedBits, which is OR-ed with 1 and passed
 * through R.d_2.e0 first. k casts its first argument to R.p_2, reads its second as a Number
 * without using it, and returns Unit.
 */
package app.keyboard.ui;

import app.keyboard.ui2.ButtonVariant;

public final class KeyboardKeyContent implements C3.d_2 {
    public final String text;
    public final C3.a_2 textStyle;
    public final long fontSize;
    public final d0.q_2 modifier;
    public final String label;
    public final C3.a_2 labelStyle;
    public final float lineHeight;
    public final ButtonVariant variant;
    public final int changedBits;
    /**
     * Passed to functionKey as its last argument, separately from the updated changedBits.
     */
    public final int flags;

    public KeyboardKeyContent(final String text, final C3.a_2 textStyle, final long fontSize, final d0.q_2 modifier, final String label, final C3.a_2 labelStyle, final float lineHeight, final ButtonVariant variant, final int changedBits, final int flags) {
        this.text = text;
        this.textStyle = textStyle;
        this.fontSize = fontSize;
        this.modifier = modifier;
        this.label = label;
        this.labelStyle = labelStyle;
        this.lineHeight = lineHeight;
        this.variant = variant;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object k(final Object o, final Object o2) {
        final R.p_2 composer = (R.p_2) o;
        ((Number) o2).intValue();
        final int updatedFlags = R.d_2.e0(this.changedBits | 0x1);
        final ButtonVariant variant = this.variant;
        final int flags = this.flags;
        CandidateLayouts.functionKey(this.text, this.textStyle, this.fontSize, this.modifier, this.label, this.labelStyle, this.lineHeight, variant, composer, updatedFlags, flags);
        return kotlin.Unit.INSTANCE;
    }
}
