/*
 * Draws the nine-grid panel inside the content box that CandidateBarContent sets up, passing on
 * the values captured there. Unless the flags' low two bits equal 2 and composer.E() is true, k
 * calls NineGridKt.NineGridPanel once; it returns Unit either way.
 */
package app.keyboard.ui;

import app.ime.UiLanguage;
import app.keyboard.ui2.KeyboardGestureSpec;
import app.keyboard.ui2.QuickPanelLayoutSpec;

import kotlin.jvm.functions.Function1;

public final class CandidateBarLambda implements C3.d_2 {
    public final UiLanguage language;
    public final boolean nineGridEnabled;
    public final boolean darkTheme;
    public final float keyWidth;
    public final float keyHeight;
    public final QuickPanelLayoutSpec layout;
    public final KeyboardGestureSpec gestureSpec;
    public final SurfaceActions actions;
    public final Function1 onSymbolClick;
    public final C3.a_2 onDismiss;

    public CandidateBarLambda(UiLanguage language, boolean nineGridEnabled, boolean darkTheme, float keyWidth,
            float keyHeight, QuickPanelLayoutSpec layout, KeyboardGestureSpec gestureSpec, SurfaceActions actions,
            Function1 onSymbolClick, C3.a_2 onDismiss) {
        this.language = language;
        this.nineGridEnabled = nineGridEnabled;
        this.darkTheme = darkTheme;
        this.keyWidth = keyWidth;
        this.keyHeight = keyHeight;
        this.layout = layout;
        this.gestureSpec = gestureSpec;
        this.actions = actions;
        this.onSymbolClick = onSymbolClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object k(Object o, Object o1) {
        R.p_2 composer = (R.p_2) o;
        if ((((Number) o1).intValue() & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            QuickPanelLayoutSpec layoutSpec = this.layout;
            // Only letterSwipeUpThreshold is read from the gesture spec; no other field of it is
            // used here.
            float swipeThreshold = gestureSpec.letterSwipeUpThreshold;
            // The modifier comes from z.k0_2.a with a fixed value and is not taken from any
            // caller.
            d0.q_2 modifier = z.k0_2.a(662.0F);
            C3.a_2 onDismiss = this.onDismiss;
            // layout.rowGap and layout.keyHorizontalGap follow keyHeight in that order, and the
            // two trailing zeros are passed as fixed ints.
            NineGridKt.NineGridPanel(language, nineGridEnabled, darkTheme, keyWidth, keyHeight,
                    layoutSpec.rowGap, layoutSpec.keyHorizontalGap, swipeThreshold, actions, onSymbolClick,
                    onDismiss, modifier, composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
