/*
 * Holds text, font size, modifier and two flag ints, and on each k call hands them to
 * VoiceOverlayKt.hintText with the composer; flags is ORed with 1 and passed through R.d_2.e0,
 * while extraFlags is passed unchanged.
 */
package app.keyboard.ui2;

public final class LabelContent implements C3.d_2 {
    public final d0.q_2 modifier;
    public final float fontSize;
    public final int flags;
    public final String text;
    public final int extraFlags;

    public LabelContent(String text, float f, d0.q_2 modifier, int localKeyType, int localKeyType2) {
        this.text = text;
        this.fontSize = f;
        this.modifier = modifier;
        this.flags = localKeyType;
        this.extraFlags = localKeyType2;
    }

    @Override
    public final Object k(Object localKey, Object actions) {
        R.p_2 composer = (R.p_2) localKey;
        ((Integer) actions).intValue();
        VoiceOverlayKt.hintText(text, fontSize, modifier, composer, R.d_2.e0(flags | 1), extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
