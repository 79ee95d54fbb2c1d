/*
 * Draws either a punctuation picker or a voice toolbar, chosen on each k call by the Boolean in
 * isActive. When it is true, SymbolPicker.showSymbolPicker shows one of two punctuation lists with
 * a dismiss callback built around isActive. When it is false, VoiceBarUi.showVoiceToolbar receives
 * the search, clear, done and cancel callbacks plus a toolbar action that wraps onTextChange.
 */
package app.keyboard.ui2;

import java.util.List;

import app.keyboard.ui.SymbolKeyAction;

import kotlin.jvm.functions.Function1;

public final class NumericModeContent implements C3.d_2 {
    /**
     * True selects SymbolPicker.halfWidthPunctuation and false selects fullWidthPunctuation.
     */
    public final boolean useQuickSearch;
    public final Function1 onQueryChange;
    public final QuickPanelLayoutSpec state;
    public final C3.a_2 onSearch;
    public final Function1 onTextChange;
    public final C3.a_2 onClearText;
    public final C3.a_2 onDone;
    public final C3.a_2 onCancel;
    public final R.Z_2 isActive;

    public NumericModeContent(boolean useQuickSearch, Function1 onQueryChange, QuickPanelLayoutSpec state,
            C3.a_2 onSearch, Function1 onTextChange, C3.a_2 onClearText, C3.a_2 onDone,
            C3.a_2 onCancel, R.Z_2 isActive) {
        this.useQuickSearch = useQuickSearch;
        this.onQueryChange = onQueryChange;
        this.state = state;
        this.onSearch = onSearch;
        this.onTextChange = onTextChange;
        this.onClearText = onClearText;
        this.onDone = onDone;
        this.onCancel = onCancel;
        this.isActive = isActive;
    }

    @Override
    public final Object k(Object o, Object o1) {
        // composer.S() runs alone only when o1's low two bits equal 2 and composer.E() is true.
        // For example, o1 of 2 or 6 passes the first test, while 3 or 0 does not.
        if (((((Number) o1).intValue() & 3) ^ 2) == 0 && ((R.p_2) o).E()) {
            ((R.p_2) o).S();
        } else {
            R.Z_2 activeState = this.isActive;
            // isActive must hold a Boolean: null throws NullPointerException and other types throw
            // ClassCastException.
            if (((Boolean) activeState.getValue()).booleanValue()) {
                ((R.p_2) o).Y(-1508967627);
                List list = this.useQuickSearch ? SymbolPicker.halfWidthPunctuation : SymbolPicker.fullWidthPunctuation;
                ((R.p_2) o).Y(89878726);
                R.p_2 composer = (R.p_2) o;
                Object remembered = composer.O();
                R.T_2 emptyMarker = R.l_2.a;
                // StateCallback is built only when the slot holds R.l_2.a, with no change check,
                // so later calls reuse the one built around the first isActive.
                if (remembered == emptyMarker) {
                    remembered = new StateCallback(activeState, 7);
                    composer.i0(remembered);
                }
                C3.a_2 onDismiss = (C3.a_2) remembered;
                ((R.p_2) o).q(false);
                // The picker gets the top bar height from the layout spec and the key
                // "numericQuick". The five nulls and the ints 24960 and 992 are passed through
                // unchanged.
                SymbolPicker.showSymbolPicker(list, this.onQueryChange, onDismiss, this.state.topBarHeight, "numericQuick", null, null, null, null, null, (R.p_2) o, 24960, 992);
                ((R.p_2) o).q(false);
            } else {
                ((R.p_2) o).Y(-1508512423);
                ((R.p_2) o).Y(89889907);
                R.p_2 composer2 = (R.p_2) o;
                Function1 textChange = this.onTextChange;
                boolean textChangeChanged = composer2.g(textChange);
                Object remembered2 = composer2.O();
                R.T_2 emptyMarker2 = R.l_2.a;
                // SymbolKeyAction(15, onTextChange) is rebuilt when composer2.g reports a change
                // in onTextChange or the slot is empty, and is reused otherwise.
                if (textChangeChanged || remembered2 == emptyMarker2) {
                    remembered2 = new SymbolKeyAction(15, textChange);
                    composer2.i0(remembered2);
                }
                C3.a_2 toolbarAction = (C3.a_2) remembered2;
                ((R.p_2) o).q(false);
                d0.q_2 topBarModifier = androidx.compose.ui.platform.a_2.a(d0.n_2.a, "numericTopBar");
                C3.a_2 search = this.onSearch;
                QuickPanelLayoutSpec layoutSpec = this.state;
                VoiceBarUi.showVoiceToolbar(search, toolbarAction, this.onClearText, this.onDone, this.onCancel, layoutSpec, null, null, null, null, topBarModifier, null, 0.0f, (R.p_2) o, 0, 6, 7104);
                ((R.p_2) o).q(false);
            }
        }
        // Both branches and the skip path return kotlin.Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
    }
}
