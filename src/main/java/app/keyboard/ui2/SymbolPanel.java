/*
 * Wraps the symbol panel body in an outer call to O.W2_2.a, which receives a sized, tagged
 * modifier and the color from KeyColors.surfaceColor. On each k call it either calls composer.S()
 * or builds that modifier, packages every field except modifier into a SymbolPanelContent2, and
 * hands it over as the content lambda. The panel's height comes from config.panelHeight. Its
 * layout is otherwise defined by SymbolPanelContent2.
 */
package app.keyboard.ui2;

import androidx.compose.foundation.layout.FillElement;

import kotlin.jvm.functions.Function1;

public final class SymbolPanel implements C3.d_2 {

    /**
     * Used only for the outer modifier chain; it is not passed on to SymbolPanelContent2.
     */
    public final d0.q_2 modifier;
    public final QuickPanelLayoutSpec config;
    public final C3.e_2 footer;
    public final C3.a_2 headerContent;
    public final Function1 onSymbolClick;
    public final C3.a_2 recentsContent;
    public final C3.a_2 numbersContent;
    public final C3.a_2 backspaceContent;
    public final SymbolPage symbolGroups;
    public final float spacing;
    public final R.g0_2 pageIndexState;
    public final boolean showEmptyHint;
    public final Function1 onPageChange;
    public final float symbolFontSize;
    public final C3.a_2 backspaceSlot;
    public final C3.a_2 pagerContent;
    public final G.G0_2 pagerModifier;

    public SymbolPanel(d0.q_2 modifier, QuickPanelLayoutSpec config, C3.e_2 footer, C3.a_2 headerContent,
            Function1 onSymbolClick, C3.a_2 recentsContent, C3.a_2 numbersContent, C3.a_2 backspaceContent,
            SymbolPage symbolGroups, float spacing, R.g0_2 pageIndexState, boolean showEmptyHint,
            Function1 onPageChange, float symbolFontSize, C3.a_2 backspaceSlot, C3.a_2 pagerContent,
            G.G0_2 pagerModifier) {
        this.modifier = modifier;
        this.config = config;
        this.footer = footer;
        this.headerContent = headerContent;
        this.onSymbolClick = onSymbolClick;
        this.recentsContent = recentsContent;
        this.numbersContent = numbersContent;
        this.backspaceContent = backspaceContent;
        this.symbolGroups = symbolGroups;
        this.spacing = spacing;
        this.pageIndexState = pageIndexState;
        this.showEmptyHint = showEmptyHint;
        this.onPageChange = onPageChange;
        this.symbolFontSize = symbolFontSize;
        this.backspaceSlot = backspaceSlot;
        this.pagerContent = pagerContent;
        this.pagerModifier = pagerModifier;
    }

    @Override
    public final Object k(Object o, Object o1) {
        R.p_2 composer = (R.p_2) o;
        // Drawing is skipped only when the low two bits of the flags equal 2 and composer.E()
        // returns true. For example, flags 6 (binary 110) have low bits 2, so the result depends
        // on composer.E(), while flags 7 always draw.
        boolean render = ((Integer) o1 & 3) == 2 && composer.E() ? false : true;
        if (render) {
            // The color is read on every drawing pass and passed as the third argument to
            // O.W2_2.a.
            long color = KeyColors.surfaceColor(composer);
            FillElement fill = androidx.compose.foundation.layout.c_2.a;
            // The order of the modifier chain is: the caller's modifier, then the fill element,
            // then the height set to config.panelHeight, then the tag "symbolPanel", which is
            // applied last.
            d0.q_2 filled = this.modifier.h(fill);
            d0.q_2 panelModifier = androidx.compose.foundation.layout.c_2.e(filled, this.config.panelHeight);
            String tag = "symbolPanel";
            panelModifier = androidx.compose.ui.platform.a_2.a(panelModifier, tag);
            // Receives the same values in the same order as this class's fields, minus the
            // modifier. A new instance is built on each drawing pass.
            SymbolPanelContent2 content = new SymbolPanelContent2(this.config, this.footer, this.headerContent, this.onSymbolClick, this.recentsContent, this.numbersContent, this.backspaceContent, this.symbolGroups, this.spacing, this.pageIndexState, this.showEmptyHint, this.onPageChange, this.symbolFontSize, this.backspaceSlot, this.pagerContent, this.pagerModifier);
            // 198152079 is the fixed key passed with the content to Z.f_2.b. It must stay constant
            // across passes.
            Z.a_2 lambda = Z.f_2.b(198152079, content, composer);
            O.W2_2.a(panelModifier, null, color, 0L, 0.0F, 0.0F, null, lambda, composer, 12582912, 122);
        } else {
            // This is the branch taken when the skip condition at the start holds; nothing is
            // drawn.
            composer.S();
        }

        return kotlin.Unit.INSTANCE;
    }
}
