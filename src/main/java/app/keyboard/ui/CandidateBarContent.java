/*
 * Draws a quick panel whose node holds three children: a symbol panel, a content box whose body is
 * a CandidateBarLambda drawing the nine-grid panel, and an action bar. All inputs are final fields
 * set by the constructor and only read by k, which returns Unit. The panel modifier is the given
 * modifier with fillElement applied, then padded from layout and the two padding fields. The same
 * actions and onSymbolClick go to all three children, so a tap in any child reaches the same
 * handlers.
 */
package app.keyboard.ui;

import androidx.compose.foundation.layout.FillElement;

import app.actions.Action;
import hashing.HashHelper;
import app.ime.UiLanguage;
import app.keyboard.ui2.KeyboardGestureSpec;
import app.keyboard.ui2.QuickPanelLayoutSpec;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CandidateBarContent implements C3.d_2 {
    public final d0.q_2 modifier;
    /**
     * Supplies compactKeypadHorizontalPadding, the keyHorizontalGap between children, and rowGap,
     * which the symbol panel and the action bar both receive in the slot the code names
     * cornerRadius.
     */
    public final QuickPanelLayoutSpec layout;
    public final float topPadding;
    public final float bottomPadding;
    public final boolean darkTheme;
    public final List symbols;
    public final String selectedCategory;
    public final A.E_2 listState;
    public final float keyWidth;
    public final float keyHeight;
    public final SurfaceActions actions;
    public final Function1 onSymbolClick;
    public final boolean actionBarEnabled;
    public final Action action;
    public final UiLanguage language;
    public final boolean nineGridEnabled;
    public final KeyboardGestureSpec gestureSpec;
    public final C3.a_2 onDismiss;

    public CandidateBarContent(d0.q_2 modifier, QuickPanelLayoutSpec layout, float topPadding, float bottomPadding,
            boolean darkTheme, List symbols, String selectedCategory, A.E_2 listState, float keyWidth,
            float keyHeight, SurfaceActions actions, Function1 onSymbolClick, boolean actionBarEnabled,
            Action action, UiLanguage language, boolean nineGridEnabled, KeyboardGestureSpec gestureSpec,
            C3.a_2 onDismiss) {
        this.modifier = modifier;
        this.layout = layout;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.darkTheme = darkTheme;
        this.symbols = symbols;
        this.selectedCategory = selectedCategory;
        this.listState = listState;
        this.keyWidth = keyWidth;
        this.keyHeight = keyHeight;
        this.actions = actions;
        this.onSymbolClick = onSymbolClick;
        this.actionBarEnabled = actionBarEnabled;
        this.action = action;
        this.language = language;
        this.nineGridEnabled = nineGridEnabled;
        this.gestureSpec = gestureSpec;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object k(Object o, Object o1) {
        R.p_2 composer = (R.p_2) o;
        // When the low two bits of the flags equal 2 and composer.E() returns true, only
        // composer.S() is called and nothing below runs; any other flags value, such as 0 or 3,
        // always emits the full panel.
        if ((((Number) o1).intValue() & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            d0.q_2 filled = modifier.h(fillElement);
            QuickPanelLayoutSpec layoutSpec = layout;
            float top = this.topPadding;
            float bottom = this.bottomPadding;
            float horizontal = layoutSpec.compactKeypadHorizontalPadding;
            // The same horizontal value fills the second and fourth slots, around top and bottom:
            // with compactKeypadHorizontalPadding 8, topPadding 4 and bottomPadding 6 the call
            // gets 8, 4, 8, 6.
            d0.q_2 panelModifier = androidx.compose.foundation.layout.a_2.l(filled, horizontal, top, horizontal, bottom);
            z.e_2 arrangement = z.n_2.a;
            // The gap between the three children is layoutSpec.keyHorizontalGap.
            z.j0_2 measurePolicy = z.i0_2.b(z.n_2.h(layoutSpec.keyHorizontalGap), d0.b_2.m, composer, 0);
            // keyHash and locals are read before c0() is called, and both are written onto the
            // node afterwards together with measurePolicy and the materialized modifier.
            int keyHash = composer.P;
            R.j0_2 locals = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, panelModifier);
            C0.k_2.a.getClass();
            C0.i_2 factory = C0.j.b;
            composer.c0();
            // When composer.O is true the node is made by passing factory to m(); otherwise l0()
            // is called instead.
            if (composer.O) {
                composer.m(factory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, measurePolicy);
            R.d_2.a0(C0.j.e, composer, locals);
            C0.h_2 setKeyHash = C0.j.g;
            // The key hash is written only when composer.O is true or the value from composer.O()
            // differs from keyHash, so an unchanged hash skips the call.
            if (composer.O || !D3.l_2.a(composer.O(), keyHash)) {
                HashHelper.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            R.d_2.a0(C0.j.d, composer, materialized);
            d0.q_2 symbolModifier = z.k0_2.a(181.0F);
            boolean darkTheme = this.darkTheme;
            List symbols = this.symbols;
            String selectedCategory = this.selectedCategory;
            A.E_2 listState = this.listState;
            float keyWidth = this.keyWidth;
            float keyHeight = this.keyHeight;
            float cornerRadius = layoutSpec.rowGap;
            SurfaceActions actions = this.actions;
            Function1 onSymbolClick = this.onSymbolClick;
            NineGridKt.SymbolPanel(darkTheme, symbols, selectedCategory, listState, keyWidth, keyHeight, cornerRadius,
                    actions, onSymbolClick, symbolModifier, composer, 0);
            // The content box body is a new CandidateBarLambda built each time this branch runs,
            // holding this call's language, nineGridEnabled, local values and onDismiss; onDismiss
            // reaches only this child.
            NineGridKt.ContentBox(54, composer, Z.f_2.b(1723484435, new CandidateBarLambda(language, nineGridEnabled,
                    darkTheme, keyWidth, keyHeight, layoutSpec, gestureSpec, actions, onSymbolClick, onDismiss),
                    composer), true);
            d0.q_2 actionModifier = z.k0_2.a(181.0F);
            Action action = this.action;
            float actionCornerRadius = layoutSpec.rowGap;
            NineGridKt.ActionBar(darkTheme, actionBarEnabled, action, keyWidth, keyHeight, actionCornerRadius, actions,
                    onSymbolClick, actionModifier, composer, 0);
            // q(true) follows the last child and pairs with the c0() call made before the
            // children.
            composer.q(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
