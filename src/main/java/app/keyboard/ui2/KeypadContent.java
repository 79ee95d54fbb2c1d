/*
 * Stores the keypad's callbacks, layout, state, theme, colors and two ints at construction. Each k
 * call forwards them, with the composer taken from k's first argument, to
 * KeyboardUtils.VoiceInputPanel and returns kotlin.Unit.INSTANCE. The fields are final, so every k
 * call passes the same references.
 */
package app.keyboard.ui2;

import app.quicknote2.KeyboardUtils;

import kotlin.jvm.functions.Function1;

public final class KeypadContent implements C3.d_2 {
    public final Function1 onKey;
    public final C3.a_2 onEnter;
    public final C3.a_2 onFocus;
    public final Function1 onSubmit;
    public final C3.a_2 onClear;
    public final C3.a_2 onDelete;
    public final C3.a_2 onCancel;
    public final C3.a_2 onDone;
    public final app.actions.Action keypadLayout;
    public final C3.a_2 onHelp;
    public final C3.a_2 onSelect;
    public final d0.q_2 state;
    public final QuickPanelLayoutSpec theme;
    public final KeyboardGestureSpec keyboardType;
    public final boolean readOnly;
    public final C3.e_2 keyColors;
    /**
     * k never passes rows as it is: it ORs rows with 1 and runs the result through R.d_2.e0, so 4
     * becomes 5 and 0 becomes 1 before that call.
     */
    public final int rows;
    public final int columns;

    public KeypadContent(Function1 onKey, C3.a_2 onEnter, C3.a_2 onFocus, Function1 onSubmit,
            C3.a_2 onClear, C3.a_2 onDelete, C3.a_2 onCancel, C3.a_2 onDone,
            app.actions.Action keypadLayout, C3.a_2 onHelp, C3.a_2 onSelect, d0.q_2 state,
            QuickPanelLayoutSpec theme, KeyboardGestureSpec keyboardType, boolean readOnly, C3.e_2 keyColors, int rows, int columns) {
        this.onKey = onKey;
        this.onEnter = onEnter;
        this.onFocus = onFocus;
        this.onSubmit = onSubmit;
        this.onClear = onClear;
        this.onDelete = onDelete;
        this.onCancel = onCancel;
        this.onDone = onDone;
        this.keypadLayout = keypadLayout;
        this.onHelp = onHelp;
        this.onSelect = onSelect;
        this.state = state;
        this.theme = theme;
        this.keyboardType = keyboardType;
        this.readOnly = readOnly;
        this.keyColors = keyColors;
        this.rows = rows;
        this.columns = columns;
    }

    /**
     * k expects an R.p_2 first and an Integer second. A null o1 throws NullPointerException from
     * getClass, and any other type throws ClassCastException. Beyond that check, o1's value is
     * never read.
     */
    @Override
    public final Object k(Object o, Object o1) {
        ((Integer) o1).getClass();
        int changed = R.d_2.e0(1 | this.rows);
        R.p_2 composer = (R.p_2) o;
        int columns = this.columns;
        app.actions.Action keypadLayout = this.keypadLayout;
        boolean readOnly = this.readOnly;
        C3.e_2 keyColors = this.keyColors;
        // columns goes through R.d_2.e0 on its own, without the OR with 1 that rows gets.
        KeyboardUtils.VoiceInputPanel(this.onKey, this.onEnter, this.onFocus, this.onSubmit, this.onClear, this.onDelete, this.onCancel, this.onDone, keypadLayout, this.onHelp, this.onSelect, this.state, this.theme, this.keyboardType, readOnly, keyColors, composer, changed, R.d_2.e0(columns));
        return kotlin.Unit.INSTANCE;
    }
}
