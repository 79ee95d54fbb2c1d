/*
 * Holds a header, title, subtitle and actions block, a click callback and a layout spec, and draws
 * them through VoiceBarUi.showVoiceToolbar each time k runs with a composer and a flag int. The
 * callback is wrapped in a SymbolKeyAction that the composer remembers, so a new wrapper is made
 * only when a different callback instance arrives.
 */
package app.keyboard.ui2;

import app.keyboard.ui.SymbolKeyAction;

import kotlin.jvm.functions.Function1;

// A composable lambda block.
public final class ContentBlockFunction implements C3.d_2 {
    public final C3.a_2 header;
    public final Function1 onItemClick;
    public final C3.a_2 title;
    public final C3.a_2 subtitle;
    public final C3.a_2 actions;
    public final QuickPanelLayoutSpec style;

    public ContentBlockFunction(C3.a_2 header, Function1 onItemClick, C3.a_2 title, C3.a_2 subtitle, C3.a_2 actions, QuickPanelLayoutSpec style) {
        this.header = header;
        this.onItemClick = onItemClick;
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
        this.style = style;
    }

    @Override public final Object k(Object obj, Object obj2) { R.p_2 composer = (R.p_2) obj;
        int flags = ((Number) obj2).intValue();
        // When the two low flag bits equal 2 and composer.E() returns true, composer.S() is called
        // and nothing is drawn.
        if ((flags & 3) == 2 && composer.E()) {
            composer.S();
            return kotlin.Unit.INSTANCE;
        }
        composer.Y(-1840074975);
        Function1 onItemClick = this.onItemClick;
        boolean changedInstance = composer.g(onItemClick);
        Object rememberedValue = composer.O();
        // A new wrapper is built and stored when the callback differs from the last one or the
        // slot still equals R.l_2.a.
        if (changedInstance || rememberedValue == R.l_2.a) {
            SymbolKeyAction symbolKeyAction = new SymbolKeyAction(20, onItemClick);
            rememberedValue = symbolKeyAction;
            composer.i0(rememberedValue);
        }
        final C3.a_2 action = (C3.a_2) rememberedValue;
        composer.q(false);
        QuickPanelLayoutSpec style = this.style;
        VoiceBarUi.showVoiceToolbar(header, action, title, subtitle, actions, style, null, null, null, null, null, null, 0.0f, composer, 0, 0, 8128);
        return kotlin.Unit.INSTANCE;
    }
}
