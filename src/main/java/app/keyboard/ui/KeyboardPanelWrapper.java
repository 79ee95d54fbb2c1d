/*
 * Composable wrapper that stores every argument for a NineGridKt.NineGridPanel call and replays it
 * from k(composer, int). It forwards the captured state, flags, four offsets, radius, hint
 * segments, click handler, content callback and modifier unchanged. The int argument of k is read
 * and discarded; the two change masks come from the captured changedBits values instead.
 */
package app.keyboard.ui;

import app.ime.UiLanguage;
import kotlin.jvm.functions.Function1;

public final class KeyboardPanelWrapper implements C3.d_2 {
    public final boolean visible;
    public final UiLanguage state;
    public final boolean pressed;
    public final float startOffset;
    public final float endOffset;
    public final float topOffset;
    public final float bottomOffset;
    public final float radius;
    public final SurfaceActions hintSegments;
    public final Function1 onClick;
    public final C3.a_2 content;
    public final d0.q_2 shape;
    public final int changedBits;
    public final int changedBits2;

    public KeyboardPanelWrapper(UiLanguage state, boolean visible, boolean pressed, float startOffset, float endOffset, float topOffset, float bottomOffset, float radius, SurfaceActions hintSegments, Function1 onClick, C3.a_2 content, d0.q_2 shape, int changedBits, int changedBits2) {
        this.state = state;
        this.visible = visible;
        this.pressed = pressed;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
        this.radius = radius;
        this.hintSegments = hintSegments;
        this.onClick = onClick;
        this.content = content;
        this.shape = shape;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override // C3.d_2
    public final Object k(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Number) obj2).intValue();
        // changedBits is OR-ed with 1 before R.d_2.e0, while changedBits2 is passed without that.
        // For example, a captured 6 becomes 7 for the first mask, and a 6 stays 6 for the second.
        int changed = R.d_2.e0(this.changedBits | 1);
        int changed2 = R.d_2.e0(this.changedBits2);
        C3.a_2 actionCallback = this.content;
        // The captured shape field is what NineGridPanel receives as its modifier argument.
        d0.q_2 modifier = this.shape;
        NineGridKt.NineGridPanel(this.state, this.visible, this.pressed, this.startOffset, this.endOffset, this.topOffset, this.bottomOffset, this.radius, this.hintSegments, this.onClick, actionCallback, modifier, composer, changed, changed2);
        return kotlin.Unit.INSTANCE;
    }
}
