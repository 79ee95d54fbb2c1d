/*
 * Captures the full argument list for VoiceInputComposables.VoiceInputContent at construction and
 * replays it each time k is called with a composer. The object holds no mutable state, and each
 * call forwards the same stored values. The only per-call work is casting the composer and passing
 * the four stored ints through R.d_2.e0 before the forward. Keeping field order, constructor order
 * and call order aligned is the one rule this type depends on.
 */
package app.keyboard.ui2;

import app.actions.Action;
import app.asr.SessionSnapshot;
import app.quicknote2.ControllerStateHolder;

import kotlin.jvm.functions.Function1;

public final class SymbolKeyboardContent implements C3.d_2 {

    public final SessionSnapshot session;
    public final long metrics;
    public final C3.a_2 onBack;
    public final Function1 onKey;
    public final Function1 onEnter;
    public final Function1 onFocus;
    public final Function1 onSubmit;
    public final Function1 onClear;
    public final Function1 onDelete;
    public final Function1 onCancel;
    public final Function1 onDone;
    public final boolean readOnly;
    public final Function1 onHelp;
    public final Function1 onSelect;
    public final C3.a_2 state;
    public final C3.a_2 theme;
    public final C3.a_2 keyColors;
    public final Action action;
    public final C3.a_2 keyboardType;
    public final C3.a_2 rows;
    public final C3.a_2 columns;
    public final C3.a_2 keypadLayout;
    public final C3.a_2 onHelpAction;
    public final C3.a_2 symbolMode;
    public final C3.a_2 symbolState;
    public final C3.a_2 symbolPage;
    public final C3.a_2 symbolKeys;
    public final ControllerStateHolder bridge;
    public final C3.a_2 symbolOpen;
    public final C3.a_2 symbolClose;
    public final C3.a_2 symbolFont;
    public final KeyboardLayoutSpec languageHints;
    /**
     * These four ints are never forwarded as stored: k passes each one through R.d_2.e0 first, and
     * intA gets its lowest bit forced on before that.
     */
    public final int intA;
    public final int intB;
    public final int intC;
    public final int intD;

    /**
     * Performs no validation or copying; each argument is stored exactly as given, including
     * nulls.
     */
    public SymbolKeyboardContent(SessionSnapshot session, long metrics, C3.a_2 onBack, Function1 onKey, Function1 onEnter,
            Function1 onFocus, Function1 onSubmit, Function1 onClear, Function1 onDelete, Function1 onCancel,
            Function1 onDone, boolean readOnly, Function1 onHelp, Function1 onSelect, C3.a_2 state, C3.a_2 theme,
            C3.a_2 keyColors, Action action, C3.a_2 keyboardType, C3.a_2 rows, C3.a_2 columns, C3.a_2 keypadLayout,
            C3.a_2 onHelpAction, C3.a_2 symbolMode, C3.a_2 symbolState, C3.a_2 symbolPage, C3.a_2 symbolKeys,
            ControllerStateHolder bridge, C3.a_2 symbolOpen, C3.a_2 symbolClose, C3.a_2 symbolFont,
            KeyboardLayoutSpec languageHints, int intA, int intB, int intC, int intD) {
        this.session = session;
        this.metrics = metrics;
        this.onBack = onBack;
        this.onKey = onKey;
        this.onEnter = onEnter;
        this.onFocus = onFocus;
        this.onSubmit = onSubmit;
        this.onClear = onClear;
        this.onDelete = onDelete;
        this.onCancel = onCancel;
        this.onDone = onDone;
        this.readOnly = readOnly;
        this.onHelp = onHelp;
        this.onSelect = onSelect;
        this.state = state;
        this.theme = theme;
        this.keyColors = keyColors;
        this.action = action;
        this.keyboardType = keyboardType;
        this.rows = rows;
        this.columns = columns;
        this.keypadLayout = keypadLayout;
        this.onHelpAction = onHelpAction;
        this.symbolMode = symbolMode;
        this.symbolState = symbolState;
        this.symbolPage = symbolPage;
        this.symbolKeys = symbolKeys;
        this.bridge = bridge;
        this.symbolOpen = symbolOpen;
        this.symbolClose = symbolClose;
        this.symbolFont = symbolFont;
        this.languageHints = languageHints;
        this.intA = intA;
        this.intB = intB;
        this.intC = intC;
        this.intD = intD;
    }

    @Override
    public final Object k(Object o, Object o1) {
        // Throws ClassCastException if the first argument is not an R.p_2.
        R.p_2 composer = (R.p_2) o;
        ((Integer) o1).getClass();
        // intA | 1 sets bit 0 before conversion, so 0 becomes 1 and 6 becomes 7, while an already
        // odd 7 stays 7. intB, intC and intD go through unchanged.
        int changedA = R.d_2.e0(this.intA | 1);
        int changedB = R.d_2.e0(this.intB);
        int changedC = R.d_2.e0(this.intC);
        int changedD = R.d_2.e0(this.intD);
        // Every field except the four ints is passed in declaration order, with the composer
        // placed after languageHints and then the four converted ints. Many neighbours share the
        // type Function1 or C3.a_2, so reordering here would still compile but would hand the
        // wrong callback to the wrong slot.
        VoiceInputComposables.VoiceInputContent(
                this.session,
                this.metrics,
                this.onBack,
                this.onKey,
                this.onEnter,
                this.onFocus,
                this.onSubmit,
                this.onClear,
                this.onDelete,
                this.onCancel,
                this.onDone,
                this.readOnly,
                this.onHelp,
                this.onSelect,
                this.state,
                this.theme,
                this.keyColors,
                this.action,
                this.keyboardType,
                this.rows,
                this.columns,
                this.keypadLayout,
                this.onHelpAction,
                this.symbolMode,
                this.symbolState,
                this.symbolPage,
                this.symbolKeys,
                this.bridge,
                this.symbolOpen,
                this.symbolClose,
                this.symbolFont,
                this.languageHints,
                composer,
                changedA,
                changedB,
                changedC,
                changedD
        );
        // Always returns Unit. The result of the forwarded call is not used.
        return kotlin.Unit.INSTANCE;
    }
}
